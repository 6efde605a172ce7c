/*
 * Maps a Retrofit Response to ResultSets.Result.Success wrapping its
 * DeleteBeneficiariesMerchantResponse body; a value that is not a Response fails the cast with
 * ClassCastException.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.DeleteBeneficiariesMerchantResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class DeleteBeneficiariesMerchantResponseMapper<T, R> implements Function {
    public static final DeleteBeneficiariesMerchantResponseMapper INSTANCE = new DeleteBeneficiariesMerchantResponseMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        DeleteBeneficiariesMerchantResponse body = (DeleteBeneficiariesMerchantResponse) response.body();
        return new ResultSets.Result.Success(body);
    }
}
