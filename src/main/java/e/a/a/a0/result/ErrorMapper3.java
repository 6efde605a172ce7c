package e.a.a.a0.result;

/** Wraps an error in a failure result. */
public final class ErrorMapper3<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper3 INSTANCE = new ErrorMapper3<>();

    @Override
    public Object apply(Object o) {
        // Input that is not a Throwable fails here with ClassCastException.
        Throwable it = (Throwable) o;
        return new Outcomes.BranchResult.Failure(it);
    }
}
