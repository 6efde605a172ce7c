/*
 * Maps a retrofit Response carrying a CalcFeesCashoutMerchantResponse body to a
 * CashOutResultHolder success outcome, through one shared static instance.
 */
package app.cashout.result;

import app.cashout.a2a.CalcFeesCashoutMerchantResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class BodyMapper<T, R> implements Function<T, R> {
    public static final BodyMapper<Response<CalcFeesCashoutMerchantResponse>, CashOutResultHolder.Outcome> instance = new BodyMapper<>();

    @Override
    public Object apply(Object item) {
        Response it = (Response) item;
        CalcFeesCashoutMerchantResponse body = (CalcFeesCashoutMerchantResponse) it.body();
        // A null body, such as retrofit gives for a non-2xx reply, throws a NullPointerException
        // so the stream errors instead of emitting an empty success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return new CashOutResultHolder.Outcome.Success(body);
    }
}
