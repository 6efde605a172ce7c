/*
 * Turns a Retrofit Response into a success outcome that holds its body cast to
 * PrivacyPolicyResponse.
 */
package app.client.core.features.privacy.result;

import auth.result.AuthResult;

import app.privacy.policy.model.PrivacyPolicyResponse;

import retrofit2.Response;

/** Wraps the body of a privacy policy response in a success outcome. */
public final class ResponseBodyMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        Object body = it.body();
        // Retrofit's body() is null for unsuccessful or empty responses; then the
        // NullPointerException below surfaces as an error instead of a success.
        if (body != null) {
            return new AuthResult.Outcome.Success((PrivacyPolicyResponse) body);
        }
        throw new NullPointerException();
    }
}
