package app.push.token;

import app.client.core.features.notify.api.TokenResult;

public final class SettingsObserver<T> implements io.reactivex.functions.Consumer {
    public final PushTokenViewModel.TokenHolder holder;

    public SettingsObserver(PushTokenViewModel.TokenHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object o) {
        // Passes each token result unchanged to the outer view model's tokenResult; any other type
        // fails the cast.
        TokenResult it = (TokenResult) o;
        this.holder.this$0.tokenResult.postValue(it);
    }
}
