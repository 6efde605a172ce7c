package app.history.result;

import b3.x;

import app.model.TransactionHistoryMerchantResponse;

import v2.i.b.g;

// Unwraps the response body into a success result.
public final class TransactionMapper<T, R> implements t2.a.n.c<T, R> {
    public static final TransactionMapper instance = new TransactionMapper();

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        if (response == null) {
            g.a("it");
            throw null;
        }
        Object body = response.b;
        // A null body throws rather than yielding a success result that wraps null.
        if (body == null) {
            g.b();
            throw null;
        }

        g.a(body, "it.body()!!");
        // A body of any other type throws ClassCastException here.
        TransactionHistoryMerchantResponse merchantResponse = (TransactionHistoryMerchantResponse) body;
        return new MerchantTransactionResults.MerchantResult.MerchantResponseSuccess(merchantResponse);
    }
}
