/*
 * Wraps a non-null Throwable in ProfileRepository.ProfileFetchResult.Failure, the error
 * counterpart of ListBodyMapper's Success. Its INSTANCE is typed Throwable to ProfileFetchResult,
 * and a null argument throws.
 */
package app.profile.remote;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ListErrorMapper<T, R> implements Function<T, R> {
    public static final ListErrorMapper<Throwable, ProfileRepository.ProfileFetchResult> INSTANCE = new ListErrorMapper<>();

    @Override
    public Object apply(Object obj) {
        Throwable it = (Throwable) obj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new ProfileRepository.ProfileFetchResult.Failure(it);
    }
}
