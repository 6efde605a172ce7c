/*
 * Maps a Retrofit Response to a DetailSuccess carrying its body as an UpdateResponse; it keeps no
 * state, so one static instance is shared.
 */
package app.history.result;

import retrofit2.Response;

import a2a.custprofile.messages.UpdateResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ProfileMapper instance = new ProfileMapper();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = response.body();
        // Retrofit leaves the body null for an unsuccessful status, so such a response throws
        // NullPointerException instead of producing a result.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        // A body of another type throws ClassCastException.
        UpdateResponse updateResponse = (UpdateResponse) body;
        return new TransactionHistoryResults.DetailResult.DetailSuccess(updateResponse);
    }
}
