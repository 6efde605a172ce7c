/*
 * Unwraps a Retrofit donation details response into a DonationsDetailsResults Success that holds
 * its parsed body.
 */
package app.donations.mapper;

import retrofit2.Response;
import com.a2a.madfooatcom.donations.model.DonationsDetialsResponse;

public final class DonationsDetailsResponseMapper implements io.reactivex.functions.Function {
    public static final io.reactivex.functions.Function<Response<DonationsDetialsResponse>, DonationsDetailsResults.Result> instance = new DonationsDetailsResponseMapper();

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        Object body = response.body();
        // A null body, as Retrofit gives for unsuccessful responses, throws here, and RxJava sends
        // the exception downstream as an error instead of a Success.
        if (body == null) {
            throw new NullPointerException();
        }
        return new DonationsDetailsResults.Result.Success((DonationsDetialsResponse) body);
    }
}
