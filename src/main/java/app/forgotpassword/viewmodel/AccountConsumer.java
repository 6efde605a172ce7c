package app.forgotpassword.viewmodel;

import app.network.mapping2.CustomerPasswordResult;
import io.reactivex.functions.Consumer;

public final class AccountConsumer<T> implements Consumer {
    public final ChangePasswordViewModel viewModel;

    public AccountConsumer(ChangePasswordViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException for anything but a customer Result. postValue may be
        // called off the main thread.
        CustomerPasswordResult.Result it = (CustomerPasswordResult.Result) o;
        viewModel.getCustomerResult().postValue(it);
    }
}
