/*
 * Maps a Retrofit Response to a PendingSuccess holding its body as a Merchant2MerchantQrResponse;
 * it keeps no state, so the single static instance is shared.
 */
package app.result;

import retrofit2.Response;

import app.fees.model.Merchant2MerchantQrResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ReceiptMapper instance = new ReceiptMapper();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = response.body();
        // Retrofit gives a null body for an unsuccessful status, so such a response throws
        // NullPointerException here instead of producing a result.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        // A body of any other type makes this cast throw ClassCastException.
        Merchant2MerchantQrResponse qrResponse = (Merchant2MerchantQrResponse) body;
        return new MerchantTransferResults.MerchantResult.PendingSuccess(qrResponse);
    }
}
