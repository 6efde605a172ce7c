package app.history.result;

import b3.x;

import com.a2a.madfooatcom.transaction.model.TransactionHistoryResponse;

import v2.i.b.g;

/**
 * Wraps a non-null TransactionHistoryResponse body as HistorySuccess; a null response or body
 * throws.
 */
public final class HistoryMapper<T, R> implements t2.a.n.c<T, R> {
    public static final HistoryMapper instance = new HistoryMapper();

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
        TransactionHistoryResponse historyResponse = (TransactionHistoryResponse) body;
        return new TransactionHistoryResults.HistoryResult.HistorySuccess(historyResponse);
    }
}
