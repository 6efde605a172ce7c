/*
 * Wraps a non-null Throwable in a PersonBusinessState.BusinessResult.Failure through the shared
 * INSTANCE RxJava Function; a null argument throws instead.
 */
package app.person.state;

import kotlin.jvm.internal.Intrinsics;

public final class AccountErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final AccountErrorMapper INSTANCE = new AccountErrorMapper();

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
