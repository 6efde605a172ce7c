/*
 * Builds transfer requests from caller arguments, session data and three shared event fields,
 * sends them through ApiClient.processService and turns each response into result states for the
 * screen. Each submit call copies the current remarks, isLoading and isSelected values into the
 * request's authenticate block, so those fields should be set before the call. Every stream starts
 * with a Loading state, maps success and failure to result objects off the main thread, and posts
 * them on the main thread. All subscriptions are collected in one CompositeDisposable, which
 * onCleared clears.
 */
package app.fees.calc

import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import io.reactivex.rxkotlin.addTo as bind
import app.fees.model.Merchant2MerchantPostData
import app.fees.model.Merchant2MerchantQrPostData
import app.fees.model.Person2MerchantPostData
import app.result.DetailMapper
import app.result.DetailMapper2
import app.result.ErrorMapper4
import app.result.ErrorMapper5
import app.result.ErrorMapper6
import app.result.ReceiptMapper
import app.result.ResultTypes
import app.result.MerchantTransferResults
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class TransferViewModel:ViewModel()
{

    val repository = ResultTypes()


    /**
     * Holds every request subscription this model makes, so clearing it in onCleared stops results
     * from being posted once the model is gone.
     */
    var disposables = CompositeDisposable()
    /**
     * Both branches of submitTransfer post here: first Loading, then one mapped success or error
     * state.
     */
    var qrResult = SingleLiveEvent<MerchantTransferResults.PageResult>()

    /**
     * Only submitQrTransfer posts here.
     */
    var transferResult = SingleLiveEvent<MerchantTransferResults.MerchantResult>()

    /**
     * Its value is sent as the request's pin field, or an empty string when unset.
     */
    val remarks = SingleLiveEvent<String>()

    /**
     * isSelected and isLoading are sent as the lwtd and lwpt flags; an unset value is sent as
     * false.
     */
    val isSelected = SingleLiveEvent<Boolean>()
    val isLoading = SingleLiveEvent<Boolean>()


    /**
     * EmptyText.text picks the request type: "0" sends a person-to-merchant request and "1" a
     * merchant-to-merchant one. Any other value sends nothing and posts no state.
     */
    fun submitTransfer(merchantID: String, alis:String, amount:String, srvId:String){

        // These locals shadow the fields of the same names, so each value is read once, at call
        // time.
        val ac = EmptyText.text
        val remarks = remarks.value
        val isLoading = isLoading.value
        val isSelected = isSelected.value


        when(ac){

            "0" -> {
                // Every assignment uses ?., so a null header, body or nested object just leaves
                // those fields unset.
                val request = Person2MerchantPostData().apply {
                    a2ARequest?.header?.srvID = srvId
                    // toString() on a null subID gives the string "null", not an empty value.
                    a2ARequest?.body?.custProfile?.subID= SessionHolder.session.custProfile?.subID.toString()
                    a2ARequest?.body?.custProfile?.mobNoSender = SessionHolder.session.custProfile?.mobileNumber
                    a2ARequest?.body?.custProfile?.alias= alis
                    a2ARequest?.body?.transaction?.amount = amount
                    a2ARequest?.body?.custProfile?.merchantID = merchantID
                    a2ARequest?.body?.authenticate?.pIN = remarks?:""
                    a2ARequest?.body?.authenticate?.lWPT = isLoading ?:false
                    a2ARequest?.body?.authenticate?.lWTD = isSelected ?: false
                }

                // onErrorReturn turns a failure into a result item, so the subscriber gets Loading
                // and then exactly one success or error state, never an error signal.
                ApiClient.processService.person2Merchant(request)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toFlowable()
                    .map<MerchantTransferResults.PageResult>(DetailMapper2())
                    .onErrorReturn(ErrorMapper5())
                    .startWith(MerchantTransferResults.PageResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { qrResult.postValue(it) }
                    .bind(disposables)
            }
            "1" -> {

                val request = Merchant2MerchantPostData().apply {

                        a2ARequest?.header?.srvID = srvId
                        a2ARequest?.body?.custProfile?.merchantId= merchantID
                        a2ARequest?.body?.custProfile?.opid = SessionHolder.session.merchantCustProfile?.oPID.toString()
                        a2ARequest?.body?.custProfile?.alias = alis
                        a2ARequest?.body?.transaction?.amount = amount
                        a2ARequest?.body?.authenticate?.opid = SessionHolder.session.merchantCustProfile?.oPID.toString()
                        a2ARequest?.body?.authenticate?.pin = remarks?:""
                        a2ARequest?.body?.authenticate?.lwpt = isLoading ?: false
                        a2ARequest?.body?.authenticate?.lwtd = isSelected ?: false
                    }

                // This chain matches the one above but uses DetailMapper and ErrorMapper4, and it
                // still posts to qrResult.
                ApiClient.processService.merchant2Merchant(request)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toFlowable()
                    .map<MerchantTransferResults.PageResult>(DetailMapper())
                    .onErrorReturn(ErrorMapper4())
                    .startWith(MerchantTransferResults.PageResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { qrResult.postValue(it) }
                    .bind(disposables)
            }
        }
    }



    /*  Person2Merchant Qr Transaction*/
    fun submitQrTransfer(merchantID: String, extraData: String, account: String, amount:String, totalAmount:String, fees: String, cdtrBic: String){

        val remarks = remarks.value
        val isLoading = isLoading.value
        val isSelected = isSelected.value

        val request = Merchant2MerchantQrPostData().apply {
            // The service id is fixed here, whereas submitTransfer takes it from the caller.
            request?.header?.srvID = "P2MQr"
            request?.body?.receiverProfile?.cdtrAcct = merchantID
            request?.body?.receiverProfile?.cdtrBic = cdtrBic
            request?.body?.custProfile?.ddtrAccId = account
            request?.body?.custProfile?.subId = SessionHolder.session.custProfile?.subID.toString()
            request?.body?.transaction?.amount = amount
            request?.body?.transaction?.fees = fees
            request?.body?.transaction?.totalAmount = totalAmount
            request?.body?.extraData = extraData
            request?.body?.authenticate?.pin = remarks?:""
            request?.body?.authenticate?.lwpt = isLoading ?: false
            request?.body?.authenticate?.lwtd = isSelected ?: false
        }


        // Emits MerchantResult.Loading, then either the ReceiptMapper result or the ErrorMapper6
        // state.
        ApiClient.processService.merchant2MerchantQr(request)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toFlowable()
            .map<MerchantTransferResults.MerchantResult>(ReceiptMapper())
            .onErrorReturn(ErrorMapper6())
            .startWith(MerchantTransferResults.MerchantResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                transferResult.postValue(it)
            }
            .bind(disposables)
    }







    override fun onCleared() {
        super.onCleared()
        // clear() disposes any running requests but leaves the container usable.
        disposables.clear()
    }

    /** A tap on back, which the confirmation screen answers by going back to the payment's details. */
    val backEvent = SingleLiveEvent<Unit>()

    /**
     * Observers of backEvent handle the navigation.
     */
    fun goBack() = backEvent.setValue(Unit)
}
