/*
 * Turns a Retrofit Response into a Results.Result2.Success that holds its body as a
 * SignOutResponse. A null Response or a null body throws instead of producing a result, so the
 * problem reaches the stream as an error.
 */
package app.api.result;

import app.signout.model.SignOutResponse;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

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
        // The cast assumes the body is a SignOutResponse; a body of any other type throws
        // ClassCastException.
        SignOutResponse signOutResponse = (SignOutResponse) body;
        return new Results.Result2.Success(signOutResponse);
    }
}
