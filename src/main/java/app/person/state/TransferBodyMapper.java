/*
 * Maps a Retrofit Response to a PersonBusinessState.BusinessResult.Success that carries the body
 * as a Person2BusinessResponse, through the shared INSTANCE; a missing response or body throws and
 * yields no result.
 */
package app.person.state;

import retrofit2.Response;

import app.business.post.Person2BusinessResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TransferBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final TransferBodyMapper INSTANCE = new TransferBodyMapper();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            Object body = it.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // A body that is not a Person2BusinessResponse fails this cast with
                // ClassCastException.
                return new PersonBusinessState.BusinessResult.Success((Person2BusinessResponse) body);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
