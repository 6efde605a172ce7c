package app.forgotpassword.navigation;

import android.view.View;

import com.a2a.madfooatcom.forgotPassword.ui.ForgotPasswordFragment$f;

public final class ForgotPasswordNextClickListener implements View.OnClickListener {

    public final ForgotPasswordFragment$f parent;

    public ForgotPasswordNextClickListener(ForgotPasswordFragment$f parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Navigates up one destination using the outer fragment's navigation controller; nothing
        // is submitted.
        this.parent.this$0.getNavController().navigateUp();
    }
}
