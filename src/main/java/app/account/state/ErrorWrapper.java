package app.account.state;

import t2.a.n.c;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorWrapper<T, R> implements c {
    public static final ErrorWrapper INSTANCE = new ErrorWrapper();

    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new AccountStates.OtherResult.Errored(throwable);
        }
        Intrinsics.throwParameterIsNullException("it");
        throw null;
    }
}
