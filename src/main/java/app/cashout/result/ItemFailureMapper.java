/*
 * RxJava function that turns any received Throwable into a PaymentResult failure outcome, shared
 * through one static instance.
 */
package app.cashout.result;

import io.reactivex.functions.Function;

public final class ItemFailureMapper<T, R> implements Function<T, R> {
    public static final ItemFailureMapper<Throwable, PaymentResult.Outcome> instance = new ItemFailureMapper<>();

    @Override
    public Object apply(Object item) {
        return new PaymentResult.Outcome.Failure((Throwable) item);
    }
}
