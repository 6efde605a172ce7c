/*
 * Submits a request to add a bill for the signed-in account and streams the outcome to the UI
 * through result. addBill picks a customer or a merchant request body depending on whether the
 * session holds a customer. It fills that body from the session profile and the caller's
 * arguments, then sends it to the matching endpoint. Each call emits Loading first, then either
 * the wrapped response body or the value that the branch's error mapper produces. Subscriptions
 * are collected in disposables and released in onCleared.
 */
package app.bill.viewmodel

import androidx.lifecycle.ViewModel
import app.client.core.efawateer.bill.repository.AddBillConfirmationRepository
import app.billing.request.AddBillMerchantPostData
import app.billing.request.AddBillPostData
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Enum
import io.reactivex.rxkotlin.addTo
import app.addbill.api.AddBillApi
import unnamed.ResultSelector
import unnamed.SessionHolder

class AddBillViewModel : ViewModel() {
    val addBillConfirmationRepository = AddBillConfirmationRepository()
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var result = SingleLiveEvent<AddBillConfirmationRepository.Result>()

    /**
     * Every call starts a new request and subscription, so two quick calls produce two independent
     * result streams that both post to result.
     */
    fun addBill(biller: Enum, billerSrvType: BillerSrvType, referenceNumber: String, nickname: String) {

        // Assigned exactly once in either branch, which lets it stay a val without an initializer
        // under Kotlin's definite-assignment rule.
        val mapped: io.reactivex.Observable<AddBillConfirmationRepository.Result>
        // Passed to onErrorReturn, so it turns any upstream error into a Result. The customer
        // branch uses ZERO and the merchant branch uses ONE.
        val errorMapper: ResultSelector
        // Customer accounts and merchant accounts use different request bodies
        if (SessionHolder.profileStore.customer != null) {

            val request = AddBillPostData()
            request.a2ARequest?.header?.srvID = "eFwatercom"
            request.a2ARequest?.body?.requestType = "AddBill"
            request.a2ARequest?.body?.custID = "${SessionHolder.profileStore.customer?.subID}"
            request.a2ARequest?.body?.billerCode = biller.code
            request.a2ARequest?.body?.serviceType = billerSrvType.code
            request.a2ARequest?.body?.billingNo = referenceNumber
            // The same referenceNumber fills both billingNo and billNo.
            request.a2ARequest?.body?.billNo = referenceNumber
            request.a2ARequest?.body?.idType = "NAT"
            // A missing nationality is sent as an empty string, whereas the name, phone, address
            // and e-mail fields below are passed through even when null.
            request.a2ARequest?.body?.nation = SessionHolder.profileStore.customer?.nationalityId ?: ""
            request.a2ARequest?.body?.country = "JO"
            request.a2ARequest?.body?.nickName = nickname
            request.a2ARequest?.body?.name = SessionHolder.profileStore.customer?.subscriberName
            request.a2ARequest?.body?.phone = SessionHolder.profileStore.customer?.mobileNumber
            request.a2ARequest?.body?.address = SessionHolder.profileStore.customer?.address
            request.a2ARequest?.body?.eMail = SessionHolder.profileStore.customer?.email
            // The status is turned into text through a string template rather than assigned
            // directly.
            request.a2ARequest?.body?.accStatus = "${SessionHolder.profileStore.customer?.status}"
            // The shared helpers map network and response errors, and the single response becomes
            // an Observable so startWith can put Loading in front of it. A null body makes the !!
            // in map throw, and that error then reaches errorMapper like any other.
            mapped = DaoEndPoints.addBill(request)
                .mapNetworkErrors()
                .mapResponseErrors()
                .toObservable()
                .map { AddBillApi.Result2.Success(it.body()!!) as AddBillConfirmationRepository.Result }
            errorMapper = ResultSelector.ZERO


        } else {

            val request = AddBillMerchantPostData()
            request.a2ARequest?.header?.srvID = "eFwatercom"
            request.a2ARequest?.body?.requestType = "AddBill"
            request.a2ARequest?.body?.OPID = "${SessionHolder.profileStore.merchant?.oPID}"
            request.a2ARequest?.body?.billerCode = biller.code
            request.a2ARequest?.body?.serviceType = billerSrvType.code
            request.a2ARequest?.body?.billingNo = referenceNumber
            request.a2ARequest?.body?.billNo = referenceNumber
            request.a2ARequest?.body?.idType = "NAT"
            request.a2ARequest?.body?.nation = SessionHolder.profileStore.merchant?.nationalityId ?: ""
            request.a2ARequest?.body?.country = "JO"
            request.a2ARequest?.body?.nickName = nickname
            request.a2ARequest?.body?.name = SessionHolder.profileStore.merchant?.merchantName
            request.a2ARequest?.body?.phone = SessionHolder.profileStore.merchant?.mobileNumber
            request.a2ARequest?.body?.address = SessionHolder.profileStore.merchant?.address
            request.a2ARequest?.body?.eMail = SessionHolder.profileStore.merchant?.email
            request.a2ARequest?.body?.accStatus = "${SessionHolder.profileStore.merchant?.status}"
            // Merchant requests go through the process service rather than DaoEndPoints, but the
            // pipeline after the call matches the customer branch.
            mapped = ApiClient.processService.addBillMerchant(request)
                .mapNetworkErrors()
                .mapResponseErrors()
                .toObservable()
                .map { AddBillApi.Result2.Success(it.body()!!) as AddBillConfirmationRepository.Result }
            errorMapper = ResultSelector.ONE
        }
        // The subscription runs on the IO scheduler and results arrive on the main thread. The
        // observer sees Loading first, then exactly one success or error result.
        val d = mapped
            .onErrorReturn(errorMapper)
            .startWith(AddBillConfirmationRepository.Result.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<AddBillConfirmationRepository.Result> {
                result.postValue(it)
            })

        // Registering the subscription lets onCleared dispose of a request that is still in
        // flight.
        d.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription but leaves the container usable.
        disposables.clear()
    }

}
