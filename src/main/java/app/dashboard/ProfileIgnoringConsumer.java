package app.dashboard;

import app.notify.api.ApiResult;

import t2.a.n.b;

public final class ProfileIgnoringConsumer<T> implements b {
    public static final ProfileIgnoringConsumer INSTANCE = new ProfileIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
        // Only the cast runs: no effect, but a non-ApiResult argument throws.
        ApiResult result = (ApiResult) obj;
    }
}
