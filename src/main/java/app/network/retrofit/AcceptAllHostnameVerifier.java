/*
 * Hostname verifier kept as a shared instance. It hands every check to the platform's default
 * HttpsURLConnection verifier and returns that verifier's answer unchanged.
 */
package app.network.retrofit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    public static final AcceptAllHostnameVerifier instance = new AcceptAllHostnameVerifier();

    @Override
    public final boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
