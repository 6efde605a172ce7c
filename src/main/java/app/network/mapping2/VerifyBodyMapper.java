/*
 * An RxJava mapping function that turns a Retrofit Response into a VerificationResult.Success
 * holding its body. The shared INSTANCE keeps no state.
 */
package app.network.mapping2;

import app.createpassword.model.ForgotPasswordMerchantResponse;
import retrofit2.Response;

/* Wraps the body of a response in a success result. */
public final class VerifyBodyMapper<T, R> implements io.reactivex.functions.Function {

    public static final VerifyBodyMapper INSTANCE = new VerifyBodyMapper();

    @Override
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = apiResponse.body();
        // A missing body, which Retrofit gives for unsuccessful responses, throws a null-pointer
        // exception instead of producing a result. A body that is not a
        // ForgotPasswordMerchantResponse fails the cast.
        if (body == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        return new VerificationResult.Success((ForgotPasswordMerchantResponse) body);
    }
}
