/*
 * Converts a non-null Throwable into DocOutcomes.FetchOutcome.Failure, so an error reaches callers
 * as a value. The shared INSTANCE is typed Throwable to FetchOutcome.
 */
package app.profile.remote;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class GroupErrorMapper<T, R> implements Function<T, R> {

  public static final GroupErrorMapper<Throwable, DocOutcomes.FetchOutcome> INSTANCE = new GroupErrorMapper<>();

  @Override
  public Object apply(Object obj) {
    Throwable it = (Throwable) obj;
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return new DocOutcomes.FetchOutcome.Failure(it);
  }
}
