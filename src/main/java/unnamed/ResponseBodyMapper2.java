/*
 * Unwraps a Retrofit Response into an InquiryStates success that carries the parsed
 * PostpaidPayResponse body. The result is meant for an RxJava stream. The cases for index 0 and 1
 * are identical.
 */
package unnamed;

import app.billing.state.InquiryStates;
import app.billing.request.PostpaidPayResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

/**
 * Maps a response to a successful postpaid payment result holding its body.
 */
public final class ResponseBodyMapper2<T, R> implements Function<T, R> {
    /**
     * Shared stateless instances; apply only reads its argument, so both can be reused across
     * streams.
     */
    public static final ResponseBodyMapper2 ZERO = new ResponseBodyMapper2(0);
    public static final ResponseBodyMapper2 ONE = new ResponseBodyMapper2(1);
    public final int index;

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            case 0: {
                // The raw cast means that a value which is not a Response throws
                // ClassCastException before the null check.
                Response response = (Response) value;
                if (response == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // Retrofit returns a null body for non-2xx responses, so an HTTP error reaches the
                // throwNpe branch. It surfaces as a NullPointerException in the stream, not as a
                // success.
                Object body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // The body must deserialize to PostpaidPayResponse; any other type throws
                // ClassCastException here.
                PostpaidPayResponse payResponse = (PostpaidPayResponse) body;
                return new InquiryStates.Outcome.Success(payResponse);
            }
            case 1: {
                Response response = (Response) value;
                if (response == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                Object body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                PostpaidPayResponse payResponse = (PostpaidPayResponse) body;
                return new InquiryStates.Outcome.Success(payResponse);
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public ResponseBodyMapper2(int index) {
        this.index = index;
    }
}
