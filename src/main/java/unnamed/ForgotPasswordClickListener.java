package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.forgotPassword.ui.CreatePasswordForgotPasswordFragment;

/**
 * Handler for the new-password screen. The target must be that screen.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    // 0 navigates back to the login, 1 submits the new password
    public final int type;
    public final Object target;

    public ForgotPasswordClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                CreatePasswordForgotPasswordFragment fragment = (CreatePasswordForgotPasswordFragment) this.target;
                // Mobile number and SubID both come from the screen's navigation arguments. These two
                // values are all that submitPassword receives.
                fragment.getViewModel().submitPassword(fragment.getArgs().mobileNumber, fragment.getArgs().subId);
                return;
            }
            throw null;
        }
        NavController findNavController = FragmentKt.findNavController((CreatePasswordForgotPasswordFragment) this.target);
        // Returns to the login screen and keeps it on the stack.
        findNavController.popBackStack(R.id.loginFragment, false);
    }
}
