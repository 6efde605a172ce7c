package app.donations.mapper;

import app.donations.model.DonationsConfirmationResponse;
import b3.x;

public final class DonationsDetailsBodyMapper implements t2.a.n.c {
    public static final DonationsDetailsBodyMapper INSTANCE = new DonationsDetailsBodyMapper();

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        Object body = response.b;
        // A null body throws here, so no Success ever holds null; a body of another type fails the
        // cast.
        if (body == null) {
            throw new NullPointerException();
        }
        return new DonationsResults.Result.Success((DonationsConfirmationResponse) body);
    }
}
