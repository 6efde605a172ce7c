/*
 * Converts a Retrofit Response into ItemResults.Result.Success wrapping its
 * EditBeneficiaryMerchantResponse body; a non-Response input throws ClassCastException at the
 * cast.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.EditBeneficiaryMerchantResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class EditBeneficiaryMerchantResponseMapper<T, R> implements Function {
    public static final EditBeneficiaryMerchantResponseMapper INSTANCE = new EditBeneficiaryMerchantResponseMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        EditBeneficiaryMerchantResponse body = (EditBeneficiaryMerchantResponse) response.body();
        return new ItemResults.Result.Success(body);
    }
}
