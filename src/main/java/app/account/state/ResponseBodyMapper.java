/*
 * Unwraps a Retrofit response carrying AliasesResponseData into
 * AccountResults.OtherResult.Success; ErrorWrapper supplies the Failure side of the same result
 * type.
 */
package app.account.state;

import a2a.custprofile.messages.AliasesResponseData;
import retrofit2.Response;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyMapper<Response<AliasesResponseData>, AccountResults.OtherResult> INSTANCE = new ResponseBodyMapper<>();

    public final Object apply(Object obj) {
        Response it = (Response) obj;
        if (it != null) {
            Object obj2 = it.body();
            // A null body, which Retrofit returns for non-2xx responses, throws rather than
            // producing a Success holding null, so the stream delivers an error instead.
            if (obj2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(obj2, "it.body()!!");
                return new AccountResults.OtherResult.Success((AliasesResponseData) obj2);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
