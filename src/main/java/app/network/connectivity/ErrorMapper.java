/*
 * Converts a thrown error into a failed RxJava Single that carries one of the app's request
 * exceptions, chosen by the error's class, with the original error kept as the cause. Anything
 * that matches no branch is re-emitted unchanged. The shared instance holds no state, so one
 * object serves all callers.
 */
package app.network.connectivity;

import com.a2a.madfooatcom.application.network.common.HttpCallFailureException;
import com.a2a.madfooatcom.application.network.common.MapGsonException;
import com.a2a.madfooatcom.application.network.common.NoConnectivityException;
import com.a2a.madfooatcom.application.network.common.NoRequestException;
import com.a2a.madfooatcom.application.network.common.ServerUnreachableException;
import com.a2a.madfooatcom.application.network.common.TimeoutException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import io.reactivex.Single;
import io.reactivex.functions.Function;

// Maps network failures to the app's request exceptions; other errors pass through unchanged.
public final class ErrorMapper<T, R> implements Function {

    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public Object apply(Object obj) {
        Object fromError;
        Throwable error = (Throwable) obj;
        // The checks run top to bottom and the first instanceof match wins. Both ConnectException
        // and NoConnectivityException lead to NoRequestException.
        if (error instanceof ConnectException) {
            fromError = Single.error(new NoRequestException(error));
        } else if (error instanceof IllegalStateException) {
            fromError = Single.error(new MapGsonException(error));
        } else if (error instanceof NoConnectivityException) {
            fromError = Single.error(new NoRequestException(error));
        } else if (error instanceof SocketTimeoutException) {
            fromError = Single.error(new TimeoutException(error));
        } else if (error instanceof UnknownHostException) {
            fromError = Single.error(new ServerUnreachableException(error));
        } else if (error instanceof HttpException) {
            fromError = Single.error(new HttpCallFailureException(error));
        } else {
            // Unmatched errors are also wrapped in Single.error, so the result is always a failed
            // Single and never a value or a thrown exception.
            fromError = Single.error(error);
        }
        return fromError;
    }
}
