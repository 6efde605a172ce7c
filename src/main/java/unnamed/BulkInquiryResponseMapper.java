/*
 * Unwraps a Retrofit Response into a BulkInquiryResult success that carries the parsed
 * BulkInquiryResponse body. The result is meant for an RxJava stream. The cases for index 0 and 1
 * are identical.
 */
package unnamed;

import app.fees.result.BulkInquiryResult;
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

/**
 * Maps a response to a successful bulk inquiry result holding its body.
 */
public final class BulkInquiryResponseMapper<T, R> implements Function<T, R> {
    /**
     * Shared stateless instances; either one can be reused across streams because apply only reads
     * its argument.
     */
    public static final BulkInquiryResponseMapper ZERO = new BulkInquiryResponseMapper(0);
    public static final BulkInquiryResponseMapper ONE = new BulkInquiryResponseMapper(1);
    public final int index;

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            case 0: {
                // The raw cast means that a value which is not a Response throws
                // ClassCastException before any null check.
                Response response = (Response) value;
                if (response == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // Retrofit returns a null body for non-2xx responses, so an HTTP error reaches the
                // throwNpe branch below. It surfaces as a NullPointerException in the stream, not
                // as a success.
                Object body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
                // The body must deserialize to BulkInquiryResponse; any other body type throws
                // ClassCastException here.
                BulkInquiryResponse inquiryResponse = (BulkInquiryResponse) body;
                return new BulkInquiryResult.Result.Success(inquiryResponse);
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
                BulkInquiryResponse inquiryResponse = (BulkInquiryResponse) body;
                return new BulkInquiryResult.Result.Success(inquiryResponse);
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public BulkInquiryResponseMapper(int index) {
        this.index = index;
    }
}
