/*
 * Unwraps a Retrofit response carrying the dashboard data into a Success result that holds its
 * body. It is meant for an RxJava mapping step.
 */
package app.dashboard.rx;

import retrofit2.Response;

import com.a2a.madfooatcom.dashboard.model.DashboardResponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardResponseMapper<T, R> implements Function<T, R> {
    public static final DashboardResponseMapper<Response<DashboardResponse>, DashboardState.DashboardResult> INSTANCE = new DashboardResponseMapper<>();

    @Override
    public final Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse != null) {
            Object body = apiResponse.body();
            // Retrofit returns a null body for unsuccessful responses. That case throws a
            // NullPointerException instead of producing a result, and inside an RxJava operator it
            // reaches subscribers as an error.
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                return new DashboardState.DashboardResult.Success((DashboardResponse) body);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
