/*
 * Maps a Retrofit Response to an OperationResult.Result2.Success that holds its
 * ExpiryAfterResponse body, through the shared INSTANCE RxJava Function; a null response or null
 * body throws.
 */
package app.result2;

import retrofit2.Response;

import a2a.person2person.model.ExpiryAfterResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final SummaryBodyMapper INSTANCE;

    static {
        INSTANCE = new SummaryBodyMapper();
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
            ExpiryAfterResponse body = (ExpiryAfterResponse) it.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                return new OperationResult.Result2.Success(body);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
