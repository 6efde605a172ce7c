package app.net.rx;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a throwable to a CustomerFailure; a null input throws instead.
 */
public final class ThrowableToEntityS<T, R> implements c {
    public static final ThrowableToEntityS INSTANCE = new ThrowableToEntityS<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new CustomerRepository.CustomerResult.CustomerFailure(th);
        }
        g.a("it");
        throw null;
    }
}
