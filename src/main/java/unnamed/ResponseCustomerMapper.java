/*
 * Unwraps a Retrofit Response into a ResultOfAddBillResponse success that carries the parsed
 * AddBillResponse body. The result is meant for an RxJava stream. The cases for index 0 and 1 are
 * identical.
 */
package unnamed;

import app.mimevo.rx.ResultOfAddBillResponse;
import app.billing.request.AddBillResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

/**
 * Maps a response to a successful add-bill result holding its body.
 */
public final class ResponseCustomerMapper<T, R> implements Function<T, R> {
    /**
     * Shared stateless instances; apply only reads its argument, so both can be reused across
     * streams.
     */
    public static final ResponseCustomerMapper ZERO = new ResponseCustomerMapper(0);
    public static final ResponseCustomerMapper ONE = new ResponseCustomerMapper(1);
    public final int index;

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            case 0: {
                // The raw cast means that a value which is not a Response throws
                // ClassCastException before the null check.
                Response response = (Response) value;
                if (response == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // Retrofit returns a null body for non-2xx responses, so an HTTP error reaches the
                // throwNpe branch. It surfaces as a NullPointerException in the stream, not as a
                // success.
                Object body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // The body must deserialize to AddBillResponse; any other type throws
                // ClassCastException here.
                AddBillResponse addBillResponse = (AddBillResponse) body;
                return new ResultOfAddBillResponse.Result.Success(addBillResponse);
            }
            case 1: {
                Response response = (Response) value;
                if (response == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                Object body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                AddBillResponse addBillResponse = (AddBillResponse) body;
                return new ResultOfAddBillResponse.Result.Success(addBillResponse);
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public ResponseCustomerMapper(int index) {
        this.index = index;
    }
}
