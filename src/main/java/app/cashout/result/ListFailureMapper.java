/*
 * RxJava function that wraps any received Throwable in a ReversalResult failure outcome, shared
 * through one static instance.
 */
package app.cashout.result;

import io.reactivex.functions.Function;

public final class ListFailureMapper<T, R> implements Function<T, R> {
    public static final ListFailureMapper<Throwable, ReversalResult.Outcome> instance = new ListFailureMapper<>();

    @Override
    public Object apply(Object item) {
        return new ReversalResult.Outcome.Failure((Throwable) item);
    }
}
