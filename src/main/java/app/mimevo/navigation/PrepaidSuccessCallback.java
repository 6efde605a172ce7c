/*
 * Returns from the prepaid confirmation screen to the Efawateercom destination when clicked,
 * keeping that destination and clearing everything above it.
 */
package app.mimevo.navigation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePrepaidConfirmationFragment.PrepaidConfirmationFragmentListener;

/**
 * Pops the back stack of the prepaid confirmation fragment back to the Efawateercom fragment.
 */
public final class PrepaidSuccessCallback implements View.OnClickListener {

    public final PrepaidConfirmationFragmentListener owner;

    public PrepaidSuccessCallback(PrepaidConfirmationFragmentListener fragmentListener) {
        owner = fragmentListener;
    }

    @Override
    public final void onClick(View it) {
        // With inclusive=false the target stays on the stack. The returned boolean is ignored, so
        // no pop happens when efawateercomFragment is absent from the back stack.
        FragmentKt.findNavController(owner.fragment).popBackStack(R.id.efawateercomFragment, false);
    }
}
