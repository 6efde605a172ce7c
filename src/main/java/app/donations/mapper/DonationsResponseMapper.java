/*
 * Unwraps a Retrofit donations list response into a DonationsListResults Success that holds the
 * parsed body.
 */
package app.donations.mapper;

import retrofit2.Response;
import com.a2a.madfooatcom.donations.model.DonationsResponse;

public final class DonationsResponseMapper implements io.reactivex.functions.Function {
    public static final io.reactivex.functions.Function<Response<DonationsResponse>, DonationsListResults.Result> instance = new DonationsResponseMapper();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        Object body = response.body();
        // Retrofit returns a null body for unsuccessful responses; throwing here makes RxJava emit
        // this exception as a stream error instead of a value.
        if (body == null) {
            throw new NullPointerException();
        }
        return new DonationsListResults.Result.Success((DonationsResponse) body);
    }
}
