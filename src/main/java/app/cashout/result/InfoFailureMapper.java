package app.cashout.result;

import io.reactivex.functions.Function;

public final class InfoFailureMapper<T, R> implements Function {
    public static final InfoFailureMapper instance = new InfoFailureMapper();

    @Override
    public Object apply(Object item) {
        // Keeps the original throwable inside the Failure outcome for later handling.
        return new ConfirmResult.Outcome.Failure((Throwable) item);
    }
}
