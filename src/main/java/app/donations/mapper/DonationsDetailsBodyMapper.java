/*
 * Unwraps a Retrofit confirmation response into a DonationsResults Success that holds its body, so
 * the result carries only the parsed body.
 */
package app.donations.mapper;

import app.donations.model.DonationsConfirmationResponse;
import retrofit2.Response;

public final class DonationsDetailsBodyMapper implements io.reactivex.functions.Function {
    public static final io.reactivex.functions.Function<Response<DonationsConfirmationResponse>, DonationsResults.Result> instance = new DonationsDetailsBodyMapper();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        Object body = response.body();
        // Retrofit leaves body() null for unsuccessful or empty responses; throwing inside an
        // RxJava Function makes the stream emit this exception as an error instead of a value.
        if (body == null) {
            throw new NullPointerException();
        }
        return new DonationsResults.Result.Success((DonationsConfirmationResponse) body);
    }
}
