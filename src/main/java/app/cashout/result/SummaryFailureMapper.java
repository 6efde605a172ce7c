/*
 * RxJava function that maps any incoming Throwable to a CashOutResult failure outcome, exposed as
 * one shared static instance.
 */
package app.cashout.result;

import io.reactivex.functions.Function;

public final class SummaryFailureMapper<T, R> implements Function<T, R> {
    public static final SummaryFailureMapper<Throwable, CashOutResult.Outcome> instance = new SummaryFailureMapper<>();

    @Override
    public Object apply(Object item) {
        return new CashOutResult.Outcome.Failure((Throwable) item);
    }
}
