package app.forgotpassword.navigation;

import android.view.View;

import com.a2a.madfooatcom.forgotPassword.ui.ForgotPasswordFragment$e;

public final class ForgotPasswordBackClickListener implements View.OnClickListener {

    public final ForgotPasswordFragment$e parent;

    public ForgotPasswordBackClickListener(ForgotPasswordFragment$e parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Navigates up one destination using the outer fragment's navigation controller.
        this.parent.this$0.getNavController().navigateUp();
    }
}
