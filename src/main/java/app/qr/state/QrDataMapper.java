package app.qr.state;

import app.qr.model.GenerateQrResponse;

import b3.Response;

import app.qr.state.State;

import t2.a.n.Function;

import v2.i.b.Intrinsics;

/**
 * Turns a Response into State.Success, holding its field b cast to GenerateQrResponse.
 */
public final class QrDataMapper<T, R> implements Function<T, R> {
    public static final QrDataMapper INSTANCE = new QrDataMapper<>();

    @Override
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse != null) {
            Object body = apiResponse.b;
            // A null b ends in throw null, so no Success ever holds a null body.
            if (body == null) {
                Intrinsics.b();
                throw null;
            }
            Intrinsics.a(body, "it.body()!!");
            return new State.Success((GenerateQrResponse) body);
        } else {
            Intrinsics.a("it");
            throw null;
        }
    }
}
