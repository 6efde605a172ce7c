/*
 * Wraps each Throwable it receives in a BillFailure result; null input is rejected by the Kotlin
 * null-parameter check.
 */
package app.net.rx;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableToErrorM<T, R> implements Function {
    public static final ThrowableToErrorM INSTANCE = new ThrowableToErrorM<>();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return new BillRepository.BillResult.BillFailure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
