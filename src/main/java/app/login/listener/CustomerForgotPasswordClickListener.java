/*
 * Forwards a click to the customer login fragment's view model so it generates a JWT token; the
 * clicked view itself is not read.
 */
package app.login.listener;

import android.view.View;

import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;

public final class CustomerForgotPasswordClickListener implements View.OnClickListener {
    public final CustomerLoginFragment handler;

    public CustomerForgotPasswordClickListener(CustomerLoginFragment clickHandler) {
        this.handler = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.handler.getViewModel().generateJwtToken();
    }
}
