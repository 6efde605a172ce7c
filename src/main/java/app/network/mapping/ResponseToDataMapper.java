/*
 * Maps a Retrofit Response to ApiResults.Result.Success wrapping its
 * AddBeneficiaryMerchantResponse body; a non-Response input throws ClassCastException at the cast.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.AddBeneficiaryMerchantResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class ResponseToDataMapper<T, R> implements Function {
    public static final ResponseToDataMapper INSTANCE = new ResponseToDataMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        AddBeneficiaryMerchantResponse body = (AddBeneficiaryMerchantResponse) response.body();
        return new ApiResults.Result.Success(body);
    }
}
