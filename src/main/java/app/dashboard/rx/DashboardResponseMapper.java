package app.dashboard.rx;

import b3.x;

import com.a2a.madfooatcom.dashboard.model.DashboardResponse;

import t2.a.n.c;
import v2.i.b.g;

public final class DashboardResponseMapper<T, R> implements c<T, R> {
    public static final DashboardResponseMapper INSTANCE = new DashboardResponseMapper();

    @Override
    public final Object apply(Object obj) {
        x apiResponse = (x) obj;
        // A null response or a null b field ends in an exception, so only a present body becomes a
        // Success.
        if (apiResponse != null) {
            Object body = apiResponse.b;
            if (body != null) {
                g.a(body, "it.body()!!");
                return new DashboardState.DashboardResult.Success((DashboardResponse) body);
            }
            g.b();
            throw null;
        }
        g.a("it");
        throw null;
    }
}
