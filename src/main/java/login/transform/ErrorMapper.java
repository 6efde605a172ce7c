package login.transform;

/** Wraps an error in a failure state. */
public final class ErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public Object apply(Object o) {
        // Input that is not a Throwable fails here with ClassCastException.
        Throwable it = (Throwable) o;
        return new AuthResults.AuthState.Failure(it);
    }
}
