/*
 * An RxJava consumer that casts each item to ProcessResults.Result2 and passes it to postValue on
 * the view model's getPinResult(). An item of another type fails the cast.
 */
package app.otp.viewmodel;

import app.network.mapper.ProcessResults;

/* Posts each received result to the view model's pin result. */
public final class LoginResultPoster<T> implements io.reactivex.functions.Consumer {

    public final PinChangeViewModel viewModel;

    public LoginResultPoster(PinChangeViewModel pinChangeViewModel) {
        this.viewModel = pinChangeViewModel;
    }

    @Override
    public void accept(Object obj) {
        ProcessResults.Result2 result = (ProcessResults.Result2) obj;
        this.viewModel.getPinResult().postValue(result);
    }
}
