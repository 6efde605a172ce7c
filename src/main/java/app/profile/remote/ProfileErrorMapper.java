/*
 * Wraps a non-null Throwable in UploadOutcomes.UploadOutcome.Failure, so an upload error becomes a
 * value. A null argument throws.
 */
package app.profile.remote;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileErrorMapper<T, R> implements Function {
  public static final ProfileErrorMapper INSTANCE = new ProfileErrorMapper();

  @Override
  public Object apply(Object obj) {
    Throwable it = (Throwable) obj;
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return new UploadOutcomes.UploadOutcome.Failure(it);
  }
}
