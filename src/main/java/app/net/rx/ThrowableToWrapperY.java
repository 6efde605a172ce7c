package app.net.rx;

import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a throwable to a ServiceTypeFailure; a null input throws instead.
 */
public final class ThrowableToWrapperY<T, R> implements c {
    public static final ThrowableToWrapperY INSTANCE = new ThrowableToWrapperY<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new ServiceTypeRepository.ServiceTypeResult.ServiceTypeFailure(th);
        }
        g.a("it");
        throw null;
    }
}
