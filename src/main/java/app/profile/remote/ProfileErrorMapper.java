package app.profile.remote;

import t2.a.n.c;
import v2.i.b.g;

public final class ProfileErrorMapper<T, R> implements c {
  public static final ProfileErrorMapper INSTANCE = new ProfileErrorMapper();

  @Override
  public Object apply(Object obj) {
    // A null throwable never becomes a Failure. A non-Throwable input throws ClassCastException.
    Throwable it = (Throwable) obj;
    if (it == null) {
      g.a("it");
      throw null;
    }
    return new UploadOutcomes.UploadOutcome.Failure(it);
  }
}
