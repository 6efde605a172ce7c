/*
 * Converts a retrofit Response with a CashOutAtmResponseData body into a PaymentResult success
 * outcome, exposed as one shared static instance.
 */
package app.cashout.result;

import app.cashout.a2a.CashOutAtmResponseData;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class ItemMapper<T, R> implements Function<T, R> {
    public static final ItemMapper<Response<CashOutAtmResponseData>, PaymentResult.Outcome> instance = new ItemMapper<>();

    @Override
    public Object apply(Object item) {
        Response it = (Response) item;
        CashOutAtmResponseData body = (CashOutAtmResponseData) it.body();
        // A null body, as with a non-2xx retrofit reply, throws a NullPointerException, so the
        // stream errors rather than emitting a success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return new PaymentResult.Outcome.Success(body);
    }
}
