/*
 * Bridges a remote config fetch to the CategoryViewModel of a OneTimePaymentFragment. The fetch
 * result decides whether activation runs, and every path ends by posting a Long to elapsedTime.
 */
package app.mimevo.navigation

import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePaymentFragment
import com.google.firebase.remoteconfig.ktx.get
import androidx.lifecycle.ViewModelProvider
import app.billing.viewmodel.CategoryViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors

// After a successful remote config fetch, activates it and posts the "updateEfawateercomBillers" value (0 if not a number).
class BillerUpdateListener(val fragment: OneTimePaymentFragment) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // activate runs only after a successful fetch, and its listener is added on the main
            // thread executor.
            val oTask = fragment.remoteConfig.activate()
            val completeListener = OnCompleteListener<Boolean> { updateTask ->
                if (updateTask.isSuccessful) {
                    // The indexing operator comes from the remote config ktx get import. A value
                    // of "120" posts 120, while "12.5" fails toLongOrNull and posts 0.
                    ViewModelProvider(fragment).get(CategoryViewModel::class.java).elapsedTime.postValue(
                        fragment.remoteConfig["updateEfawateercomBillers"].asString().toLongOrNull() ?: 0L
                    )
                } else {
                    ViewModelProvider(fragment).get(CategoryViewModel::class.java).elapsedTime.postValue(0L)
                }
            }
            oTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener)
        } else {
            // ViewModelProvider(fragment) resolves the fragment-scoped ViewModel only when the
            // task completes, so the fragment must still be attached at that point.
            ViewModelProvider(fragment).get(CategoryViewModel::class.java).elapsedTime.postValue(0L)
        }
    }
}
