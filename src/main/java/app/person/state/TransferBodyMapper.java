package app.person.state;

import b3.x;

import app.business.post.Person2BusinessResponse;

import v2.i.b.g;

/**
 * Maps the input's b to a Success result. A null input or a null b ends in a throw and never
 * produces a Failure.
 */
public final class TransferBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final TransferBodyMapper INSTANCE = new TransferBodyMapper();

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        if (it == null) {
            g.a("it");
            throw null;
        } else {
            Object body = it.b;
            if (body != null) {
                g.a(body, "it.body()!!");
                return new PersonBusinessState.BusinessResult.Success((Person2BusinessResponse) body);
            } else {
                g.b();
                throw null;
            }
        }
    }
}
