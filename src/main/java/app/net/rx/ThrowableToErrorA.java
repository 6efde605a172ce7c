/*
 * Converts a Throwable into a ServiceTypeFailure holding it, so the error reaches subscribers as a
 * value; a null input fails the Kotlin check.
 */
package app.net.rx;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableToErrorA<T, R> implements Function {
    public static final ThrowableToErrorA INSTANCE = new ThrowableToErrorA<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new ServiceTypeRepository.ServiceTypeResult.ServiceTypeFailure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
