/*
 * Wraps a stream Throwable in RequestResults.Result.Failure so errors travel as values; INSTANCE
 * keeps no state.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class ErrorToFailureMapper<T, R> implements Function {
    public static final ErrorToFailureMapper INSTANCE = new ErrorToFailureMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new RequestResults.Result.Failure(error);
    }
}
