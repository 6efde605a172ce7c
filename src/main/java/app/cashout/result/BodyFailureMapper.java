/*
 * RxJava function that maps any Throwable it receives to a CashOutResultHolder failure outcome,
 * exposed as one shared static instance.
 */
package app.cashout.result;

import io.reactivex.functions.Function;

public final class BodyFailureMapper<T, R> implements Function<T, R> {
    public static final BodyFailureMapper<Throwable, CashOutResultHolder.Outcome> instance = new BodyFailureMapper<>();

    @Override
    public Object apply(Object item) {
        return new CashOutResultHolder.Outcome.Failure((Throwable) item);
    }
}
