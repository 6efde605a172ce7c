/*
 * Wraps a Throwable in a DonationsListResults Failure that carries it; the static instance holds
 * no state, so it can be shared.
 */
package app.donations.mapper;

public final class ErrorMapper implements io.reactivex.functions.Function {
    public static final io.reactivex.functions.Function<Throwable, DonationsListResults.Result> instance = new ErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable e = (Throwable) o;
        return new DonationsListResults.Result.Failure(e);
    }
}
