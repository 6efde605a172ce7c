package app.account.state;

import t2.a.n.c;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements c {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new AccountStates.AccountResult.Failure(throwable);
        }
        Intrinsics.throwParameterIsNullException("it");
        throw null;
    }
}
