package app.mimevo.rx;

import v2.i.b.Intrinsics;

/**
 * Turns an error into a Failure value instead of rethrowing it; a null throwable throws.
 */
public final class ErrorResultMapper<T, R> implements t2.a.n.c {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new CategoryResult.Result2.Failure(throwable);
        }
        Intrinsics.a("it");
        throw null;
    }
}
