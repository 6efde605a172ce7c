package app.profile.remote;

import a2a.custprofile.messages.NickNameResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response with a non-null body to ProfileFetchResult.Success. The shared INSTANCE keeps no
 * state.
 */
public final class ListBodyMapper<T, R> implements c<T, R> {

    public static final ListBodyMapper INSTANCE = new ListBodyMapper();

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
        // The body must be a NickNameResponse, or ClassCastException follows.
        NickNameResponse profileData = (NickNameResponse) body;

        return new ProfileRepository.ProfileFetchResult.Success(profileData);

    }
}
