/*
 * OkHttp interceptor that checks the device's active network before each request and lets the call
 * proceed only when one is usable. Otherwise it fails the call with NoConnectivityException
 * without sending anything.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.a2a.madfooatcom.application.network.common.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(private val mContext: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var result = false

        val manager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // for 23 api and newer
            val nw = manager.activeNetwork
            if (nw != null) {
                val actNw = manager.getNetworkCapabilities(nw)
                if (actNw != null) {
                    // A network counts as usable if it uses cellular or Wi-Fi transport or reports
                    // the internet capability, so an Ethernet network with the internet capability
                    // also passes.
                    result = (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                }
            }
        } else {
            // for pre 23 api
            val ni = manager.activeNetworkInfo
            if (ni != null) {
                if (ni.isConnected) {
                    result = true
                }
            }
        }

        if (result) {
            // The request is rebuilt through newBuilder without changes and passed down the chain.
            val builder = chain.request().newBuilder()
            return chain.proceed(builder.build())
        } else {
            throw NoConnectivityException()
        }
    }
}
