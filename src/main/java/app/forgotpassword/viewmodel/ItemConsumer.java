package app.forgotpassword.viewmodel;

import app.network.mapping2.MerchantPasswordResult;
import io.reactivex.functions.Consumer;

public final class ItemConsumer<T> implements Consumer {
    public final ChangePasswordViewModel viewModel;

    public ItemConsumer(ChangePasswordViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException for anything but a merchant Result. postValue may be
        // called off the main thread.
        MerchantPasswordResult.Result it = (MerchantPasswordResult.Result) o;
        viewModel.getMerchantResult().postValue(it);
    }
}
