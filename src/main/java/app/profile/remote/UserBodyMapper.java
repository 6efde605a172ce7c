/*
 * Maps a Retrofit Response with an UpdateResponse body into
 * ProfileRepository.ProfileSubmitResult.Success. UserErrorMapper builds the Failure counterpart.
 */
package app.profile.remote;

import a2a.custprofile.messages.UpdateResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UserBodyMapper<T, R> implements Function<T, R> {

    public static final UserBodyMapper INSTANCE = new UserBodyMapper();

    @Override
    public Object apply(Object obj) {
        Response it = (Response) obj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = it.body();
        // Retrofit returns a null body for unsuccessful responses, so those throw here. A body of
        // another type throws ClassCastException at the cast below.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        UpdateResponse bootstrapCustProfileResponse = (UpdateResponse) body;

        return new ProfileRepository.ProfileSubmitResult.Success(bootstrapCustProfileResponse);

    }
}
