/*
 * Turns a Retrofit Response into a ServiceTypeSuccess holding its body, cast to
 * MirefenBillServiceTypeLookupCustomerResponse, as an RxJava Function step; callers share the
 * static INSTANCE.
 */
package app.net.rx;

import app.bill.payment.MirefenBillServiceTypeLookupCustomerResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BodyToWrapperZ<T, R> implements Function<T, R> {
    public static final BodyToWrapperZ INSTANCE = new BodyToWrapperZ<>();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // A missing body, as Retrofit returns for non-success responses, raises
        // NullPointerException, and the Rx chain passes that on as an error signal instead of a
        // result.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new ServiceTypeRepository.ServiceTypeResult.ServiceTypeSuccess((MirefenBillServiceTypeLookupCustomerResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
