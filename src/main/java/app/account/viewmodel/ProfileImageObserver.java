/*
 * Rx consumer that posts each emitted ProfileSubmitResult to the edit view model's update status
 * event LiveData. postValue allows emission off the main thread.
 */
package app.account.viewmodel;

import app.profile.remote.ProfileRepository;

public final class ProfileImageObserver<T> implements io.reactivex.functions.Consumer {
    public final ProfileEditViewModel viewModel;

    public ProfileImageObserver(ProfileEditViewModel profileEditViewModel) {
        this.viewModel = profileEditViewModel;
    }

    @Override
    public void accept(Object result) {
        // Any other object type makes this cast throw ClassCastException.
        ProfileRepository.ProfileSubmitResult it = (ProfileRepository.ProfileSubmitResult) result;
        this.viewModel.getUpdateStatusEvent().postValue(it);
    }
}
