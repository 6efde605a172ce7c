/*
 * Stateless RxJava function, shared as INSTANCE, that wraps the incoming Throwable in
 * TransferResults.Result.Failure; a null input throws a NullPointerException naming "it".
 */
package app.network.mapper;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorInvoiceMapper<T, R> implements Function {
    public static final ErrorInvoiceMapper INSTANCE = new ErrorInvoiceMapper();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            return new TransferResults.Result.Failure(error);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
