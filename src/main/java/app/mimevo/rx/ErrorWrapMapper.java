package app.mimevo.rx;

import v2.i.b.Intrinsics;

/**
 * Turns an error into a Failure value instead of rethrowing it; a null throwable throws.
 */
public final class ErrorWrapMapper<T, R> implements t2.a.n.c {
    public static final ErrorWrapMapper INSTANCE = new ErrorWrapMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            return new BillersListResult.Result2.Failure(throwable);
        }
        Intrinsics.a("it");
        throw null;
    }
}
