/*
 * Shared stateless RxJava Function that maps a Retrofit Response to a RegisterResponseResult
 * Success holding the body, cast to TermsResponse. A body of another type fails the cast with
 * ClassCastException.
 */
package app.network.rx2;

import app.api.validation.TermsResponse;

import retrofit2.Response;

import app.network.rx2.RegisterResponseTypes.RegisterResponseResult.Success;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Retrofit's body() is null for non-successful responses, and that case throws through
        // throwNpe instead of producing a Success.
        Object body = apiResponse.body();
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            TermsResponse termsResponse = (TermsResponse) body;
            return new Success(termsResponse);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
