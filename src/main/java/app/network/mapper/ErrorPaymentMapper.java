/*
 * Stateless RxJava function, shared as INSTANCE, that wraps the incoming Throwable in
 * MerchantResults.Result.Failure; a null input throws a NullPointerException naming "it" instead.
 */
package app.network.mapper;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorPaymentMapper<T, R> implements Function {
    public static final ErrorPaymentMapper INSTANCE = new ErrorPaymentMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            return new MerchantResults.Result.Failure(error);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
