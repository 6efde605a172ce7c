package app.myprofile.ui.listeners;

import android.view.View;

import app.ResourceIds;
import app.account.viewmodel.AccountViewModel;
import com.a2a.madfooatcom.settings.myprofile.ui.AddAccountButtonHandler;
import com.a2a.madfooatcom.settings.myprofile.ui.AddAccountFragment;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The type Add account submit listener that passes the entered mobile number
 * to the view model.
 */
public final class AddAccountSubmitListener implements View.OnClickListener {

    /**
     * The AddAccountButtonHandler object.
     */
    public final AddAccountButtonHandler handler;

    /**
     * Instantiates a new Add account submit listener.
     *
     * @param handler the AddAccountButtonHandler object to be set.
     */
    public AddAccountSubmitListener(AddAccountButtonHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up from the handler's fragment on each click rather than stored
        // in this listener.
        AccountViewModel viewModel = AddAccountFragment.viewModelOf(this.handler.fragment);
        // Looked up in the handler's view, so that view must contain the mobile number input.
        TextInputEditText accountEditText  = this.handler.view.findViewById(ResourceIds.mMobileNumberTextInputEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(accountEditText, "view.mMobileNumberTextInputEditText");
        // The text is sent as typed, without trimming or checks; a null text becomes the string
        // "null" through String.valueOf.
        viewModel.addAccount(String.valueOf(accountEditText.getText()));
    }
}
