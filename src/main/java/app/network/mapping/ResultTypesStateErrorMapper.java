/*
 * Wraps a stream Throwable in ResultTypes.State.Failure; the shared INSTANCE keeps no state.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class ResultTypesStateErrorMapper<T, R> implements Function {
    public static final ResultTypesStateErrorMapper INSTANCE = new ResultTypesStateErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new ResultTypes.State.Failure(error);
    }
}
