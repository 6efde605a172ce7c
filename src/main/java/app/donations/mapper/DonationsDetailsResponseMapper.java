package app.donations.mapper;

import b3.x;
import com.a2a.madfooatcom.donations.model.DonationsDetialsResponse;

public final class DonationsDetailsResponseMapper implements t2.a.n.c {
    public static final DonationsDetailsResponseMapper INSTANCE = new DonationsDetailsResponseMapper();

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        Object body = response.b;
        // A null body throws here, so Success never wraps null; a body of any other type fails the
        // cast.
        if (body == null) {
            throw new NullPointerException();
        }
        return new DonationsDetailsResults.Result.Success((DonationsDetialsResponse) body);
    }
}
