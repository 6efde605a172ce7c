package app.login.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.livedata.LoginViewModel;

import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;
import com.a2a.madfooatcom.login.ui.CustomerLoginFragment$h;
import com.google.android.material.textfield.TextInputEditText;

/**
 * On each click, passes the typed mobile number and password straight to the view model's login;
 * no checks or trimming happen here.
 */
public final class CustomerLoginClickListener implements View.OnClickListener {
    public final CustomerLoginFragment$h handler;

    public CustomerLoginClickListener(CustomerLoginFragment$h clickHandler) {
        this.handler = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginViewModel viewModel = CustomerLoginFragment.getViewModel(this.handler.this$0);
        CustomerLoginFragment$h mobileHandler = this.handler;
        TextInputEditText mobileEditText = (TextInputEditText) mobileHandler.val$b.findViewById(ResourceIds.mMobileNumberTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) mobileEditText, "view.mMobileNumberTextInputEditText");
        String textOf = String.valueOf(mobileEditText.getText());
        CustomerLoginFragment$h passwordHandler = this.handler;
        AppCompatEditText appCompatEditText = (TextInputEditText) passwordHandler.val$b.findViewById(ResourceIds.mPasswordTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) appCompatEditText, "view.mPasswordTextInputEditText");
        // String.valueOf turns a null password text into the literal "null", which login then
        // receives as the password.
        viewModel.login(textOf, String.valueOf(appCompatEditText.getText()));
    }
}
