/*
 * Produces ProfileRepository.ProfileFetchResult.Success from a Retrofit Response whose body is a
 * NickNameResponse. Its logic matches ListBodyMapper step for step, and a null input or any other
 * body type throws.
 */
package app.profile.remote;

import a2a.custprofile.messages.NickNameResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ListBodyMapper2<T, R> implements Function<T, R> {

    public static final ListBodyMapper2<retrofit2.Response<a2a.custprofile.messages.NickNameResponse>, ProfileRepository.ProfileFetchResult> INSTANCE = new ListBodyMapper2<>();

    @Override
    public Object apply(Object obj) {
        Response it = (Response) obj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = it.body();
        // A missing body, which is what Retrofit returns for unsuccessful calls, throws a
        // null-pointer exception before any result is built.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        NickNameResponse profileData = (NickNameResponse) body;

        return new ProfileRepository.ProfileFetchResult.Success(profileData);

    }
}
