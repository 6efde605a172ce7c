/*
 * Converts a Retrofit Response into DataResults.Result.Success holding its EditBeneficiaryResponse
 * body, as an RxJava Function with one shared stateless INSTANCE.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.EditBeneficiaryResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class EditBeneficiaryResponseMapper<T, R> implements Function {
    public static final EditBeneficiaryResponseMapper INSTANCE = new EditBeneficiaryResponseMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        EditBeneficiaryResponse body = (EditBeneficiaryResponse) response.body();
        return new DataResults.Result.Success(body);
    }
}
