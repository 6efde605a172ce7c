/*
 * Turns a stream Throwable into ItemResults.Result.Failure carrying it; the shared INSTANCE is
 * stateless.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class ItemResultsErrorMapper<T, R> implements Function {
    public static final ItemResultsErrorMapper INSTANCE = new ItemResultsErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new ItemResults.Result.Failure(error);
    }
}
