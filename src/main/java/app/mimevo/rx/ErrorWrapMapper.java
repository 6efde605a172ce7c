/*
 * An RxJava mapping function that turns a Throwable into
 * ResultOfBillersListResponse.Result.Failure, the failure counterpart to ResponseBodyMapper's
 * Success. A null input throws, and a non-Throwable fails the cast.
 */
package app.mimevo.rx;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorWrapMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorWrapMapper INSTANCE = new ErrorWrapMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new ResultOfBillersListResponse.Result.Failure(throwable);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
