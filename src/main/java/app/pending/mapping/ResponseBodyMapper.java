/*
 * Maps a Retrofit response to a Success result that carries its body cast to UpdateResponse, so
 * subscribers receive the parsed reply as a ResultBase value.
 */
package app.pending.mapping;

import app.pending.mapping.TransactionResults.ResultBase.Success;

import a2a.custprofile.messages.UpdateResponse;

import retrofit2.Response;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public final Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse != null) {
            Object body = apiResponse.body();
            // A null body throws a NullPointerException rather than being wrapped, so a Success
            // always holds a body.
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // The cast throws ClassCastException for any body that is not an UpdateResponse.
                return new Success((UpdateResponse) body);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
