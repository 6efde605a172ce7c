/*
 * Converts a Throwable into an ApiResult failure result that carries that same Throwable.
 */
package app.client.core.features.terms.result;

import app.network.result3.ApiResult;

/** Wraps an error in a failure result. */
public final class ErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function input, so a non-Throwable argument throws ClassCastException.
        Throwable it = (Throwable) o;
        return new ApiResult.Result2.Failure(it);
    }
}
