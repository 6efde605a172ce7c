package app.login.mapper;

/**
 * Turns any non-null error into TokenFailure; a null argument never yields a result and ends by
 * throwing.
 */
public final class GenerateTokenJwtErrorMapper<T, R> implements t2.a.n.c {
    public static final GenerateTokenJwtErrorMapper INSTANCE = new GenerateTokenJwtErrorMapper<>();

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new AuthResults.TokenResult.TokenFailure(th);
        }
        v2.i.b.g.a("it");
        throw null;
    }
}
