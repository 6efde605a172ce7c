/*
 * Converts a Retrofit Response into a PageSuccess whose payload is the body cast to
 * Person2MerchantResponse; stateless, so the static instance is reused by all callers.
 */
package app.result;

import retrofit2.Response;

import app.fees.model.Person2MerchantResponse;

import kotlin.jvm.internal.Intrinsics;

public final class DetailMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final DetailMapper2 instance = new DetailMapper2();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = response.body();
        // An unsuccessful response has a null body in Retrofit, so it throws NullPointerException
        // here rather than producing a success.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        // Any other body type throws ClassCastException.
        Person2MerchantResponse merchantResponse = (Person2MerchantResponse) body;
        return new MerchantTransferResults.PageResult.PageSuccess(merchantResponse);
    }
}
