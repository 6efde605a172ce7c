package app.login.mapper;

/**
 * Turns any non-null error into SignInFailure; a null argument ends by throwing.
 */
public final class SignInErrorMapper<T, R> implements t2.a.n.c {
    public static final SignInErrorMapper INSTANCE = new SignInErrorMapper<>();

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
