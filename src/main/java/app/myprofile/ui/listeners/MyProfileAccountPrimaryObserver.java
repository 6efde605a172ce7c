/*
 * Observes the outcome of setting a primary account on the profile screen. The Empty outcome shows
 * the progress indicator and any other hides it; a Success shows the confirmation dialog and then
 * reloads the account list, and a Failure is routed to the fragment's error mapping.
 */
package app.myprofile.ui.listeners;

import androidx.lifecycle.Observer;

import app.profile.remote.UploadOutcomes;

import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileAccountPrimaryObserver<T> implements Observer {
    public final MyProfileFragment fragment;

    public MyProfileAccountPrimaryObserver(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        UploadOutcomes.UploadOutcome setPrimaryResult = (UploadOutcomes.UploadOutcome) t;
        // A null value is not Empty, so it hides progress and then matches neither branch below.
        this.fragment.showProgress(Intrinsics.areEqual(setPrimaryResult, UploadOutcomes.UploadOutcome.Empty.INSTANCE));
        if (setPrimaryResult instanceof UploadOutcomes.UploadOutcome.Success) {
            MyProfileFragment myProfileFragment = this.fragment;
            myProfileFragment.showSuccessAccountPrimaryDialog(true, myProfileFragment.confirmListener, false);
            MyProfileFragment.getAccountViewModel(this.fragment).loadAccounts();
        } else if (setPrimaryResult instanceof UploadOutcomes.UploadOutcome.Failure) {
            MyProfileFragment myProfileFragment = this.fragment;
            // The error mapping gets a listener whose click does nothing, whereas the account-list
            // observer passes one that reloads the accounts.
            NoOpClickListener owner = NoOpClickListener.INSTANCE;
            UploadOutcomes.UploadOutcome.Failure failure = (UploadOutcomes.UploadOutcome.Failure) setPrimaryResult;
            myProfileFragment.mapPayError(owner, failure.getThrowable());
        }
    }

}
