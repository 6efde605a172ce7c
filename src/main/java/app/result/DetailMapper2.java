package app.result;

import b3.x;

import app.fees.model.Person2MerchantResponse;

import v2.i.b.g;

/**
 * Maps exactly as DetailMapper does: a Person2MerchantResponse body becomes PageSuccess, null
 * throws.
 */
public final class DetailMapper2<T, R> implements t2.a.n.c<T, R> {
    public static final DetailMapper2 instance = new DetailMapper2();

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        if (response == null) {
            g.a("it");
            throw null;
        }
        Object body = response.b;
        if (body == null) {
            g.b();
            throw null;
        }

        g.a(body, "it.body()!!");
        // Any other body type throws ClassCastException.
        Person2MerchantResponse merchantResponse = (Person2MerchantResponse) body;
        return new MerchantTransferResults.PageResult.PageSuccess(merchantResponse);
    }
}
