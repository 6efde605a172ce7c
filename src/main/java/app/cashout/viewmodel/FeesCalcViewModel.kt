/*
 * Requests the cash-out fees for the entered amount and publishes the outcome to the screen.
 * calculateFees picks one of two request paths from EmptyText.text. "1" sends a merchant agent
 * request whose outcome goes to merchantFeesResult, and "0" sends a customer request whose outcome
 * goes to cashOutFeesResult. Each path turns both the reply and any error into an outcome object,
 * so observers receive Empty first and then one result or failure outcome. Subscriptions are
 * collected in disposables and cleared when the view model is cleared.
 */
package app.cashout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cashout.a2a.CalcFeesCashoutMerchantPostData
import app.cashout.a2a.CalculateFeesCashOutPostData
import app.cashout.result.BodyFailureMapper
import app.cashout.result.BodyMapper
import app.cashout.result.CashOutResultHolder
import app.cashout.result.DetailFailureMapper
import app.cashout.result.DetailMapper
import app.cashout.result.InquiryResult
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class FeesCalcViewModel : ViewModel() {

    private val cashOutRepo: InquiryResult = InquiryResult()
    private val merchantRepo: CashOutResultHolder = CashOutResultHolder()

    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Assigned in init, so it is set before any call to calculateFees can post to it.
     */
    lateinit var cashOutFeesResult: SingleLiveEvent<InquiryResult.Outcome>
    lateinit var merchantFeesResult: SingleLiveEvent<CashOutResultHolder.Outcome>

    val isLoading = MutableLiveData<Boolean>(false)
    val isFormValid = MutableLiveData<Boolean>(true)
    val errorMessage = MutableLiveData<Boolean>()
    var isButtonEnabled = MutableLiveData<Boolean?>(true)

    var amount = MutableLiveData<String>()

    fun calculateFees(){
        // Any other value of EmptyText.text sends no request and posts nothing.
        when(EmptyText.text){
            "1" -> {
                var amount = amount
                val flow = ApiClient.processService.calcFeesCashoutMerchantAlt(CalcFeesCashoutMerchantPostData().apply {
                    this.a2ARequest?.header?.srvID = "FeesCalc"
                    // An unset amount is sent as "0". Because of the safe calls, if the post data
                    // has no request, header, body or transaction, these fields are left unset
                    // without any error.
                    this.a2ARequest?.body?.transaction?.amount = amount.value ?: "0"
                    this.a2ARequest?.body?.serviceName = "CashoutAgent"
                    this.a2ARequest?.body?.custProfile?.oPID = SessionHolder.profileStore.merchantProfile?.oPID
                }).compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toFlowable()
                    .map(BodyMapper.instance)
                    .onErrorReturn(BodyFailureMapper.instance)
                    .startWith(CashOutResultHolder.Outcome.Empty)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { outcome ->
                        merchantFeesResult.postValue(outcome)
                    }
                flow.addTo(disposables)
            }
            "0" -> {
                var amount = amount
                val flow = ApiClient.processService.calculateFeesCashOut(CalculateFeesCashOutPostData().apply {
                    this.request?.header?.srvID = "FeesCalc"
                    this.request?.body?.transaction?.amount = amount.value ?: "0"
                    this.request?.body?.serviceName = "Cashout"
                    // If the customer profile or its subID is null, senderID is sent as null.
                    this.request?.body?.custProfile?.senderID =  SessionHolder.profileStore.custProfile?.subID?.toString()
                }).compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toFlowable()
                    .map(DetailMapper.instance)
                    .onErrorReturn(DetailFailureMapper.instance)
                    .startWith(InquiryResult.Outcome.Empty)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { outcome ->
                        cashOutFeesResult.postValue(outcome)
                    }
                flow.addTo(disposables)
            }
        }

    }


    /** Asks for the fees again, as the retry after a failed request does. */
    fun reload() = calculateFees()

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request, so no outcome is posted after the view model is
        // gone; unlike dispose, it leaves the composite usable.
        disposables.clear()
    }

    init {
        // Two events that are created but never kept
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
        cashOutFeesResult = SingleLiveEvent()
        merchantFeesResult = SingleLiveEvent()
    }
}
