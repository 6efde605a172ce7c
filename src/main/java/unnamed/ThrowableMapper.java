/*
 * RxJava mapping function that wraps a Throwable in an InquiryStates.Outcome.Failure. Both modes
 * run the same code, so FIRST_INSTANCE and SECOND_INSTANCE give equal results.
 */
package unnamed;

import app.billing.state.InquiryStates;
import io.reactivex.functions.Function;

public final class ThrowableMapper<T, R> implements Function {
    public static final ThrowableMapper FIRST_INSTANCE = new ThrowableMapper<>(0);
    public static final ThrowableMapper SECOND_INSTANCE = new ThrowableMapper<>(1);
    public final int mode;

    public ThrowableMapper(int i) {
        mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // A mode other than 0 or 1 fails with a NullPointerException.
                throw null;
            }
            Throwable throwable = (Throwable) obj;
            return new InquiryStates.Outcome.Failure(throwable);
        }
        Throwable throwable = (Throwable) obj;
        return new InquiryStates.Outcome.Failure(throwable);
    }
}
