/*
 * Turns a Throwable into a CustomerFailure that carries it, so a stream can report the error as a
 * value; a null argument fails the Kotlin check.
 */
package app.net.rx;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableToEntityS<T, R> implements Function {
    public static final ThrowableToEntityS INSTANCE = new ThrowableToEntityS<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new CustomerRepository.CustomerResult.CustomerFailure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
