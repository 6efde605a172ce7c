/*
 * Converts a Retrofit Response into ResultTypes.State.Success holding its AddBeneficiaryResponse
 * body, for use as an RxJava map Function; the stateless INSTANCE serves every stream.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.AddBeneficiaryResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class AddBeneficiaryResponseMapper<T, R> implements Function {
    public static final AddBeneficiaryResponseMapper INSTANCE = new AddBeneficiaryResponseMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        AddBeneficiaryResponse body = (AddBeneficiaryResponse) response.body();
        return new ResultTypes.State.Success(body);
    }
}
