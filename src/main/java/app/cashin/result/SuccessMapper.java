/*
 * Turns a retrofit Response carrying a CashInAtmResponse body into a CashInResult success outcome,
 * through one shared static instance.
 */
package app.cashin.result;

import a2a.cashinatm.data.CashInAtmResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class SuccessMapper<T, R> implements Function<T, R> {
    public static final SuccessMapper<Response<CashInAtmResponse>, CashInResult.Outcome> instance = new SuccessMapper<>();

    @Override
    public Object apply(Object item) {
        Response it = (Response) item;
        CashInAtmResponse body = (CashInAtmResponse) it.body();
        // Retrofit leaves body() null for a non-2xx response, so such a reply throws a
        // NullPointerException and errors the stream instead of emitting a success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return new CashInResult.Outcome.Success(body);
    }
}
