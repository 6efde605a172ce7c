package app.api.result;

import v2.i.b.g;

public final class ErrorMapperAlt<T, R> implements t2.a.n.c {
    public static final ErrorMapperAlt INSTANCE = new ErrorMapperAlt();

    @Override
    public Object apply(Object o) {
        // Every error becomes a Failure value holding the throwable, so the error is passed on as
        // a value instead of being rethrown.
        Throwable it = (Throwable) o;
        if (it == null) {
            g.a("it");
            throw null;
        }
        return new SignOutRepository.Result.Failure(it);
    }
}
