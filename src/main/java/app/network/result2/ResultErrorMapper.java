package app.network.result2;

import t2.a.n.c;
import v2.i.b.g;

public final class ResultErrorMapper<T, R> implements c {

    public static final ResultErrorMapper INSTANCE = new ResultErrorMapper();

    @Override
    public Object apply(Object obj) {
        // A null input never becomes a Failure, and a non-Throwable input throws
        // ClassCastException.
        Throwable it = (Throwable) obj;
        if (it == null) {
            g.a("it");
            throw null;
        }
        return new ResultWrapper.Result.Failure(it);
    }
}
