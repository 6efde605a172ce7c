/*
 * Turns an error from the merchant request stream into a Failure result that carries the
 * Throwable, so subscribers receive it as a normal merchant state.
 */
package app.dashboard.rx;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class MerchantErrorMapper<T, R> implements Function<T, R> {
    public static final MerchantErrorMapper<Throwable, MerchantResponseState.MerchantResult> INSTANCE = new MerchantErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // A null argument fails with a NullPointerException naming "it".
        if (th != null) {
            return new MerchantResponseState.MerchantResult.Failure(th);
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
