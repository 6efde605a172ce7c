/*
 * Converts a stream Throwable into ResultTypes.Outcome.Failure holding it, so errors flow on as
 * values; INSTANCE is shared.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class ResultTypesOutcomeErrorMapper<T, R> implements Function {
    public static final ResultTypesOutcomeErrorMapper INSTANCE = new ResultTypesOutcomeErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new ResultTypes.Outcome.Failure(error);
    }
}
