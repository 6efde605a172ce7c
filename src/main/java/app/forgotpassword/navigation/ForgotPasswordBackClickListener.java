/*
 * Click handler that pops the forgot-password screen: it looks up the NavController of the
 * fragment it was built with and navigates up one step.
 */
package app.forgotpassword.navigation;

import android.view.View;

import com.a2a.madfooatcom.forgotPassword.ui.ForgotPasswordFragment;

public final class ForgotPasswordBackClickListener implements View.OnClickListener {

    public final ForgotPasswordFragment parent;

    public ForgotPasswordBackClickListener(ForgotPasswordFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.parent).navigateUp();
    }
}
