/*
 * An RxJava mapping function that unwraps a Retrofit Response's body as a BillersListResponse and
 * wraps it in ResultOfBillersListResponse.Result.Success. ErrorWrapMapper builds the matching
 * Failure.
 */
package app.mimevo.rx;

import app.billing.request.BillersListResponse;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements io.reactivex.functions.Function {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = response.body();
        // Retrofit gives a null body for unsuccessful responses, so an error status throws here
        // instead of producing a Success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        BillersListResponse billersListResponse = (BillersListResponse) body;
        return new ResultOfBillersListResponse.Result.Success(billersListResponse);
    }
}
