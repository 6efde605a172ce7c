/*
 * Turns an error from the dashboard request stream into a Failure result that carries the
 * Throwable, so the error arrives downstream as an ordinary dashboard state.
 */
package app.dashboard.rx;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardErrorMapper<T, R> implements Function<T, R> {
    public static final DashboardErrorMapper<Throwable, DashboardState.DashboardResult> INSTANCE = new DashboardErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A null argument fails with a NullPointerException naming "it".
        if (th != null) {
            return new DashboardState.DashboardResult.Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
