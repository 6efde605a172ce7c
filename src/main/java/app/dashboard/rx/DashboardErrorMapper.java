package app.dashboard.rx;

import t2.a.n.c;
import v2.i.b.g;

public final class DashboardErrorMapper<T, R> implements c {
    public static final DashboardErrorMapper INSTANCE = new DashboardErrorMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A null throwable ends in an exception; any other becomes a Failure.
        if (th != null) {
            return new DashboardState.DashboardResult.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
