/*
 * Converts a Retrofit Response that holds a NickNameResponse into
 * ProfileRepository.ProfileFetchResult.Success. It follows the same steps as ListBodyMapper2: a
 * null response, a null body or a wrong body type throws.
 */
package app.profile.remote;

import a2a.custprofile.messages.NickNameResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ListBodyMapper<T, R> implements Function<T, R> {

    public static final ListBodyMapper<retrofit2.Response<a2a.custprofile.messages.NickNameResponse>, ProfileRepository.ProfileFetchResult> INSTANCE = new ListBodyMapper<>();

    @Override
    public Object apply(Object obj) {
        Response it = (Response) obj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = it.body();
        // Retrofit leaves the body null on unsuccessful responses, so those throw a null-pointer
        // exception here instead of producing a Success result.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        NickNameResponse profileData = (NickNameResponse) body;

        return new ProfileRepository.ProfileFetchResult.Success(profileData);

    }
}
