/*
 * Consumer that posts each notification repository Result2 into the tokenResult event of the view
 * model reached through the holder.
 */
package app.push.token;

import app.notify.api.NotificationRepository.Result2;

public final class SettingsObserver<T> implements io.reactivex.functions.Consumer {
    public final PushTokenViewModel.TokenHolder holder;

    public SettingsObserver(PushTokenViewModel.TokenHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object o) {
        // Unchecked cast; other emission types throw ClassCastException.
        Result2 it = (Result2) o;
        this.holder.this$0.tokenResult.postValue(it);
    }
}
