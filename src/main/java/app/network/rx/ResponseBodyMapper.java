/*
 * Maps a Retrofit Response to TransferResults.Result.Success wrapping its UpdateResponse body; a
 * non-Response input fails the cast.
 */
package app.network.rx;

import a2a.custprofile.messages.UpdateResponse;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class ResponseBodyMapper<T, R> implements Function {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper<>();

    @Override
    public Object apply(Object value) {
        Response response = (Response) value;
        UpdateResponse body = (UpdateResponse) response.body();
        return new TransferResults.Result.Success(body);
    }
}
