/*
 * RxJava function that wraps any received Throwable in a ConfirmResult failure outcome, shared
 * through one static instance.
 */
package app.cashout.result;

import io.reactivex.functions.Function;

public final class InfoFailureMapper<T, R> implements Function<T, R> {
    public static final InfoFailureMapper<Throwable, ConfirmResult.Outcome> instance = new InfoFailureMapper<>();

    @Override
    public Object apply(Object item) {
        return new ConfirmResult.Outcome.Failure((Throwable) item);
    }
}
