/*
 * Turns an upstream Throwable into a ResponseResult failure value, so an RxJava stream can emit
 * the error as an ordinary result.
 */
package unnamed;

import app.fees.result.ResponseResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an error into a failed response result.
 */
public final class ApiErrorMapper<T, R> implements Function {
    /**
     * Shared instances that differ only in index; both branches build the same Failure type, so
     * ZERO and ONE give equal kinds of output.
     */
    public static final ApiErrorMapper ZERO = new ApiErrorMapper(0);
    public static final ApiErrorMapper ONE = new ApiErrorMapper(1);
    public final int index;

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            case 0: {
                Throwable error = (Throwable) value;
                // A null input throws NullPointerException from the Kotlin parameter check on "it"
                // instead of wrapping null.
                if (error == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                return new ResponseResult.Result.Failure(error);
            }
            case 1: {
                Throwable error = (Throwable) value;
                if (error == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                return new ResponseResult.Result.Failure(error);
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public ApiErrorMapper(int index) {
        this.index = index;
    }
}
