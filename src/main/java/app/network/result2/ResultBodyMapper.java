/*
 * Turns a Retrofit Response into a ResultWrapper.Result2.Success that carries its body, which must
 * be a non-null ContactUsResponse. A null response or a null body throws instead of producing a
 * result.
 */
package app.network.result2;

import app.contact.request.ContactUsResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResultBodyMapper<T, R> implements Function<T, R> {

    public static final ResultBodyMapper INSTANCE = new ResultBodyMapper();

    @Override
    public Object apply(Object obj) {
        Response it = (Response) obj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = it.body();
        // Retrofit returns a null body for unsuccessful HTTP responses, so those end here in a
        // null-pointer exception rather than a Success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        // A body of any other type throws ClassCastException.
        ContactUsResponse contactUsResponse = (ContactUsResponse) body;

        return new ResultWrapper.Result2.Success(contactUsResponse);

    }
}
