/*
 * Wraps a Throwable in a DonationsResults Failure that carries it; the static instance holds no
 * state, so it can be shared.
 */
package app.donations.mapper;

public final class ThrowableMapper implements io.reactivex.functions.Function {
    public static final io.reactivex.functions.Function<Throwable, DonationsResults.Result> instance = new ThrowableMapper();

    @Override
    public Object apply(Object o) {
        Throwable e = (Throwable) o;
        return new DonationsResults.Result.Failure(e);
    }
}
