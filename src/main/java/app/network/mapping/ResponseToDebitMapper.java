/*
 * Converts a Retrofit Response into RequestResults.Outcome.Success holding its
 * GetBeneficiaryResponse body, as an RxJava Function with a shared INSTANCE.
 */
package app.network.mapping;

import a2a.beneficiary.merchant.GetBeneficiaryResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class ResponseToDebitMapper<T, R> implements Function {
    public static final ResponseToDebitMapper INSTANCE = new ResponseToDebitMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        GetBeneficiaryResponse body = (GetBeneficiaryResponse) response.body();
        return new RequestResults.Outcome.Success(body);
    }
}
