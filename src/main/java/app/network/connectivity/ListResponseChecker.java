/*
 * Inspects a list of Retrofit responses and returns it unchanged when the first response's header
 * reports success. Otherwise it throws an exception chosen by the error code. Only element 0 is
 * examined, and an empty list fails with an index error before any checking. The body is
 * round-tripped through Gson so it can be read as a ResponseWrapper whatever its declared type.
 */
package app.network.connectivity;

import app.model.header.ResponseWrapper;

import retrofit2.Response;

import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.application.network.common.InvalidPIN;
import com.a2a.madfooatcom.application.network.common.InvalidPassword;
import com.a2a.madfooatcom.application.network.common.NounException;
import com.a2a.madfooatcom.application.network.common.ResponseFailureException;
import com.a2a.madfooatcom.application.network.common.SessionTimeOut;

import com.google.gson.Gson;

import java.util.List;

import io.reactivex.functions.Function;

// Checks the header of the first response in the list and throws the matching exception on an error code.
public final class ListResponseChecker<T, R> implements Function<T, R> {

    public static final ListResponseChecker instance = new ListResponseChecker();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Gson mapper = new Gson();
        Class<ResponseWrapper> cls = ResponseWrapper.class;
        // Serialising the body to JSON and parsing it back maps any body object onto the wrapper's
        // header fields. Fields absent from the JSON come back null.
        ResponseWrapper wrapper = mapper.fromJson(mapper.toJson(((Response) list.get(0)).body()), cls);
        ResponseWrapper.Response response = wrapper != null ? wrapper.response : null;
        ResponseWrapper.Response.Header header = response != null ? response.header : null;
        Result result = header != null ? header.result : null;
        Integer errorCode = result != null ? result.errorCode : null;
        // A missing wrapper, response, header, result or code leaves errorCode null. A null code
        // fails this test and falls into the throwing branch.
        if (!(errorCode != null && (errorCode.intValue() == 0 || errorCode.intValue() == -2))) {
            // The description check comes before any code check. For example, code 16 with a null
            // eDesc throws NounException, not SessionTimeOut.
            if (result == null || result.eDesc == null || result.aDesc == null) {
                throw new NounException(new Throwable("Noun Exception"));
            } else if (errorCode != null && errorCode.intValue() == 16) {
                throw new SessionTimeOut(new Throwable("Session Time Out"), result);
            } else if (errorCode != null && errorCode.intValue() == 9) {
                throw new InvalidPassword(new Throwable("Password fields"), result);
            } else if (errorCode != null && errorCode.intValue() == 10) {
                throw new InvalidPIN(new Throwable("PIN fields"), result);
            } else {
                throw new ResponseFailureException(new Throwable("Response Error"), result);
            }
        }
        return list;
    }
}
