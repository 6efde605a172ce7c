/*
 * Converts a Throwable into an AuthResult failure outcome that carries that same Throwable.
 */
package app.client.core.features.privacy.result;

import auth.result.AuthResult;

/** Wraps an error in a failure outcome. */
public final class ErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public Object apply(Object o) {
        // Raw Function input, so a non-Throwable argument throws ClassCastException.
        Throwable it = (Throwable) o;
        return new AuthResult.Outcome.Failure(it);
    }
}
