/*
 * Maps a Retrofit response to a PendingSuccess that carries its body as a
 * PendingTransactionResponse, pairing with PendingErrorMapper so both outcomes of the request
 * become PendingResultBase values.
 */
package app.pending.mapping;

import app.pending.mapping.TransactionResults.PendingResultBase.PendingSuccess;

import retrofit2.Response;

import com.a2a.madfooatcom.financialServices.pendingrequests.model.PendingTransactionResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PendingResponseMapper<T, R> implements Function<T, R> {
    public static final PendingResponseMapper INSTANCE = new PendingResponseMapper<>();

    @Override
    public final Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse != null) {
            Object body = apiResponse.body();
            // A null body, which Retrofit gives for an unsuccessful or empty reply, throws a
            // NullPointerException instead of producing a result.
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // The cast fails with ClassCastException if the body has another type.
                return new PendingSuccess((PendingTransactionResponse) body);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
