/*
 * Maps a Retrofit Response to a MerchantSuccess that wraps its MerchantSignInResponse body, for an
 * RxJava map step; the one static INSTANCE is shared by all callers.
 */
package app.login.mapper;

import retrofit2.Response;

import com.a2a.madfooatcom.login.model.MerchantSignInResponse;

public final class MerchantSignInBodyMapperAlt<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final MerchantSignInBodyMapperAlt INSTANCE = new MerchantSignInBodyMapperAlt<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Response<T> apiResponse = (Response) obj;
        if (apiResponse != null) {
            T t = apiResponse.body();
            if (t != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) t, "it.body()!!");
                return new MerchantSignInResults.MerchantSignInResult.MerchantSuccess((MerchantSignInResponse) t);
            }
            // A missing body throws NullPointerException, which reaches the stream as an error
            // rather than as a result.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // A null response fails the parameter check and throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
