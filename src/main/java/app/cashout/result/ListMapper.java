/*
 * Maps a retrofit Response with a CashOutAgentMerchantResponse body to a ReversalResult success
 * outcome, exposed as one shared static instance.
 */
package app.cashout.result;

import app.cashout.a2a.CashOutAgentMerchantResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class ListMapper<T, R> implements Function<T, R> {
    public static final ListMapper<Response<CashOutAgentMerchantResponse>, ReversalResult.Outcome> instance = new ListMapper<>();

    @Override
    public Object apply(Object item) {
        Response it = (Response) item;
        CashOutAgentMerchantResponse body = (CashOutAgentMerchantResponse) it.body();
        // A null body, which retrofit gives for a non-2xx reply, throws a NullPointerException, so
        // the stream errors instead of emitting a success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return new ReversalResult.Outcome.Success(body);
    }
}
