package app.profile.remote;

import t2.a.n.c;
import v2.i.b.g;

public final class GroupErrorMapper<T, R> implements c {

  public static final GroupErrorMapper INSTANCE = new GroupErrorMapper();

  @Override
  public Object apply(Object obj) {
    // A null throwable never becomes a FetchOutcome.Failure, and other types throw
    // ClassCastException.
    Throwable it = (Throwable) obj;
    if (it == null) {
      g.a("it");
      throw null;
    }
    return new DocOutcomes.FetchOutcome.Failure(it);
  }
}
