package app.profile.remote;

import t2.a.n.c;
import v2.i.b.g;

public final class ListErrorMapper2<T, R> implements c {
  public static final ListErrorMapper2 INSTANCE = new ListErrorMapper2();

  @Override
  public Object apply(Object obj) {
    // A null throwable never becomes a Failure. A non-Throwable input throws ClassCastException.
    Throwable it = (Throwable) obj;
    if (it == null) {
      g.a("it");
      throw null;
    }
    return new ProfileRepository.ProfileFetchResult.Failure(it);
  }
}
