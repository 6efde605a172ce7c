package e.a.a.a0.result;

/** Wraps an error in a failure result. */
public final class ErrorMapper2<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper2 INSTANCE = new ErrorMapper2<>();

    @Override
    public Object apply(Object o) {
        // Input that is not a Throwable fails here with ClassCastException.
        Throwable it = (Throwable) o;
        return new Outcomes.AtmResult.Failure(it);
    }
}
