/*
 * On each click, reads the mobile number and password fields from the customer login fragment's
 * view and passes both strings to the view model's login method.
 */
package app.login.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.livedata.LoginViewModel;

import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomerLoginClickListener implements View.OnClickListener {
    public final CustomerLoginFragment handler;

    public CustomerLoginClickListener(CustomerLoginFragment clickHandler) {
        this.handler = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginViewModel viewModel = this.handler.getViewModel();
        CustomerLoginFragment mobileHandler = this.handler;
        // requireView throws IllegalStateException when the fragment has no view, so the click
        // must come while the view is attached.
        TextInputEditText mobileEditText = (TextInputEditText) mobileHandler.requireView().findViewById(ResourceIds.mMobileNumberTextInputEditText);
        // If the view has no field with this id, findViewById returns null and this check throws
        // before login is called.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) mobileEditText, "view.mMobileNumberTextInputEditText");
        // String.valueOf gives the text "null" instead of throwing when getText returns null.
        String textOf = String.valueOf(mobileEditText.getText());
        CustomerLoginFragment passwordHandler = this.handler;
        AppCompatEditText appCompatEditText = (TextInputEditText) passwordHandler.requireView().findViewById(ResourceIds.mPasswordTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) appCompatEditText, "view.mPasswordTextInputEditText");
        viewModel.login(textOf, String.valueOf(appCompatEditText.getText()));
    }
}
