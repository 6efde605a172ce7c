/*
 * An RxJava Function that turns a Retrofit Response into ApiResults.Result.Success carrying the
 * body, cast to AddBeneficiaryMerchantResponse.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.AddBeneficiaryMerchantResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class AddBeneficiaryMerchantResponseMapper<T, R> implements Function {
    /**
     * The mapper keeps no state, so one shared instance serves every caller.
     */
    public static final AddBeneficiaryMerchantResponseMapper INSTANCE = new AddBeneficiaryMerchantResponseMapper<>();

    @Override
    public Object apply(Object value) {
        // The raw Function receives Object, so any input other than a Response fails here with
        // ClassCastException.
        Response response = (Response) value;
        // body() is null on non-2xx responses, so ApiResults.Result.Success may wrap null.
        AddBeneficiaryMerchantResponse body = (AddBeneficiaryMerchantResponse) response.body();
        return new ApiResults.Result.Success(body);
    }
}
