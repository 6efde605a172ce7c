/*
 * Converts a retrofit Response with a CashOutATMMerchantResponse body into a ConfirmResult success
 * outcome, exposed as one shared static instance.
 */
package app.cashout.result;

import app.cashout.a2a.CashOutATMMerchantResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class InfoMapper<T, R> implements Function<T, R> {
    public static final InfoMapper<Response<CashOutATMMerchantResponse>, ConfirmResult.Outcome> instance = new InfoMapper<>();

    @Override
    public Object apply(Object item) {
        Response it = (Response) item;
        CashOutATMMerchantResponse body = (CashOutATMMerchantResponse) it.body();
        // A null body, as with a non-2xx retrofit reply, throws a NullPointerException that errors
        // the stream instead of producing a success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return new ConfirmResult.Outcome.Success(body);
    }
}
