/*
 * Turns any Throwable into a VersionFailure value; the version-check stream passes it to
 * onErrorReturn so errors arrive as results.
 */
package app.login.mapper;

public final class VersionErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final VersionErrorMapper INSTANCE = new VersionErrorMapper<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new AuthResults.VersionResult.VersionFailure(th);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
