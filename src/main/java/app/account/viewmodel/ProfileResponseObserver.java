/*
 * Rx consumer that posts each emitted ProfileUpdateResult to MyProfileViewModel's delete alias
 * event LiveData. postValue lets the stream emit on a background thread.
 */
package app.account.viewmodel;

import app.profile.remote.ProfileRepository;
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel;

public final class ProfileResponseObserver<T> implements io.reactivex.functions.Consumer {
    public final MyProfileViewModel viewModel;

    public ProfileResponseObserver(MyProfileViewModel myProfileViewModel) {
        this.viewModel = myProfileViewModel;
    }

    @Override
    public void accept(Object result) {
        // Any other object type makes this cast throw ClassCastException.
        ProfileRepository.ProfileUpdateResult it = (ProfileRepository.ProfileUpdateResult) result;
        this.viewModel.getDeleteAliasEvent().postValue(it);
    }
}
