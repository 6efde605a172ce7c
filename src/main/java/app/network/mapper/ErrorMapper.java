/*
 * Stateless RxJava function, shared as INSTANCE, that wraps an incoming Throwable in
 * CustomerResults.Result2.Failure; a null input throws a NullPointerException naming "it".
 */
package app.network.mapper;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper<T, R> implements Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            return new CustomerResults.Result2.Failure(error);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
