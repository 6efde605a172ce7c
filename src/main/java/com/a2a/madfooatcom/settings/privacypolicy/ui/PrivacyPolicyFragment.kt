/*
 * Shows the privacy policy in a WebView. When the view is created, it requests the PrivacyPolicy
 * lookup, follows the result stream through the view model, and loads the first returned policy
 * entry as HTML. onCreate must run first, because it fills the lateinit viewModel that
 * onViewCreated uses for both the request and the observation. The request chain's output goes to
 * a ViewModelObserver built on the view model, while the screen reacts only to viewModel.results:
 * it toggles progress for Loading, renders content on Success and hands Failure to mapPayError.
 */
package com.a2a.madfooatcom.settings.privacypolicy.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import auth.result.AuthResult
import app.client.core.features.privacy.result.ErrorMapper
import app.client.core.features.privacy.result.ResponseBodyMapper

import app.privacy.policy.model.PrivacyPolicyPostData

import app.network.api.ApiClient

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors

import app.client.core.features.privacy.click.EmptyClickListener
import app.client.core.features.privacy.viewmodel.StateViewModel
import app.client.core.features.privacy.viewmodel.ViewModelObserver
import io.reactivex.rxkotlin.addTo

import app.util.ViewUtils

class PrivacyPolicyFragment : AbstractBaseFragment() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StateViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new lookup is sent every time the view is created, including when a recreated view
        // comes back. Its subscription is added to the view model's disposables, not tied to the
        // view.
        viewModel.let {
            // The signature is cleared, and only the service id and lookup name are set. Safe
            // calls leave them unset if a2ARequest or its parts are null.
            val postData = PrivacyPolicyPostData().apply {
                a2ARequest?.footer?.signature = null
                a2ARequest?.header?.srvID = "GetLookUp"
                a2ARequest?.body?.lookUpName = "PrivacyPolicy"
            }
            // Network and response errors become a result value through onErrorReturn. The stream
            // therefore emits Loading first and then a Success or Failure outcome instead of
            // terminating with an error.
            val disposable = ApiClient.processService.privacyPolicy(postData).compose(
                mapNetworkErrors()
            ).compose(
                mapResponseErrors()
            )
                .toObservable()
                .map(ResponseBodyMapper.INSTANCE)
                .onErrorReturn(ErrorMapper.INSTANCE)
                .startWith(AuthResult.Outcome.Loading)
                .subscribeOn(
                    io.reactivex.schedulers.Schedulers.io()
                )
                .observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
                .subscribe(ViewModelObserver<Any>(it))
            disposable.addTo(it.disposables)
        }

        // LOAD_NO_CACHE makes the WebView load resources without using its cache. Images stay
        // enabled so pictures in the policy HTML are shown, and geolocation and initial focus are
        // turned off.
        requireView().findViewById<WebView>(R.id.WebView).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.WebView).settings.blockNetworkImage = false
        requireView().findViewById<WebView>(R.id.WebView).settings.loadsImagesAutomatically = true
        requireView().findViewById<WebView>(R.id.WebView).settings.setGeolocationEnabled(false)
        requireView().findViewById<WebView>(R.id.WebView).settings.setNeedInitialFocus(false)
        // The client returns true for every URL, so tapping a link in the policy leaves the page
        // unchanged.
        requireView().findViewById<WebView>(R.id.WebView).webViewClient = PrivacyPolicyWebViewClient()

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // for a recreated view. The Loading value emitted first turns the progress indicator on,
        // and any later value turns it off.
        viewModel.results.observe(viewLifecycleOwner, Observer { data ->
            data?.let {

                showProgress(data == AuthResult.Outcome.Loading)

                when (data) {
                    is AuthResult.Outcome.Success -> {

                        // Only the first policy entry is used. A null response, body or list gives
                        // null here, and the WebView then loads an empty string.
                        val privacyPolicy =
                            data.response.a2AResponse?.body?.privacyPolicy?.get(0)

                        // Both branches enable JavaScript and load the same HTML built by
                        // ViewUtils.localized from eDesc and aDesc. When privacyPolicy or eDesc is
                        // null, an empty page is loaded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            requireView().findViewById<WebView>(R.id.WebView).settings.javaScriptEnabled =
                                true
                            requireView().findViewById<WebView>(R.id.WebView)
                                .loadDataWithBaseURL(
                                    "",
                                    privacyPolicy?.let { p ->
                                        p.eDesc?.let { d -> ViewUtils.localized(d, p.aDesc) }
                                    } ?: "",
                                    "text/html",
                                    "UTF-8",
                                    ""
                                )
                        } else {
                            requireView().findViewById<WebView>(R.id.WebView).settings.setJavaScriptEnabled(
                                true
                            )
                            requireView().findViewById<WebView>(R.id.WebView).loadDataWithBaseURL(
                                "",
                                privacyPolicy?.let { p ->
                                    p.eDesc?.let { d -> ViewUtils.localized(d, p.aDesc) }
                                } ?: "",
                                "text/html",
                                "UTF-8",
                                ""
                            )
                        }

                    }
                    is AuthResult.Outcome.Failure -> {
                        // Failure carries the throwable produced by the error mapping. mapPayError
                        // receives it together with EmptyClickListener.INSTANCE.
                        mapPayError(EmptyClickListener.INSTANCE, data.throwable)
                    }
                }

            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so it and its results outlive configuration
        // changes for as long as the fragment lives.
        viewModel = ViewModelProviders.of(
            this,
            defaultViewModelProviderFactory
        ).get(StateViewModel::class.java)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
