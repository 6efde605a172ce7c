/*
 * Builds a FetchSuccess holding the body cast to TransactionHistoryMerchantResponse; the mapper
 * keeps no state, so its single static instance can be shared.
 */
package app.history.result;

import retrofit2.Response;

import app.model.TransactionHistoryMerchantResponse;

import kotlin.jvm.internal.Intrinsics;

// Unwraps the response body into a success result.
public final class TransactionMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final TransactionMapper instance = new TransactionMapper();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = response.body();
        // Retrofit returns a null body for an unsuccessful status, so such a response throws
        // NullPointerException here rather than reaching the success wrapper.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // This check always passes, because the null case has already thrown.
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        TransactionHistoryMerchantResponse merchantResponse = (TransactionHistoryMerchantResponse) body;
        return new FetchResults.FetchResult.FetchSuccess(merchantResponse);
    }
}
