/*
 * Click listener for the set-primary-account screen that asks the fragment's AccountViewModel to
 * send a new token.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.SetPrimaryAccountFragment;

import app.account.viewmodel.AccountViewModel;

public final class SetPrimaryAccountClickListener implements View.OnClickListener {
    public final SetPrimaryAccountFragment.ClickHandler owner;

    public SetPrimaryAccountClickListener(SetPrimaryAccountFragment.ClickHandler clickHandler) {
        this.owner = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetPrimaryAccountFragment setPrimaryAccountFragment = this.owner.fragment;
        AccountViewModel accountViewModel = setPrimaryAccountFragment.viewModel;
        // viewModel must be assigned before any click. If it is still null, Kotlin's
        // uninitialized-property exception naming viewModel is thrown instead of a
        // NullPointerException.
        if (accountViewModel != null) {
            accountViewModel.sendNewToken();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
