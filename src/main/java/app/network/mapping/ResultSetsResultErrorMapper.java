/*
 * Turns a stream Throwable into ResultSets.Result.Failure carrying it; INSTANCE is stateless and
 * shared.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class ResultSetsResultErrorMapper<T, R> implements Function {
    public static final ResultSetsResultErrorMapper INSTANCE = new ResultSetsResultErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new ResultSets.Result.Failure(error);
    }
}
