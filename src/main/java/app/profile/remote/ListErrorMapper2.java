/*
 * Turns a non-null Throwable into ProfileRepository.ProfileFetchResult.Failure, matching the
 * Success values that ListBodyMapper2 builds. A null argument throws from the Kotlin null check.
 */
package app.profile.remote;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ListErrorMapper2<T, R> implements Function<T, R> {
  public static final ListErrorMapper2<Throwable, ProfileRepository.ProfileFetchResult> INSTANCE = new ListErrorMapper2<>();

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
