package app.account.state;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorWrapper<T, R> implements Function {
    public static final ErrorWrapper INSTANCE = new ErrorWrapper();

    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new AccountStates.OtherResult.Errored(throwable);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
