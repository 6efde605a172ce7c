/*
 * Rx consumer that posts each emitted SubmitOutcome to MyProfileViewModel's customer profile event
 * LiveData. postValue lets the stream emit off the main thread.
 */
package app.account.viewmodel;

import app.profile.remote.DocOutcomes;
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel;

public final class ProfileStatusObserver<T> implements io.reactivex.functions.Consumer {
    public final MyProfileViewModel viewModel;

    public ProfileStatusObserver(MyProfileViewModel myProfileViewModel) {
        this.viewModel = myProfileViewModel;
    }

    @Override
    public void accept(Object obj) {
        // Any other object type makes this cast throw ClassCastException.
        DocOutcomes.SubmitOutcome it = (DocOutcomes.SubmitOutcome) obj;
        this.viewModel.getCustProfileEvent().postValue(it);
    }
}
