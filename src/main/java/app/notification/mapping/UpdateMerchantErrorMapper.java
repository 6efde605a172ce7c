package app.notification.mapping;

import v2.i.b.g;

/**
 * Wraps a non-null Throwable in an UpdateNotificationResult MerchantState Failure. A null argument
 * ends in throw null.
 */
public final class UpdateMerchantErrorMapper<T, R> implements t2.a.n.c {
    public static final UpdateMerchantErrorMapper INSTANCE = new UpdateMerchantErrorMapper();

    @Override // t2.a.n.c
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new UpdateNotificationResult.MerchantState.Failure(th);
        }
        g.a("it");
        throw null;
    }
}
