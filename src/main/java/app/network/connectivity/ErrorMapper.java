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

import t2.a.h;
import t2.a.n.c;

// Maps network failures to the app's request exceptions; other errors pass through unchanged.
public final class ErrorMapper<T, R> implements c {

    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public Object apply(Object obj) {
        Object fromError;
        Throwable error = (Throwable) obj;
        // A refused connection and a missing connection both become NoRequestException, so callers
        // cannot tell them apart.
        if (error instanceof ConnectException) {
            fromError = h.a(new NoRequestException(error));
        } else if (error instanceof IllegalStateException) {
            fromError = h.a(new MapGsonException(error));
        } else if (error instanceof NoConnectivityException) {
            fromError = h.a(new NoRequestException(error));
        } else if (error instanceof SocketTimeoutException) {
            fromError = h.a(new TimeoutException(error));
        } else if (error instanceof UnknownHostException) {
            fromError = h.a(new ServerUnreachableException(error));
        } else if (error instanceof HttpException) {
            fromError = h.a(new HttpCallFailureException(error));
        } else {
            // Errors matching no branch keep their own type.
            fromError = h.a(error);
        }
        return fromError;
    }
}
