/*
 * Wraps a non-null Throwable in ProfileRepository.UpdateProfileResult.Failure, the error
 * counterpart of OrderDetailBodyMapper. A null argument throws from the Kotlin check.
 */
package app.profile.remote;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailErrorMapper<T, R> implements Function {
  public static final OrderDetailErrorMapper INSTANCE = new OrderDetailErrorMapper();

  @Override
  public Object apply(Object obj) {
    Throwable it = (Throwable) obj;
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return new ProfileRepository.UpdateProfileResult.Failure(it);
  }
}
