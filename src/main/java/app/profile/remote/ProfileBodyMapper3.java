package app.profile.remote;

import a2a.custprofile.messages.UpdateResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Turns a response with a non-null body into UploadOutcome.Success. The shared INSTANCE keeps no
 * state.
 */
public final class ProfileBodyMapper3<T, R> implements c<T, R> {

    public static final ProfileBodyMapper3 INSTANCE = new ProfileBodyMapper3();

    @Override
    public Object apply(Object obj) {
        x it = (x) obj;
        if (it == null) {
            g.a("it");
            throw null;
        }
        Object body = it.b;
        // A null body stops here instead of producing a Success.
        if (body == null) {
            g.b();
            throw null;
        }
        g.a(body, "it.body()!!");
        // Any other body type throws ClassCastException.
        UpdateResponse bootstrapCustProfileResponse = (UpdateResponse) body;

        return new UploadOutcomes.UploadOutcome.Success(bootstrapCustProfileResponse);

    }
}
