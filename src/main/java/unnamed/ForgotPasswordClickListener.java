package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.forgotPassword.ui.CreatePasswordForgotPasswordFragment;
import com.a2a.madfooatcom.forgotPassword.ui.CreatePasswordForgotPasswordFragment$ViewObserver;

/**
 * Handler for the new-password screen. The target must be that screen's view observer.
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
                CreatePasswordForgotPasswordFragment fragment = ((CreatePasswordForgotPasswordFragment$ViewObserver) this.target).this$0;
                // User id and token both come from the screen's navigation arguments. These two
                // values are all that resetPassword receives.
                fragment.getViewModel().resetPassword(fragment.getArgs().userId, ((CreatePasswordForgotPasswordFragment$ViewObserver) this.target).this$0.getArgs().token);
                return;
            }
            throw null;
        }
        NavController findNavController = FragmentKt.findNavController(((CreatePasswordForgotPasswordFragment$ViewObserver) this.target).this$0);
        // Returns to the login screen and keeps it on the stack.
        findNavController.popBackStack(R.id.loginFragment, false);
    }
}
