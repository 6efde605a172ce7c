package app.donations.mapper;

public final class ThrowableMapper implements io.reactivex.functions.Function {
    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

    @Override
    public Object apply(Object o) {
        // Any Throwable becomes a Failure; any other input fails the cast.
        Throwable e = (Throwable) o;
        return new DonationsResults.Result.Failure(e);
    }
}
