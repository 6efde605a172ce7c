/*
 * Returns from the postpaid confirmation screen to the Efawateercom destination when clicked. It
 * keeps that destination and removes everything above it from the back stack.
 */
package app.mimevo.navigation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePostpaidConfirmationFragment.PostpaidConfirmationFragmentListener;

/**
 * Pops the back stack of the postpaid confirmation fragment back to the Efawateercom fragment.
 */
public final class PostpaidConfirmationBackListener implements View.OnClickListener {

    public final PostpaidConfirmationFragmentListener owner;

    public PostpaidConfirmationBackListener(PostpaidConfirmationFragmentListener fragmentListener) {
        owner = fragmentListener;
    }

    @Override
    public final void onClick(View view) {
        // inclusive=false keeps efawateercomFragment itself on the stack. The boolean result is
        // ignored, so nothing is popped when that destination is not on the back stack.
        FragmentKt.findNavController(owner.fragment).popBackStack(R.id.efawateercomFragment, false);
    }
}
