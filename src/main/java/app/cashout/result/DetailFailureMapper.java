/*
 * RxJava function that turns any incoming Throwable into an InquiryResult failure outcome, exposed
 * as one shared static instance.
 */
package app.cashout.result;

import io.reactivex.functions.Function;

public final class DetailFailureMapper<T, R> implements Function<T, R> {
    public static final DetailFailureMapper<Throwable, InquiryResult.Outcome> instance = new DetailFailureMapper<>();

    @Override
    public Object apply(Object item) {
        return new InquiryResult.Outcome.Failure((Throwable) item);
    }
}
