/*
 * Wraps any Throwable from an RxJava stream in ApiResults.Result.Failure; the shared INSTANCE
 * keeps no state between calls.
 */
package app.network.mapping;

import io.reactivex.functions.Function;

public final class ApiResultsErrorMapper<T, R> implements Function {
    public static final ApiResultsErrorMapper INSTANCE = new ApiResultsErrorMapper<>();

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        return new ApiResults.Result.Failure(error);
    }
}
