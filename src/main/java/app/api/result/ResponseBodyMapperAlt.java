/*
 * Maps a Retrofit Response to Results.Result2.Success wrapping its SignOutResponse body, the same
 * as ResponseBodyMapper. A missing Response or body throws instead of yielding a success.
 */
package app.api.result;

import app.signout.model.SignOutResponse;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapperAlt<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final ResponseBodyMapperAlt INSTANCE = new ResponseBodyMapperAlt();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = it.body();
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        // The body must be a SignOutResponse; any other type fails here with ClassCastException.
        SignOutResponse signOutResponse = (SignOutResponse) body;
        return new Results.Result2.Success(signOutResponse);
    }
}
