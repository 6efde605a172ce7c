/*
 * Sends the final money transfer or payment request once the user confirms, copying the one-time
 * code and two consent flags held here into each request body. The screen fills otp, authorized
 * and consentGiven first, because sendMoney and requestPaymentIps read their values only when
 * called. Each call builds a post body, passes it through the shared network and response error
 * mappers on an IO thread, and posts results to its own SingleLiveEvent on the main thread. Every
 * subscription joins one CompositeDisposable, which is cleared with the view model.
 */
package com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import app.requestmoney.model.RequestMoneyPostData
import app.beneficiary.model.SendMoneyPostData
import app.fees.mapper.ApiResults
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.financialServices.moneytransfer.model.SendMoney
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class SendMoneyConfirmationViewModel : ViewModel() {

    private var repository: ApiResults = ApiResults()
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Gets EmptyResult as soon as sendMoney subscribes, followed by a SuccessResult or
     * FailureResult from the server call.
     */
    var sendMoneyResult: SingleLiveEvent<ApiResults.ResponseResult> = SingleLiveEvent()
    var requestPaymentResult: SingleLiveEvent<ApiResults.DetailResult> = SingleLiveEvent()

    /**
     * If a value is still unset when a request is built, null goes into the authenticate block.
     */
    val otp: SingleLiveEvent<String> = SingleLiveEvent()
    val authorized: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val consentGiven: SingleLiveEvent<Boolean> = SingleLiveEvent()

    enum class BeneficiaryType(val code: String) {
        Mobile("MOBL"), Alias("ALIAS"), Iban("IBAN")
    }

    /**
     * Requests a payment under the fixed service name RequestPaymentIPS; unlike sendMoney it sends
     * debtor alias, debtor value and servicer BIC, but no creditor account or totalAmount.
     */
    fun requestPaymentIps(sendMoney: SendMoney) {
        // Errors that reach onErrorReturn become a Failure value instead of ending the stream with
        // an error, and startWith emits EmptyDetailResult before the reply arrives.
        DaoEndPoints.requestMoney(RequestMoneyPostData().also {
            it.a2ARequest.header.serviceName = "RequestPaymentIPS"

            with(it.a2ARequest.body) {
                authenticate.pIN = otp.value
                authenticate.lWTD = authorized.value
                authenticate.lWPT = consentGiven.value

                transaction.amount = sendMoney.amount
                transaction.fullTTC = sendMoney.fullTTC

                with(custProfile) {
                    ddtrAccID = sendMoney.dbrtAccount
                    // Falls back to 0 when the session holds no customer profile.
                    subID = SessionHolder.profileStore.custProfile?.subID ?: 0
                    dbtrAlias = sendMoney.dbtrAlias
                    dbtrValue = sendMoney.dbtrValue
                    servicerBIC = sendMoney.serviceBic
                }
            }
        })
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<ApiResults.DetailResult> { ApiResults.DetailResult.Success(it.body()!!) }
                .onErrorReturn { ApiResults.DetailResult.Failure(it) }
                .startWith(ApiResults.DetailResult.EmptyDetailResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> requestPaymentResult.postValue(result) }
                .addTo(disposables)
    }

    /**
     * The header service name comes from the SendMoney model, not a fixed string, and the same
     * amount fills both amount and totalAmount.
     */
    fun sendMoney(sendMoney: SendMoney) {

        DaoEndPoints.sendMoney(SendMoneyPostData().also {
            it.a2ARequest.header.serviceName = sendMoney.serviceId

            with(it.a2ARequest.body) {
                authenticate.pIN = otp.value
                authenticate.lWTD = authorized.value
                authenticate.lWPT = consentGiven.value

                receiverProfile.cdtrAcct = sendMoney.cdtrAccount

                transaction.amount = sendMoney.amount
                transaction.totalAmount = sendMoney.amount
                transaction.fullTTC = sendMoney.fullTTC

                with(custProfile) {
                    ddtrAccID = sendMoney.dbrtAccount
                    subID = SessionHolder.profileStore.custProfile?.subID.toString()
                }
            }
        })
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<ApiResults.ResponseResult> { ApiResults.ResponseResult.SuccessResult(it.body()!!) }
                .onErrorReturn { ApiResults.ResponseResult.FailureResult(it) }
                .startWith(ApiResults.ResponseResult.EmptyResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> sendMoneyResult.postValue(result) }
                .addTo(disposables)
    }

    override fun onCleared() {
        // Disposing here stops a pending request from posting into LiveData after the screen has
        // gone.
        disposables.clear()
        super.onCleared()
    }
}
