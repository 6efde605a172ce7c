/*
 * RxJava mapping function that wraps a Throwable in a PrepaidStates.Outcome.Failure. Modes 0 and 1
 * run identical code, so FIRST_INSTANCE and SECOND_INSTANCE give the same result for the same
 * error.
 */
package unnamed;

import app.billing.state.PrepaidStates;
import io.reactivex.functions.Function;

public final class ErrorResponseMapper<T, R> implements Function {
    public static final ErrorResponseMapper FIRST_INSTANCE = new ErrorResponseMapper<>(0);
    public static final ErrorResponseMapper SECOND_INSTANCE = new ErrorResponseMapper<>(1);
    public final int mode;

    public ErrorResponseMapper(int i) {
        mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // A mode built outside the two constants fails with a NullPointerException.
                throw null;
            }
            Throwable throwable = (Throwable) obj;
            return new PrepaidStates.Outcome.Failure(throwable);
        }
        Throwable throwable = (Throwable) obj;
        return new PrepaidStates.Outcome.Failure(throwable);
    }
}
