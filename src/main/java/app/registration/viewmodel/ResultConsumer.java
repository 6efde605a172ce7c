/*
 * An Rx Consumer that forwards each UpdateProfileResult to the view model's update-profile event.
 * It uses postValue, which a LiveData accepts from a background thread.
 */
package app.registration.viewmodel;

import app.profile.remote.ProfileRepository.UpdateProfileResult;
import io.reactivex.functions.Consumer;

public final class ResultConsumer<T> implements Consumer<UpdateProfileResult> {
    public final RegistrationViewModel viewModel;

    public ResultConsumer(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(UpdateProfileResult result) {
        // postValue delivers on the main thread later. If several results arrive before delivery,
        // observers may see only the last one.
        viewModel.getUpdateProfileEvent().postValue(result);
    }
}
