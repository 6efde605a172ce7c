/*
 * Turns a successful Retrofit response into AccountResults.AccountResult.Success wrapping its
 * CustomerAccountResponse body; ErrorMapper builds the matching Failure from a Throwable.
 */
package app.account.state;

import app.account.dto.CustomerAccountResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AliasesBodyMapper<T, R> implements Function<T, R> {
    public static final AliasesBodyMapper<Response<CustomerAccountResponse>, AccountResults.AccountResult> INSTANCE = new AliasesBodyMapper<>();

    public final Object apply(Object obj) {
        Response it = (Response) obj;
        if (it != null) {
            Object obj2 = it.body();
            // Retrofit gives a null body for non-2xx responses. Such a response throws here
            // instead of wrapping null, so the stream carries an error rather than a Success.
            if (obj2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(obj2, "it.body()!!");
                return new AccountResults.AccountResult.Success((CustomerAccountResponse) obj2);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
