/*
 * Validates one Retrofit response by reading its body as a ResponseWrapper through a Gson round
 * trip. It then either returns the same response or throws an exception chosen by the header's
 * error code. A null body or any missing level of the header chain leaves the result null, which
 * ends in NounException. Unlike the list variant, codes 5021 and 1001 have their own outcomes.
 */
package app.network.connectivity;

import app.model.header.ResponseWrapper;

import retrofit2.Response;

import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.application.network.common.InvalidPIN;
import com.a2a.madfooatcom.application.network.common.InvalidPassword;
import com.a2a.madfooatcom.application.network.common.NONVerified;
import com.a2a.madfooatcom.application.network.common.NounException;
import com.a2a.madfooatcom.application.network.common.ResponseFailureException;
import com.a2a.madfooatcom.application.network.common.SessionTimeOut;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

// Throws the matching exception when the response header carries an error code.
public final class ResponseChecker<T, R> implements Function<T, R> {

    public static final ResponseChecker instance = new ResponseChecker();

    @Override
    public Object apply(Object obj) {
        ResponseWrapper.Response.Header header;
        ResponseWrapper wrapper;
        ResponseWrapper.Response response;
        Response apiResponse = (Response) obj;
        Gson mapper = new Gson();
        Class<ResponseWrapper> cls = ResponseWrapper.class;
        wrapper = mapper.fromJson(mapper.toJson(apiResponse.body()), cls);
        Result result = null;
        // response and header are assigned inside the condition, so each level is read only after
        // its parent is known to be non-null.
        if (!(wrapper == null || (response = wrapper.response) == null || (header = response.header) == null)) {
            result = header.result;
        }
        Integer errorCode = result != null ? result.errorCode : null;
        // 0 and -2 pass the response through
        if (errorCode != null && (errorCode.intValue() == 0 || errorCode.intValue() == -2)) {
            return apiResponse;
        }
        // Descriptions are checked before any code, so every code other than 0 and -2 needs both
        // eDesc and aDesc present. For example, 5021 with a null aDesc throws NounException
        // instead of returning.
        if (result == null || result.eDesc == null || result.aDesc == null) {
            throw new NounException(new Throwable("Noun Exception"));
        } else if (errorCode != null && errorCode.intValue() == 16) {
            throw new SessionTimeOut(new Throwable("Session Time Out"), result);
        } else if (errorCode != null && errorCode.intValue() == 9) {
            throw new InvalidPassword(new Throwable("Password fields"), result);
        } else if (errorCode != null && errorCode.intValue() == 10) {
            throw new InvalidPIN(new Throwable("PIN fields"), result);
        } else if (errorCode != null && errorCode.intValue() == 5021) {
            // Code 5021 returns the response just as a success does, but only after passing the
            // description check above.
            return apiResponse;
        } else {
            // 1001: not verified
            if (errorCode != null && errorCode.intValue() == 1001) {
                // NONVerified is built without the result, so a caller catching it gets no header
                // descriptions.
                throw new NONVerified(new Throwable("NONVerified"));
            }
            // Any other code, such as 3, throws ResponseFailureException carrying the result.
            throw new ResponseFailureException(new Throwable("Response Error"), result);
        }
    }
}
