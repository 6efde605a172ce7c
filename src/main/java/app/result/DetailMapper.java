package app.result;

import b3.x;

import app.fees.model.Person2MerchantResponse;

import v2.i.b.g;

/**
 * Wraps a non-null Person2MerchantResponse body as PageSuccess; a null response or body throws.
 */
public final class DetailMapper<T, R> implements t2.a.n.c<T, R> {
    public static final DetailMapper instance = new DetailMapper();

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
