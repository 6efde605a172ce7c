/*
 * RxJava function that maps a Retrofit response to a PaymentResult.Result.Success wrapping the
 * BulkPayListResponse body. FIRST_INSTANCE and SECOND_INSTANCE are typed the same and run
 * identical code.
 */
package unnamed;

import app.billing.request.BulkPayListResponse;
import app.fees.result.PaymentResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class ResponseBodyMapper3<T, R> implements Function<T, R> {
    public static final ResponseBodyMapper3<Response<BulkPayListResponse>, PaymentResult.Result> FIRST_INSTANCE = new ResponseBodyMapper3<>(0);
    public static final ResponseBodyMapper3<Response<BulkPayListResponse>, PaymentResult.Result> SECOND_INSTANCE = new ResponseBodyMapper3<>(1);
    public final int mode;

    public ResponseBodyMapper3(int i) {
        mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any other mode fails with a NullPointerException.
                throw null;
            }
            Response it = (Response) obj;
            Object body = it.body();
            // A null body, which Retrofit gives for a non-2xx response, raises a
            // NullPointerException through throwNpe instead of a Success with no list.
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BulkPayListResponse bulkPayList = (BulkPayListResponse) body;
            return new PaymentResult.Result.Success(bulkPayList);
        }
        // This is the mode 0 path, the same cast, null check and wrap as mode 1.
        Response it = (Response) obj;
        Object body = it.body();
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        BulkPayListResponse bulkPayList = (BulkPayListResponse) body;
        return new PaymentResult.Result.Success(bulkPayList);
    }
}
