package app.donations.mapper;

import b3.x;
import com.a2a.madfooatcom.donations.model.DonationsResponse;

public final class DonationsResponseMapper implements t2.a.n.c {
    public static final DonationsResponseMapper INSTANCE = new DonationsResponseMapper();

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        Object body = response.b;
        // A null body throws, so Success never holds null; a body of another type fails the cast.
        if (body == null) {
            throw new NullPointerException();
        }
        return new DonationsListResults.Result.Success((DonationsResponse) body);
    }
}
