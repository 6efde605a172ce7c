/*
 * Unwraps an UpdateCustProfileResponse from a Retrofit Response into
 * ProfileRepository.UpdateProfileResult.Success, and OrderDetailErrorMapper builds the Failure
 * side. No result is built on null input.
 */
package app.profile.remote;

import a2a.custprofile.messages.UpdateCustProfileResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailBodyMapper<T, R> implements Function<T, R> {

    public static final OrderDetailBodyMapper INSTANCE = new OrderDetailBodyMapper();

    @Override
    public Object apply(Object obj) {
        Response it = (Response) obj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = it.body();
        // An unsuccessful Retrofit response has a null body, so it throws here. A body that is not
        // an UpdateCustProfileResponse fails the cast below with ClassCastException.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        UpdateCustProfileResponse bootstrapCustProfileResponse = (UpdateCustProfileResponse) body;

        return new ProfileRepository.UpdateProfileResult.Success(bootstrapCustProfileResponse);

    }
}
