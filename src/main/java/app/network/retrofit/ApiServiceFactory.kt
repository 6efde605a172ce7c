/*
 * Builds Retrofit API clients whose calls return RxJava 2 types and whose bodies are mapped with
 * Gson. createService makes a fresh Retrofit and OkHttpClient on every call, so nothing is shared
 * between services. The client logs traffic and fails fast with NoConnectivityException when the
 * device is offline. It waits up to two minutes to connect and up to two minutes to read.
 */
package app.network.retrofit

import app.network.connectivity.NetworkConnectivityInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.a2a.madfooatcom.application.MyApp
import com.google.gson.Gson
import okhttp3.logging.HttpLoggingInterceptor
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

class ApiServiceFactory {

    fun <T> createService(claz: Class<T>): T {
        val builder: Retrofit.Builder = Retrofit.Builder()
        // The setting madfooatcom.baseUrl points the app at another server, such as a local stand-in.
        val baseUrl = HttpUrl.get(System.getProperty("madfooatcom.baseUrl", "https://api.example//Global.eWalletAPIEncryption/"))
        // HttpUrl.get throws on a malformed value, so a bad system property makes service creation
        // fail.
        builder.baseUrl(baseUrl)

        // Add in the call adapter
        val callAdapterFactory = RxJava2CallAdapterFactory.create()
        builder.addCallAdapterFactory(callAdapterFactory)

        // Add in the deserializers
        val gson = Gson()
        builder.addConverterFactory(GsonConverterFactory.create(gson))

        val okBuilder = getClient()
        builder.client(okBuilder)

        // Create the retrofit objects.
        val retrofit: Retrofit = builder.build()

        // Validate the API interface
        return retrofit.create(claz)
    }

    private fun getClient(): OkHttpClient {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates. The first of its trust managers is cast to X509TrustManager
            // for OkHttp below.
            trustManagerFactory.init(null as KeyStore?)
            val trustAllCerts: Array<TrustManager> = trustManagerFactory.trustManagers
            // Install the platform trust manager
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            // Create an ssl socket factory with this trust manager
            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(
                /* sslSocketFactory = */
                sslSocketFactory,
                /* trustManager = */
                trustAllCerts[0] as X509TrustManager
            )
            builder.connectTimeout(2, TimeUnit.MINUTES);
            builder.readTimeout(2, TimeUnit.MINUTES);
            val intercept = HttpLoggingInterceptor()
            // Interceptors run in the order they are added, so the logging interceptor sees each
            // request first and the connectivity check runs after it.
            builder.addInterceptor(
                intercept
            )
            // A missing application context throws here, and the catch below wraps it, like any
            // other setup error, in a RuntimeException.
            builder.addInterceptor(
                NetworkConnectivityInterceptor(
                    MyApp.appContext ?: throw NullPointerException()
                )
            )

            builder.hostnameVerifier { hostname, session ->
                val hv = AcceptAllHostnameVerifier.instance
                hv.verify(hostname, session)
            }

            builder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
