package app.otp.viewmodel;

import app.network.mapper.CustomerResults;

/* Posts each received result to the view model's change pin result. */
public final class OtpResultPoster<T> implements io.reactivex.functions.Consumer {

    public final PinChangeViewModel viewModel;

    public OtpResultPoster(PinChangeViewModel pinChangeViewModel) {
        this.viewModel = pinChangeViewModel;
    }

    @Override
    public void accept(Object obj) {
        CustomerResults.Result2 result = (CustomerResults.Result2) obj;
        this.viewModel.getChangePinResult().postValue(result);
    }
}
