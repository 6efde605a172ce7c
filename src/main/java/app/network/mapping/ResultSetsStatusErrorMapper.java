/*
 * Wraps a stream Throwable in ResultSets.Status.Failure; one stateless INSTANCE is reused by all
 * callers.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class ResultSetsStatusErrorMapper<T, R> implements Function {
    public static final ResultSetsStatusErrorMapper INSTANCE = new ResultSetsStatusErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new ResultSets.Status.Failure(error);
    }
}
