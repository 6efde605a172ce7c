/*
 * RxJava function that wraps any Throwable it receives in a CashInResult failure outcome, exposed
 * as one shared static instance.
 */
package app.cashin.result;

import io.reactivex.functions.Function;

public final class ErrorMapper<T, R> implements Function<T, R> {
    public static final ErrorMapper<Throwable, CashInResult.Outcome> instance = new ErrorMapper<>();

    @Override
    public Object apply(Object item) {
        return new CashInResult.Outcome.Failure((Throwable) item);
    }
}
