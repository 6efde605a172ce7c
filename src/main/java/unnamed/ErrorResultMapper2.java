/*
 * Maps an error to a bulk-inquiry failure result for RxJava error handling. The two shared
 * instances behave the same way, each wrapping the throwable in BulkInquiryResult.Result.Failure.
 */
package unnamed;

import app.fees.result.BulkInquiryResult;
import io.reactivex.functions.Function;

public final class ErrorResultMapper2<T, R> implements Function {
    public static final ErrorResultMapper2 MAPPER_ZERO = new ErrorResultMapper2<>(0);
    public static final ErrorResultMapper2 MAPPER_ONE = new ErrorResultMapper2<>(1);
    // Both variants wrap the error in a failure result
    public final int type;

    public ErrorResultMapper2(int i) {
        this.type = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.type;
        if (i != 0) {
            // Types other than 0 and 1 throw a NullPointerException.
            if (i != 1) {
                throw null;
            }
            Throwable th = (Throwable) obj;
            // A null throwable makes the Kotlin parameter check throw instead of producing a
            // result.
            if (th != null) {
                return new BulkInquiryResult.Result.Failure(th);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        }
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new BulkInquiryResult.Result.Failure(th);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
