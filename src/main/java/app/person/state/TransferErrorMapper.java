package app.person.state;

import v2.i.b.g;

/**
 * Wraps every non-null Throwable as a Failure result. A null input ends in a throw.
 */
public final class TransferErrorMapper<T, R> implements t2.a.n.c {
    public static final TransferErrorMapper INSTANCE = new TransferErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            g.a("it");
            throw null;
        } else {
            return new PersonBusinessState.BusinessResult.Failure(it);
        }
    }
}
