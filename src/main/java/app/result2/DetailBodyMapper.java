package app.result2;

import b3.x;

import a2a.person2person.model.BeneficiaryMerchantResponse;

import v2.i.b.g;

/**
 * Casts b to BeneficiaryMerchantResponse before the null check, so a wrong type throws
 * ClassCastException. A null b ends in a throw, not a Failure.
 */
public final class DetailBodyMapper<T, R> implements t2.a.n.c<T, R> {
    public static final DetailBodyMapper INSTANCE;

    static {
        INSTANCE = new DetailBodyMapper();
    }

    @Override
    public Object apply(Object o) {
        x it = (x) o;
        if (it == null) {
            g.a("it");
            throw null;
        } else {
            BeneficiaryMerchantResponse body = (BeneficiaryMerchantResponse) it.b;
            if (body != null) {
                g.a(body, "it.body()!!");
                return new ApiResults.DetailState.Success(body);
            } else {
                g.b();
                throw null;
            }
        }
    }
}
