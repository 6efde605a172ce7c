/*
 * Wraps a non-null Throwable in DocOutcomes.SubmitOutcome.Failure, so a failed submit becomes a
 * value. A null argument throws from the Kotlin null check.
 */
package app.profile.remote;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ItemErrorMapper<T, R> implements Function {
  public static final ItemErrorMapper INSTANCE = new ItemErrorMapper();

  @Override
  public Object apply(Object obj) {
    Throwable it = (Throwable) obj;
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return new DocOutcomes.SubmitOutcome.Failure(it);
  }
}
