package app.history.result;

import b3.x;

import a2a.custprofile.messages.UpdateResponse;

import v2.i.b.g;

/**
 * Wraps a non-null UpdateResponse body as DetailSuccess; a null response or body throws.
 */
public final class ProfileMapper<T, R> implements t2.a.n.c<T, R> {
    public static final ProfileMapper instance = new ProfileMapper();

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        if (response == null) {
            g.a("it");
            throw null;
        }
        Object body = response.b;
        if (body == null) {
            g.b();
            throw null;
        }

        g.a(body, "it.body()!!");
        // Any other body type throws ClassCastException.
        UpdateResponse updateResponse = (UpdateResponse) body;
        return new TransactionHistoryResults.DetailResult.DetailSuccess(updateResponse);
    }
}
