/*
 * Maps a Retrofit Response to ResultSets.Status.Success wrapping its
 * GetBeneficiaryMerchantResponse body; inputs other than a Response fail the cast with
 * ClassCastException.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.GetBeneficiaryMerchantResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class GetBeneficiaryMerchantResponseMapper<T, R> implements Function {
    public static final GetBeneficiaryMerchantResponseMapper INSTANCE = new GetBeneficiaryMerchantResponseMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        GetBeneficiaryMerchantResponse body = (GetBeneficiaryMerchantResponse) response.body();
        return new ResultSets.Status.Success(body);
    }
}
