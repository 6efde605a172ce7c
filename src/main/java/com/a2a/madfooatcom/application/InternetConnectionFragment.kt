/*
 * Full-screen dialog that cannot be cancelled, shown when a request fails for lack of network. A
 * connectivity callback posts true from onAvailable and false from onLost into connectionState,
 * and that value shows or hides the retry button. Tapping retry calls the callback from the
 * navigation arguments and then dismisses. The network callback is registered in onCreateView and
 * unregistered in onDestroyView, while click subscriptions are cleared in onDestroy.
 */
package com.a2a.madfooatcom.application

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R

import app.base.InternetConnectionFragmentArgs

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_internet_connection.view.*

class InternetConnectionFragment : DialogFragment() {

    private val disposables = CompositeDisposable()

    // Holds no value until the first network callback, so the retry button keeps its layout
    // visibility until then.
    var connectionState = MutableLiveData<Boolean>()

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val navArgs: InternetConnectionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            inflater.inflate(R.layout.fragment_internet_connection, container, false)

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val callBack = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Uses postValue, not setValue, because these callbacks are not delivered on the
                // main thread.
                connectionState.postValue(true)

            }

            override fun onLost(network: Network) {
                connectionState.postValue(false)
            }
        }

        networkCallback = callBack

        // On API 24 and above it tracks the system default network. Below that it hears about
        // every network with internet capability, so one onLost hides the button even if another
        // such network remains.
        if (Build.VERSION.SDK_INT >= 24)
            connectivityManager.registerDefaultNetworkCallback(callBack)
        else
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callBack
            )


        connectionState.observe(
            viewLifecycleOwner,
            Observer { view.mRetryAppCompatButton.visibility = if (it) View.VISIBLE else View.GONE }
        )

        val disposable =
            view.mRetryAppCompatButton.clicks().subscribe {

                // When opened by showNoNetworkException, this callback is that fragment, whose
                // onExecute reruns its stored listener.
                navArgs.callback.onExecute()

                dismiss()

            }

        disposable.addTo(disposables)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        // The only way out is the retry button.
        isCancelable = false
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()

    }

    override fun onDestroyView() {
        networkCallback?.let {
            (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        // Cleared so that a later pass through onDestroyView does not unregister the same callback
        // again.
        networkCallback = null
        super.onDestroyView()
    }
}
