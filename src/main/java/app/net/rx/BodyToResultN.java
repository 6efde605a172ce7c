/*
 * Converts a Retrofit Response into a BillSuccess around its body, cast to CustomerResponse, for
 * use as an RxJava mapping step; INSTANCE is shared by callers.
 */
package app.net.rx;

import app.bill.payment.CustomerResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BodyToResultN<T, R> implements Function<T, R> {
    public static final BodyToResultN INSTANCE = new BodyToResultN<>();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // A failed response leaves Retrofit's body null; the resulting NullPointerException
        // surfaces in the Rx stream as an error.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new BillRepository.BillResult.BillSuccess((CustomerResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
