/*
 * Converts a retrofit Response with a CashOutAgentResponseData body into a CashOutResult success
 * outcome, shared through one static instance.
 */
package app.cashout.result;

import app.cashout.a2a.CashOutAgentResponseData;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class SummaryMapper<T, R> implements Function<T, R> {
    public static final SummaryMapper<Response<CashOutAgentResponseData>, CashOutResult.Outcome> instance = new SummaryMapper<>();

    @Override
    public Object apply(Object item) {
        Response it = (Response) item;
        CashOutAgentResponseData body = (CashOutAgentResponseData) it.body();
        // A null body, as with a non-2xx retrofit reply, throws a NullPointerException that errors
        // the stream instead of emitting a success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return new CashOutResult.Outcome.Success(body);
    }
}
