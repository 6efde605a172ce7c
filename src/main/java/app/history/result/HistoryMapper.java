/*
 * Maps a Retrofit Response to a HistorySuccess wrapping its body as a TransactionHistoryResponse;
 * it holds no state, so one static instance is shared.
 */
package app.history.result;

import retrofit2.Response;

import com.a2a.madfooatcom.transaction.model.TransactionHistoryResponse;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final HistoryMapper instance = new HistoryMapper();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP status, so such a response throws
        // NullPointerException here instead of becoming a result.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        // A body of any other type throws ClassCastException.
        TransactionHistoryResponse historyResponse = (TransactionHistoryResponse) body;
        return new TransactionHistoryResults.HistoryResult.HistorySuccess(historyResponse);
    }
}
