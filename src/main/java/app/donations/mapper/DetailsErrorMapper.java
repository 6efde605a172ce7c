/*
 * Wraps a Throwable in a DonationsDetailsResults Failure that carries it; the static instance
 * holds no state, so it can be shared.
 */
package app.donations.mapper;

public final class DetailsErrorMapper implements io.reactivex.functions.Function {
    public static final io.reactivex.functions.Function<Throwable, DonationsDetailsResults.Result> instance = new DetailsErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable e = (Throwable) o;
        return new DonationsDetailsResults.Result.Failure(e);
    }
}
