/*
 * Maps a Retrofit Response to an ApiResults.ListState.Success that holds its body as a
 * BeneficiaryResponse, through the shared INSTANCE RxJava Function; a null response or null body
 * throws.
 */
package app.result2;

import retrofit2.Response;

import a2a.person2person.model.BeneficiaryResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ListBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ListBodyMapper INSTANCE;

    static {
        INSTANCE = new ListBodyMapper();
    }

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        if (it != null) {
            Object body = it.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // A body that is not a BeneficiaryResponse fails this cast with
                // ClassCastException.
                return new ApiResults.ListState.Success((BeneficiaryResponse) body);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
