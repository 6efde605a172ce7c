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
import e.g.a.d.k.b
import t2.a.l.b.AndroidSchedulers
import t2.a.m.CompositeDisposable
import t2.a.q.Schedulers

class TermsViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    val termsRepository = RegisterResponseTypes()
    val termsEvent = SingleLiveEvent<RegisterResponseTypes.RegisterResponseResult>()
    fun fetchTerms() {
        val termsPostData = TermsPostData()
        // The safe calls skip an assignment when a2ARequest or one of its parts is null.
        termsPostData.a2ARequest?.footer?.signature = null
        termsPostData.a2ARequest?.header?.srvID = "GetLookUp"

        termsPostData.a2ARequest?.body?.lookUpName="TermsCondition"
        Log.e("termsPostData", termsPostData.toString())

        // Loading is emitted first. onErrorReturn turns a failure into a result value, so errors
        // reach the subscriber as a value.
        val mobileRequest =
            ApiClient.processService
                .termsAndConditions(
                    termsPostData
                ).mapNetworkErrors()
                .mapResponseErrors()
                .toFlowable().map(ResponseBodyMapper())
                .onErrorReturn(ErrorMapper())
                .startWith(RegisterResponseTypes.RegisterResponseResult.Loading)

        // b.a adds the subscription to disposables
        b.a(mobileRequest
            .subscribeOn(Schedulers.b)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            termsEvent.postValue(it)
        }, disposables)

    }

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }
}
