/*
 * Wraps a stream Throwable in RequestResults.Outcome.Failure; the one stateless INSTANCE serves
 * every caller.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class RequestOutcomeErrorMapper<T, R> implements Function {
    public static final RequestOutcomeErrorMapper INSTANCE = new RequestOutcomeErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new RequestResults.Outcome.Failure(error);
    }
}
