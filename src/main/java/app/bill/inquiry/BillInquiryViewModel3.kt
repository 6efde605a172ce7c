/*
 * Holds the bill-inquiry form state and runs its network calls. The amount and phone entries feed
 * updateSubmitEnabled, while calculateFees and loadServiceTypes each run an Rx chain on the io
 * scheduler. Each of those chains delivers every result, the loading state first, to a one-shot
 * event on the main thread. Both subscriptions go into one CompositeDisposable, which onCleared
 * empties.
 */
package app.bill.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bill.payment.MirefenBillServiceTypeLookupCustomerPostData
import app.net.rx.BillRepository
import app.net.rx.FeesRepository
import app.net.rx.ServiceTypeRepository
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import io.reactivex.rxkotlin.addTo

class BillInquiryViewModel3 : ViewModel() {

    /**
     * Collects the subscriptions made by calculateFees and loadServiceTypes so that onCleared can
     * cancel them together.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()

    var isLoading = MutableLiveData(false)

    val serviceTypeRepository = ServiceTypeRepository()

    val billRepository = BillRepository()

    /**
     * Receives ServiceTypeLoading, then either ServiceTypeSuccess or ServiceTypeFailure, from each
     * loadServiceTypes call.
     */
    var serviceTypesEvent = SingleLiveEvent<ServiceTypeRepository.ServiceTypeResult>()

    @JvmField
    var billResultEvent = SingleLiveEvent<BillRepository.BillResult>()

    var mPhoneNumber = MutableLiveData("")

    val mBody = MutableLiveData<BillInqueryCustomerBody>()
    val mServiceCode = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()

    val mAmount = MutableLiveData("")
    var submitEnabled = MutableLiveData(false)


    val feesRepository = FeesRepository()
    /**
     * Receives FeesLoading, then either FeesSuccess or FeesFailure, from each calculateFees call.
     */
    var feesEvent = SingleLiveEvent<FeesRepository.FeesResult>()

    fun        calculateFees() {
        // Requires mAmount to hold a non-null value. The amount text is passed on unchanged, and
        // the repository chooses between the customer request and the merchant request.
        val disposable: io.reactivex.disposables.Disposable = feesRepository.calculateFees(amount = mAmount.value!!)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<FeesRepository.FeesResult> { result ->
                feesEvent.postValue(result)
            })
        disposable.addTo(disposables)

    }

    fun loadServiceTypes() {


        // Builds the lookup request in place. Because of the safe calls, a missing nested part of
        // the request is skipped rather than set.
        val body = MirefenBillServiceTypeLookupCustomerPostData()
            .apply {
                a2ARequest?.footer?.signature = null
                a2ARequest?.header?.srvID = "GetLookUp"
                a2ARequest?.body?.lookupType = "UPOSTPAID"
            }


        // Calls the API directly and uses only the result types of serviceTypeRepository. Errors
        // from either mapper become ServiceTypeFailure through onErrorReturn, so the stream ends
        // with that item and the subscriber needs no error callback.
        val disposable: io.reactivex.disposables.Disposable = ApiClient.processService.billServiceTypeLookupCustomer(body)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<ServiceTypeRepository.ServiceTypeResult>({ response ->
                ServiceTypeRepository.ServiceTypeResult.ServiceTypeSuccess(response.body()!!)
            })

            .onErrorReturn({ throwable ->
                ServiceTypeRepository.ServiceTypeResult.ServiceTypeFailure(throwable)
            })
            .startWith(
                ServiceTypeRepository.ServiceTypeResult.ServiceTypeLoading
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<ServiceTypeRepository.ServiceTypeResult> { result ->
                serviceTypesEvent.postValue(result)
            })
        disposable.addTo(disposables)


    }



    /**
     * Leaves submitEnabled unchanged when the amount and the phone are both null or empty.
     * Otherwise it enables submit only when both are filled and the amount parses to at least 1.
     * For example, "5" with a phone gives true, "0.5" gives false, and a lone "." gives false
     * without being parsed.
     */
    fun updateSubmitEnabled() {
        submitEnabled.value = if (
            (mAmount.value.isNullOrEmpty() && mPhoneNumber.value.isNullOrEmpty())
        ) {
            // This return leaves the whole function, so in this case nothing is assigned.
            return
        } else if(mAmount.value.equals("")
            || mPhoneNumber.value.equals("")
        ) {
            false
        } else if(mAmount.value!!.endsWith(".") && mAmount.value!!.length<=1){
            false
        }else
            (mAmount.value?.toDouble() ?: 0.0) >= 1 && mPhoneNumber.value != ""
    }



    /** A tap on pay, which the pay screen answers as its pay button: the inquiry, then the fee quote. */
    val payClickEvent = SingleLiveEvent<Unit>()

    /**
     * Emits once per tap, and the observer of payClickEvent does the actual work.
     */
    fun onPayClicked() = payClickEvent.setValue(Unit)

    /**
     * Clearing the disposables stops any pending request, so no result is posted after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
