package app.account.state;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new AccountStates.AccountResult.Failure(throwable);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
