/*
 * Handles the two buttons of the forgot-password create-password step. The target is an observer
 * whose enclosing fragment provides the nav controller, the view model and the args. Index 0
 * returns to login, and index 1 submits the new password.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.forgotPassword.ui.CreatePasswordForgotPasswordFragment;

public final class CreatePasswordClickListener implements View.OnClickListener {
    /**
     * 0 goes back and 1 submits. Any other value throws NullPointerException.
     */
    public final int index;
    public final Object target;

    public CreatePasswordClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // With inclusive false, loginFragment stays on the back stack and every screen
                // above it is removed.
                FragmentKt.findNavController(((CreatePasswordForgotPasswordFragment.StateObserver)this.target).this$0).popBackStack(R.id.loginFragment, false);
                return;
            // The username and password are taken from the fragment's navigation args, not from
            // the view, so they are the values passed into this screen.
            case 1:
                ((CreatePasswordForgotPasswordFragment.StateObserver)this.target).this$0.getViewModel()
                        .createPassword(((CreatePasswordForgotPasswordFragment.StateObserver)this.target).this$0.getArgs().username,
                        ((CreatePasswordForgotPasswordFragment.StateObserver)this.target).this$0.getArgs().password);
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
