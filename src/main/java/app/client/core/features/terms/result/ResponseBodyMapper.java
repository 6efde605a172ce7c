/*
 * Turns a Retrofit Response into a success result that holds its body cast to TermsResponse.
 */
package app.client.core.features.terms.result;

import app.network.result3.ApiResult;

import app.api.validation.TermsResponse;

import retrofit2.Response;

/** Wraps the body of a terms response in a success result. */
public final class ResponseBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        Object body = it.body();
        // Retrofit's body() is null for unsuccessful or empty responses; then the
        // NullPointerException below surfaces as an error instead of a success.
        if (body != null) {
            return new ApiResult.Result2.Success((TermsResponse) body);
        }
        throw new NullPointerException();
    }
}
