/*
 * RxJava mapping function that takes a Retrofit Response and returns its body, cast to
 * BillPaymentCustomerResponse, inside a CustomerSuccess; callers share the static INSTANCE.
 */
package app.net.rx;

import app.bill.payment.BillPaymentCustomerResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BodyToEntityT<T, R> implements Function<T, R> {
    public static final BodyToEntityT INSTANCE = new BodyToEntityT<>();

    @Override
    public Object apply(Object o) {
        Response apiResponse = (Response) o;
        if (apiResponse == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // A null body, as Retrofit returns for non-success responses, ends in
        // NullPointerException, which the Rx chain reports as an error instead of a value.
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            return new CustomerRepository.CustomerResult.CustomerSuccess((BillPaymentCustomerResponse) body);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
