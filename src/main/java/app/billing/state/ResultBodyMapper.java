/*
 * Stateless RxJava Function, used through INSTANCE, that maps a Retrofit Response to
 * BillStates.Outcome.Success wrapping the body as a BillersListResponse.
 */
package app.billing.state;

import app.billing.request.BillersListResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResultBodyMapper<T, R> implements Function<T, R> {
    public static final ResultBodyMapper INSTANCE = new ResultBodyMapper();

    @Override
    public final Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // A null body, as Retrofit returns for a non-2xx status, goes to throwNpe and throws
        // NullPointerException; a body of another type fails the cast.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new BillStates.Outcome.Success((BillersListResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
