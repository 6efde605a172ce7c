package app.profile.remote;

import a2a.custprofile.messages.UpdateCustProfileResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response with a non-null body to UpdateProfileResult.Success. One stateless INSTANCE is
 * shared.
 */
public final class OrderDetailBodyMapper<T, R> implements c<T, R> {

    public static final OrderDetailBodyMapper INSTANCE = new OrderDetailBodyMapper();

    @Override
    public Object apply(Object obj) {
        x it = (x) obj;
        if (it == null) {
            g.a("it");
            throw null;
        }
        Object body = it.b;
        if (body == null) {
            g.b();
            throw null;
        }
        g.a(body, "it.body()!!");
        // Expects UpdateCustProfileResponse, not the UpdateResponse that the other profile mappers
        // cast to. Any other body type throws ClassCastException.
        UpdateCustProfileResponse bootstrapCustProfileResponse = (UpdateCustProfileResponse) body;

        return new ProfileRepository.UpdateProfileResult.Success(bootstrapCustProfileResponse);

    }
}
