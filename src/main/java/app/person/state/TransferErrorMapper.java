/*
 * Turns any non-null Throwable into a PersonBusinessState.BusinessResult.Failure through the
 * shared INSTANCE Function; passing null throws.
 */
package app.person.state;

import kotlin.jvm.internal.Intrinsics;

public final class TransferErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final TransferErrorMapper INSTANCE = new TransferErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            return new PersonBusinessState.BusinessResult.Failure(it);
        }
    }
}
