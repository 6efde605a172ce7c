/*
 * Fetches the terms-and-conditions lookup from the server and shows its first entry as HTML on a
 * settings screen. onCreate obtains the StateViewModel, and onViewCreated then uses it for two
 * jobs: it starts an Rx request whose Loading, Success or Error results are posted into
 * viewModel.results, and it observes that LiveData to switch the progress indicator and render the
 * text or report the error. The subscription is added to the view model's disposables.
 */
package com.a2a.madfooatcom.settings.termsandconditions.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.api.validation.TermsPostData
import app.network.api.DaoEndPoints
import app.network.result3.ApiResult
import app.client.core.features.terms.click.EmptyClickListener
import app.client.core.features.terms.viewmodel.StateViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TermsAndConditionsSettingFragment : AbstractBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_setting_terms_and_conditions, container, false)

    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onViewCreated reads it.
     */
    lateinit var viewModel: StateViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each request field is set through safe calls, so if a nested part is null, that value is
        // silently not set.
        val termsPostData = TermsPostData()
        termsPostData.a2ARequest?.footer?.signature = null
        termsPostData.a2ARequest?.header?.srvID = "GetLookUp"
        termsPostData.a2ARequest?.body?.lookUpName = "TermsCondition"
        Log.e("termsPostData", termsPostData.toString())
        // Emits Loading first, then Success with the response body or Error. A null body makes
        // `!!` throw inside map, and onErrorReturn turns that throw into Error too.
        val disposable = DaoEndPoints.termsAndConditions(termsPostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map<ApiResult.Result> { ApiResult.Result.Success(it.body()!!) }
            .onErrorReturn { ApiResult.Result.Error(it) }
            .startWith(ApiResult.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.results.postValue(it) }
        // Keep the subscription with the view model's disposables
        disposable.addTo(viewModel.disposables)

        // Bound to the view lifecycle, so updates stop when the view is destroyed. A null result
        // is ignored.
        viewModel.results.observe(
            viewLifecycleOwner
        ) { result: ApiResult.Result? ->
            result?.apply {
                // The progress indicator is shown only while Loading. Success and Error both hide
                // it.
                showProgress(result == ApiResult.Result.Loading)
                when (this){
                    is ApiResult.Result.Success -> {

                        val res = this.response
                        // Only the first termsCondition entry is shown. A missing or empty list
                        // leaves the text view unchanged.
                        if (!res.a2AResponse?.body?.termsCondition.isNullOrEmpty()){
                            val data = res.a2AResponse?.body?.termsCondition?.get(0)
                            // API 24 and above use the flags overload of fromHtml. Older versions
                            // use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                view.findViewById<AppCompatTextView>(R.id.mTermsAppCompatTextView).text = Html.fromHtml(
                                    data?.eDesc?.let { app.util.ViewUtils.localized(it, data.aDesc) }, Html.FROM_HTML_MODE_COMPACT
                                )
                            } else {
                                view.findViewById<AppCompatTextView>(R.id.mTermsAppCompatTextView).text = Html.fromHtml(
                                    data?.eDesc?.let { app.util.ViewUtils.localized(it, data.aDesc) }
                                )
                            }

                        }

                    }
                    is ApiResult.Result.Error -> {
                        // Errors go to mapPayError with a click listener that does nothing.
                        mapPayError(  EmptyClickListener.INSTANCE,this.throwable)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its results survive view recreation.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(StateViewModel::class.java)
    }
}
