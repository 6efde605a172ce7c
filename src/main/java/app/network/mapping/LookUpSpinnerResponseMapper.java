/*
 * Converts a Retrofit Response into ResultTypes.Outcome.Success holding its LookUpSpinnerResponse
 * body, for an RxJava map step; INSTANCE is shared.
 */
package app.network.mapping;

import app.api.validation.LookUpSpinnerResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class LookUpSpinnerResponseMapper<T, R> implements Function {
    public static final LookUpSpinnerResponseMapper INSTANCE = new LookUpSpinnerResponseMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        LookUpSpinnerResponse body = (LookUpSpinnerResponse) response.body();
        return new ResultTypes.Outcome.Success(body);
    }
}
