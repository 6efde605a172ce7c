/*
 * Requests the terms and conditions text as a lookup and delivers each state of that request
 * through termsEvent. fetchTerms fills a TermsPostData and sends it through ApiClient. It then
 * maps network and response errors into a result value, and onCleared disposes the request.
 */
package app.registration.verifyidentity.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.api.validation.TermsPostData
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import app.network.rx2.ErrorMapper
import app.network.rx2.RegisterResponseTypes
import app.network.rx2.ResponseBodyMapper
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TermsViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    val termsRepository = RegisterResponseTypes()
    val termsEvent = SingleLiveEvent<RegisterResponseTypes.RegisterResponseResult>()
    fun fetchTerms() {
        // The `?.` chains leave the request unchanged wherever a nested part is null.
        val termsPostData = TermsPostData()
        termsPostData.a2ARequest?.footer?.signature = null
        termsPostData.a2ARequest?.header?.srvID = "GetLookUp"

        termsPostData.a2ARequest?.body?.lookUpName="TermsCondition"
        // Logs the whole request at error level.
        Log.e("termsPostData", termsPostData.toString())

        // onErrorReturn turns a failure into a RegisterResponseResult, so the stream ends normally
        // and observers get a result instead of an error. startWith makes Loading the first value
        // posted.
        val mobileRequest =
            ApiClient.processService
                .terms(
                    termsPostData
                ).mapNetworkErrors()
                .mapResponseErrors()
                .toFlowable().map(ResponseBodyMapper<retrofit2.Response<app.api.validation.TermsResponse>, RegisterResponseTypes.RegisterResponseResult>())
                .onErrorReturn(ErrorMapper<Throwable, RegisterResponseTypes.RegisterResponseResult>())
                .startWith(RegisterResponseTypes.RegisterResponseResult.Loading)

        // addTo adds the subscription to disposables
        mobileRequest
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            termsEvent.postValue(it)
        }
            .addTo(disposables)

    }

    /**
     * Disposes a terms request that is still pending.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
