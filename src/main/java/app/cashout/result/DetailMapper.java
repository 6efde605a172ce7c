/*
 * Maps a retrofit Response carrying a CalculateFeesCashOutResponseData body to an InquiryResult
 * success outcome, using one shared static instance.
 */
package app.cashout.result;

import app.cashout.a2a.CalculateFeesCashOutResponseData;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class DetailMapper<T, R> implements Function<T, R> {
    public static final DetailMapper<Response<CalculateFeesCashOutResponseData>, InquiryResult.Outcome> instance = new DetailMapper<>();

    @Override
    public Object apply(Object item) {
        Response it = (Response) item;
        CalculateFeesCashOutResponseData body = (CalculateFeesCashOutResponseData) it.body();
        // A null body, such as retrofit returns for a non-2xx reply, throws a
        // NullPointerException, so the stream errors rather than emitting a success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return new InquiryResult.Outcome.Success(body);
    }
}
