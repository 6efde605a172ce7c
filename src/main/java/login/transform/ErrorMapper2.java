package login.transform;

/** Wraps an error in a failure state. */
public final class ErrorMapper2<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper2 INSTANCE = new ErrorMapper2<>();

    @Override
    public Object apply(Object o) {
        // Input that is not a Throwable fails here with ClassCastException.
        Throwable it = (Throwable) o;
        return new SecondFactorResults.SecondFactorState.Failure(it);
    }
}
