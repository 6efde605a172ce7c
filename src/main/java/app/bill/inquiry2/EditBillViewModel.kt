/*
 * Sends an edit-bill request for a registered bill, reports its progress and outcome to the UI,
 * and checks a nickname the user typed. editBill builds a customer request body when SessionHolder
 * holds a customer profile, and otherwise a merchant body filled from the merchant profile. Each
 * request goes through network and response error mapping and becomes Success or Failure, with
 * Loading emitted first. Results reach editBillEvent on the main thread. Subscriptions are
 * collected in disposables and ended in onCleared, while validateNickname sets nicknameValid and,
 * only on success, trimmedNickname.
 */
package app.bill.inquiry2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.fees.result.TransferResult
import app.billing.request.EditBillMerchantPostData
import app.billing.request.EditBillPostData
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient

import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import app.network.api.editMerchantBill
import unnamed.SessionHolder

class EditBillViewModel : ViewModel() {

    /**
     * Holds every editBill subscription so onCleared can end requests that are still pending.
     */
    private val disposables = CompositeDisposable()
    private val repository = TransferResult()

    /**
     * Receives Loading and then the Success or Failure for each editBill call.
     */
    var editBillEvent: SingleLiveEvent<TransferResult.Result> = SingleLiveEvent()
    val nicknameValid = MutableLiveData<Boolean>()
    /**
     * Written only when validation passes, so after a later failed check it still holds the last
     * valid nickname.
     */
    val trimmedNickname = MutableLiveData<String>()

    /**
     * Each call starts its own request, and the results of all requests flow into the same
     * editBillEvent.
     */
    fun editBill(bill: GetRegBillingResponse.A2AResponse.Body.Bill) {

        // Customer sessions and merchant sessions send different request bodies
        val postObservable = if (SessionHolder.profileStore.custProfile != null) {
            val body = EditBillPostData()
            // The a2ARequest, header and body are reached through safe calls, so if any of them is
            // null its assignments are skipped without error.
            body.a2ARequest?.header?.srvID = "eFwatercom"
            body.a2ARequest?.body?.requestType = "EditBill"
            body.a2ARequest?.body?.nation = "JO"
            body.a2ARequest?.body?.address = SessionHolder.profileStore.custProfile?.address
            body.a2ARequest?.body?.eMail = SessionHolder.profileStore.custProfile?.email
            body.a2ARequest?.body?.serviceType = bill.serviceType
            body.a2ARequest?.body?.nickName = bill.nickName
            body.a2ARequest?.body?.custID = SessionHolder.profileStore.custProfile?.subID
            body.a2ARequest?.body?.billingNo = bill.billingNo
            // The bill's billingNo fills both billingNo and billNo, and its nickName fills both
            // nickName and name.
            body.a2ARequest?.body?.billNo = bill.billingNo
            body.a2ARequest?.body?.idType = "NAT"
            body.a2ARequest?.body?.name = bill.nickName
            body.a2ARequest?.body?.billerCode = bill.billerCode
            body.a2ARequest?.body?.phone = SessionHolder.profileStore.custProfile?.mobileNumber
            // If status is null, Kotlin's nullable toString sends the text "null".
            body.a2ARequest?.body?.accStatus = SessionHolder.profileStore.custProfile?.status.toString()
            body.a2ARequest?.body?.iD = SessionHolder.profileStore.custProfile?.nationalityId

            // A null response body makes body()!! throw inside map, and onErrorReturn turns that
            // and any mapped error into Failure, so the stream never ends with an error.
            ApiClient.processService.editBill(body).mapNetworkErrors()
                .mapResponseErrors()
                .toFlowable().map<TransferResult.Result> { TransferResult.Result.Success(it.body()!!) }
                .onErrorReturn { TransferResult.Result.Failure(it) }
        } else {
            val body = EditBillMerchantPostData()
            body.a2ARequest?.header?.srvID = "eFwatercom"
            body.a2ARequest?.body?.requestType = "EditBill"
            body.a2ARequest?.body?.nation = "JO"
            body.a2ARequest?.body?.address = SessionHolder.profileStore.merchantCustProfile?.address
            body.a2ARequest?.body?.eMail = SessionHolder.profileStore.merchantCustProfile?.email
            body.a2ARequest?.body?.serviceType = bill.serviceType
            body.a2ARequest?.body?.nickName = bill.nickName
            // The merchant body carries the operator id where the customer body carries custID.
            body.a2ARequest?.body?.opId = SessionHolder.profileStore.merchantCustProfile?.oPID
            body.a2ARequest?.body?.billingNo = bill.billingNo
            body.a2ARequest?.body?.billNo = bill.billingNo
            body.a2ARequest?.body?.idType = "NAT"
            body.a2ARequest?.body?.name = bill.nickName
            body.a2ARequest?.body?.billerCode = bill.billerCode
            body.a2ARequest?.body?.phone = SessionHolder.profileStore.merchantCustProfile?.mobileNumber
            body.a2ARequest?.body?.accStatus = SessionHolder.profileStore.merchantCustProfile?.status.toString()
            body.a2ARequest?.body?.iD = SessionHolder.profileStore.merchantCustProfile?.nationalityId

            ApiClient.processService.editMerchantBill(body).mapNetworkErrors()
                .mapResponseErrors()
                .toFlowable().map<TransferResult.Result> { TransferResult.Result.Success(it.body()!!) }
                .onErrorReturn { TransferResult.Result.Failure(it) }
        }

        // startWith puts Loading ahead of the single outcome, subscribeOn(io) keeps the call off
        // the main thread, and observeOn delivers on the main thread.
        val flowableSubscription = postObservable
            .startWith(TransferResult.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { fund ->
                editBillEvent.postValue(fund)
            })

        disposables.add(flowableSubscription)
    }


    fun validateNickname(nickname: String) {

        // The nickname must have at least five characters after trimming, so "  abcd " trims to
        // length 4 and is rejected, while "abcde" passes.
        if (nickname.isEmpty() || nickname.trim().length <= 4)
            nicknameValid.value = false
        else {
            nicknameValid.value = true
            trimmedNickname.value = nickname.trim()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes all held subscriptions, so no result is posted after the ViewModel is cleared.
        disposables.clear()
    }

}
