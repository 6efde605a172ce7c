/*
 * Click listener that calls fetchTerms on the TermsViewModel stored in the given
 * TermsAndConditionsFragment's viewModel field. The field is read at click time, not at
 * construction.
 */
package app.registration.ui;

import android.view.View;

import app.registration.verifyidentity.viewmodel.TermsViewModel;

import com.a2a.madfooatcom.registration.ui.TermsAndConditionsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final TermsAndConditionsFragment owner;

    public TermsAcceptClickListener(TermsAndConditionsFragment termsAndConditionsFragment) {
        this.owner = termsAndConditionsFragment;
    }

    @Override
    public final void onClick(View view) {
        TermsViewModel termsViewModel = this.owner.viewModel;
        // If the field is still null when a click arrives, the Kotlin helper throws an
        // uninitialized-property exception naming viewModel, and fetchTerms is not called.
        if (termsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        termsViewModel.fetchTerms();
    }
}
