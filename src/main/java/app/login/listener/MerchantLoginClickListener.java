/*
 * On each click, reads the username and password fields from the view held in the handler's val$b
 * and passes both strings to the merchant view model's signIn. The view model is fetched through
 * the handler's this$0 fragment on every click instead of being stored.
 */
package app.login.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ResourceIds;
import app.livedata.MerchantLoginViewModel;

import com.a2a.madfooatcom.login.ui.MerchantLoginFragment;
import com.a2a.madfooatcom.login.ui.MerchantLoginFragment$g;
import com.google.android.material.textfield.TextInputEditText;

public final class MerchantLoginClickListener implements View.OnClickListener {
    public final MerchantLoginFragment$g handler;

    public MerchantLoginClickListener(MerchantLoginFragment$g clickHandler) {
        this.handler = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MerchantLoginViewModel viewModel = MerchantLoginFragment.getViewModel(this.handler.this$0);
        MerchantLoginFragment$g usernameHandler = this.handler;
        // Both fields are looked up in val$b; if it lacks either id, findViewById returns null and
        // the following non-null check throws before signIn runs.
        TextInputEditText usernameEditText = (TextInputEditText) usernameHandler.val$b.findViewById(ResourceIds.mUsernameTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) usernameEditText, "view.mUsernameTextInputEditText");
        String textOf = String.valueOf(usernameEditText.getText());
        MerchantLoginFragment$g passwordHandler = this.handler;
        AppCompatEditText appCompatEditText = (TextInputEditText) passwordHandler.val$b.findViewById(ResourceIds.mPasswordTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) appCompatEditText, "view.mPasswordTextInputEditText");
        viewModel.signIn(textOf, String.valueOf(appCompatEditText.getText()));
    }
}
