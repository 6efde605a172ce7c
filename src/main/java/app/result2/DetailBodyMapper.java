/*
 * Maps a Retrofit Response to an ApiResults.DetailState.Success that holds its
 * BeneficiaryMerchantResponse body, through the shared INSTANCE RxJava Function; a null response
 * or a null body throws instead.
 */
package app.result2;

import retrofit2.Response;

import a2a.person2person.model.BeneficiaryMerchantResponse;

import kotlin.jvm.internal.Intrinsics;

public final class DetailBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final DetailBodyMapper INSTANCE;

    static {
        INSTANCE = new DetailBodyMapper();
    }

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            // A null body passes this cast and is caught below; a body of another type throws
            // ClassCastException here.
            BeneficiaryMerchantResponse body = (BeneficiaryMerchantResponse) it.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                return new ApiResults.DetailState.Success(body);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
