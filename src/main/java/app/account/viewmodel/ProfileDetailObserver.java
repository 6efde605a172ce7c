/*
 * Rx consumer that posts each emitted UpdateProfileResult to the edit view model's
 * updateProfileResult LiveData. postValue allows emission off the main thread.
 */
package app.account.viewmodel;

import app.profile.remote.ProfileRepository;

public final class ProfileDetailObserver implements io.reactivex.functions.Consumer {
    public final ProfileEditViewModel viewModel;

    public ProfileDetailObserver(ProfileEditViewModel profileEditViewModel) {
        this.viewModel = profileEditViewModel;
    }

    @Override
    public void accept(Object result) {
        // Any other object type makes this cast throw ClassCastException.
        ProfileRepository.UpdateProfileResult it = (ProfileRepository.UpdateProfileResult) result;
        this.viewModel.updateProfileResult.postValue(it);
    }
}
