/*
 * Maps a Retrofit Response to a SignInSuccess that wraps its SignInResponse body, for an RxJava
 * map step; one static INSTANCE is shared.
 */
package app.login.mapper;

import retrofit2.Response;

import com.a2a.madfooatcom.login.model.SignInResponse;

public final class SignInBodyMapperAlt<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final SignInBodyMapperAlt INSTANCE = new SignInBodyMapperAlt<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Response<T> apiResponse = (Response) obj;
        if (apiResponse != null) {
            T t = apiResponse.body();
            if (t != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) t, "it.body()!!");
                return new AuthResults.SignInResult.SignInSuccess((SignInResponse) t);
            }
            // A missing body throws NullPointerException, which the stream receives as an error.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // A null response fails the parameter check and throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
