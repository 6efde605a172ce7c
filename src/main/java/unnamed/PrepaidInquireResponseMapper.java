/*
 * RxJava function that turns a Retrofit response into a PrepaidStates.Outcome.Success carrying the
 * PrepaidInquireResponse body. Modes 0 and 1 run the same code, so the two shared instances can be
 * swapped for each other.
 */
package unnamed;

import app.billing.state.PrepaidStates;
import com.a2a.madfooatcom.efawateercom.model.PrepaidInquireResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class PrepaidInquireResponseMapper<T, R> implements Function<T, R> {
    public static final PrepaidInquireResponseMapper FIRST_INSTANCE = new PrepaidInquireResponseMapper<>(0);
    public static final PrepaidInquireResponseMapper SECOND_INSTANCE = new PrepaidInquireResponseMapper<>(1);
    public final int mode;

    public PrepaidInquireResponseMapper(int i) {
        mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any other mode fails with a NullPointerException.
                throw null;
            }
            Response it = (Response) obj;
            Object body = it.body();
            // Retrofit returns a null body for a non-2xx response. Such a response raises a
            // NullPointerException via throwNpe instead of producing a Success with no data.
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            PrepaidInquireResponse inquireResponse = (PrepaidInquireResponse) body;
            return new PrepaidStates.Outcome.Success(inquireResponse);
        }
        // This is the mode 0 path, a copy of the mode 1 path: cast, null-check, then wrap.
        Response it = (Response) obj;
        Object body = it.body();
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        PrepaidInquireResponse inquireResponse = (PrepaidInquireResponse) body;
        return new PrepaidStates.Outcome.Success(inquireResponse);
    }
}
