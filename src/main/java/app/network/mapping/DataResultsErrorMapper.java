/*
 * Turns a stream error into DataResults.Result.Failure carrying that Throwable; one stateless
 * INSTANCE is reused by all callers.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class DataResultsErrorMapper<T, R> implements Function {
    public static final DataResultsErrorMapper INSTANCE = new DataResultsErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new DataResults.Result.Failure(error);
    }
}
