/*
 * Maps a Retrofit Response to a State.Success whose value is the body cast to GenerateQrResponse.
 */
package app.qr.state;

import app.qr.model.GenerateQrResponse;

import retrofit2.Response;

import app.qr.state.State;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class QrDataMapper<T, R> implements Function<T, R> {
    public static final QrDataMapper INSTANCE = new QrDataMapper<>();

    @Override
    public Object apply(Object obj) {
        Response apiResponse = (Response) obj;
        if (apiResponse != null) {
            Object body = apiResponse.body();
            // Retrofit gives a null body() for an unsuccessful response, so that case throws a
            // NullPointerException here and never becomes a Success.
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
            // A body of any other class makes this cast throw ClassCastException.
            return new State.Success((GenerateQrResponse) body);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
