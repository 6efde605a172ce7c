/*
 * Maps a Retrofit Response to RequestResults.Result.Success holding its
 * DeleteBeneficiariesResponse body, for RxJava map; the INSTANCE is stateless and shared.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.DeleteBeneficiariesResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class DeleteBeneficiariesResponseMapper<T, R> implements Function {
    public static final DeleteBeneficiariesResponseMapper INSTANCE = new DeleteBeneficiariesResponseMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        DeleteBeneficiariesResponse body = (DeleteBeneficiariesResponse) response.body();
        return new RequestResults.Result.Success(body);
    }
}
