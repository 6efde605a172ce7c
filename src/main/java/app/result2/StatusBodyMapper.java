/*
 * Maps a Retrofit Response to an ApiResults.ItemState.Success that holds its Person2PersonResponse
 * body, through the shared INSTANCE RxJava Function; a null response or null body throws.
 */
package app.result2;

import retrofit2.Response;

import a2a.person2person.model.Person2PersonResponse;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final StatusBodyMapper INSTANCE;

    static {
        INSTANCE = new StatusBodyMapper();
    }

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            // Null passes this cast and is handled below; a body of any other type throws
            // ClassCastException here.
            Person2PersonResponse body = (Person2PersonResponse) it.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                return new ApiResults.ItemState.Success(body);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
