/*
 * Turns a stream Throwable into TransferResults.Result.Failure carrying it; INSTANCE is stateless.
 */
package app.network.rx;

import io.reactivex.functions.Function;

public final class ErrorMapper<T, R> implements Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new TransferResults.Result.Failure(error);
    }
}
