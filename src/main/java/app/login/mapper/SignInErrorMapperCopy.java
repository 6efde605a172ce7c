package app.login.mapper;

/**
 * Turns any non-null error into SignInFailure; a null argument ends by throwing.
 */
public final class SignInErrorMapperCopy<T, R> implements t2.a.n.c {
    public static final SignInErrorMapperCopy INSTANCE = new SignInErrorMapperCopy<>();

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new AuthResults.SignInResult.SignInFailure(th);
        }
        v2.i.b.g.a("it");
        throw null;
    }
}
