package unnamed;

import app.fees.result.BulkInquiryResult;
import t2.a.n.c;

/**
 * Maps a throwable to a BulkInquiryResult failure. Types 0 and 1 behave the same. A null throwable
 * or any other type throws.
 */
public final class ErrorResultMapper2<T, R> implements c {
    /**
     * Shared instances: the only state a mapper holds is its type.
     */
    public static final ErrorResultMapper2 MAPPER_ZERO = new ErrorResultMapper2<>(0);
    public static final ErrorResultMapper2 MAPPER_ONE = new ErrorResultMapper2<>(1);
    // Both variants wrap the error in a failure result
    public final int type;

    public ErrorResultMapper2(int i) {
        this.type = i;
    }

    @Override // t2.a.n.c
    public final Object apply(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Throwable th = (Throwable) obj;
            if (th != null) {
                return new BulkInquiryResult.Failure(th);
            } else {
                v2.i.b.g.a("it");
                throw null;
            }
        }
        Throwable th = (Throwable) obj;
        if (th != null) {
            return new BulkInquiryResult.Failure(th);
        } else {
            v2.i.b.g.a("it");
            throw null;
        }
    }
}
