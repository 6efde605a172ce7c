package app.dashboard;

import app.notify.api.NotificationRepository;

import io.reactivex.functions.Consumer;

public final class ProfileIgnoringConsumer<T> implements Consumer {
    public static final ProfileIgnoringConsumer INSTANCE = new ProfileIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
        // Only the cast runs: no effect, but a non-NotificationRepository.Result2 argument throws.
        NotificationRepository.Result2 result = (NotificationRepository.Result2) obj;
    }
}
