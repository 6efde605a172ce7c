package app.mimevo.navigation

import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePaymentFragment
import e.g.a.d.k.b
import e.g.a.d.p.c
import e.g.a.d.p.e0
import e.g.a.d.p.g
import e.g.a.d.p.i

// After a successful remote config fetch, activates it and posts the "updateEfawateercomBillers" value (0 if not a number).
class BillerUpdateListener(val fragment: OneTimePaymentFragment) : c<Void> {
    /**
     * Every path ends in exactly one view model call: a posted Long when both checks pass,
     * otherwise rewards().
     */
    override fun onComplete(task: g<Void>) {
        if (task.d()) {
            val oTask = fragment.remoteConfig.a()
            val completeListener = c<Boolean> { updateTask ->
                if (updateTask.d()) {
                    // Text that does not parse as a Long posts 0 instead of throwing.
                    OneTimePaymentFragment.getViewModel(fragment).viewModel.postValue(
                        b.a(
                            fragment.remoteConfig,
                            "updateEfawateercomBillers"
                        ).a().toLongOrNull() ?: 0L
                    )
                } else {
                    OneTimePaymentFragment.getViewModel(fragment).rewards()
                }
            }
            (oTask as e0<Boolean>).a(i.a, completeListener)
        } else {
            OneTimePaymentFragment.getViewModel(fragment).rewards()
        }
    }
}
