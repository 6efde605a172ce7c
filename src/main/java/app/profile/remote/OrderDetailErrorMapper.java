package app.profile.remote;

import t2.a.n.c;
import v2.i.b.g;

public final class OrderDetailErrorMapper<T, R> implements c {
  public static final OrderDetailErrorMapper INSTANCE = new OrderDetailErrorMapper();

  @Override
  public Object apply(Object obj) {
    // A null throwable never becomes an UpdateProfileResult.Failure, and other input types throw
    // ClassCastException.
    Throwable it = (Throwable) obj;
    if (it == null) {
      g.a("it");
      throw null;
    }
    return new ProfileRepository.UpdateProfileResult.Failure(it);
  }
}
