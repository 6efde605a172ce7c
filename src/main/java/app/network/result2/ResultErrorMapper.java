/*
 * Wraps any non-null Throwable in ResultWrapper.Result2.Failure, so an error becomes an ordinary
 * result value. A null argument throws from the Kotlin null check.
 */
package app.network.result2;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResultErrorMapper<T, R> implements Function {

    public static final ResultErrorMapper INSTANCE = new ResultErrorMapper();

    @Override
    public Object apply(Object obj) {
        Throwable it = (Throwable) obj;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new ResultWrapper.Result2.Failure(it);
    }
}
