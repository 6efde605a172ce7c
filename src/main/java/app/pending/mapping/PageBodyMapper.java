/*
 * Maps a Retrofit response to a Success result that holds its body cast to UpdateResponse, for use
 * as an RxJava map step.
 */
package app.pending.mapping;

import app.pending.mapping.TransactionResults.ResultBase.Success;

import a2a.custprofile.messages.UpdateResponse;

import retrofit2.Response;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PageBodyMapper<T, R> implements Function<T, R> {
    public static final PageBodyMapper INSTANCE = new PageBodyMapper<>();

    @Override
    public final Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse != null) {
            Object body = apiResponse.body();
            // A response whose body is null throws a NullPointerException here, so no Success is
            // ever built around an empty body.
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // The cast throws ClassCastException if the body is not an UpdateResponse.
                return new Success((UpdateResponse) body);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
