package app.net.rx;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a throwable to a BillFailure; a null input throws instead.
 */
public final class ThrowableToErrorK<T, R> implements c {
    public static final ThrowableToErrorK INSTANCE = new ThrowableToErrorK<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new BillRepository.BillResult.BillFailure(th);
        }
        g.a("it");
        throw null;
    }
}
