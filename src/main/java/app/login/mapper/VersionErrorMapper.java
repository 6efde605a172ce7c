package app.login.mapper;

/**
 * Turns any non-null error into VersionFailure; a null argument ends by throwing.
 */
public final class VersionErrorMapper<T, R> implements t2.a.n.c {
    public static final VersionErrorMapper INSTANCE = new VersionErrorMapper<>();

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new AuthResults.VersionResult.VersionFailure(th);
        }
        v2.i.b.g.a("it");
        throw null;
    }
}
