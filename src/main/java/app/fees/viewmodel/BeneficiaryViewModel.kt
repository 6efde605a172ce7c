/*
 * Runs fee calculations and beneficiary loads against a remote service and publishes each outcome
 * to observers through one-shot live events. Both loaders branch on EmptyText.text to choose a
 * merchant or a customer request. Any other value starts nothing. Each request runs on the io
 * scheduler and is observed on the main thread. Its subscription is added to one
 * CompositeDisposable, which onCleared clears so pending work stops when the view model goes away.
 * validateAmount is independent of the requests and writes only amountValid.
 */
package app.fees.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.NetworkErrorMapper
import com.a2a.madfooatcom.application.network.common.ResponseErrorMapper

import a2a.beneficiary.merchant.GetBeneficiaryMerchantPostData
import a2a.beneficiary.merchant.GetBeneficaryPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.fees.api.FeesApi
import app.result2.ApiResults
import app.result2.DetailBodyMapper
import app.result2.DetailErrorMapper
import app.result2.DetailSingleAdapter
import app.result2.ListBodyMapper
import app.result2.ListErrorMapper
import app.network.api.ApiClient
import io.reactivex.rxkotlin.addTo

import unnamed.SessionHolder

/**
 * View model to load beneficiaries and beneficiary fees.
 */

class BeneficiaryViewModel : ViewModel() {

    private val feesRepository = FeesApi()
    /**
     * Holds every subscription this view model starts, and is cleared only in onCleared.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private val beneficiaryRepository = ApiResults()
    /**
     * Receives the customer flow of loadBeneficiaries: Loading first, then the mapped body or the
     * mapped error.
     */
    val beneficiariesState = SingleLiveEvent<ApiResults.ListState>()
    /**
     * Receives the merchant flow of loadBeneficiaries, in the same order of Loading and then the
     * result.
     */
    val managedBeneficiariesState = SingleLiveEvent<ApiResults.DetailState>()
    /**
     * Set by ResultObserver with each fee result from fetchFees, whichever flow ran.
     */
    val feesState = SingleLiveEvent<FeesApi.FeesResult>()
    @JvmField val progressVisible = MutableLiveData(false)
    // Amount validation state
    val amountValid = MutableLiveData<Boolean>()
    @JvmField val selectedLookup = MutableLiveData<BaseLookup>()

    /**
     * Passes amount, transfTypeCode and custId, in that order, to the chosen fee call. No loading
     * state is emitted before the result arrives.
     */
    fun fetchFees(amount: String, custId: String?, transfTypeCode: String?) {
        // "1" runs the merchant flow, "0" the customer flow
        when(EmptyText.text){
            "1" -> {
                feesRepository.calculateMerchantFees(
                        amount,
                        transfTypeCode,
                        custId,
                    )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            ResultObserver(this),
                        )
                        .addTo(disposables)
            }
            "0" -> {
                feesRepository.calculateFees(
                        amount,
                        transfTypeCode,
                        custId,
                    )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            ResultObserver(this),
                        )
                        .addTo(disposables)
            }
        }

    }

    /**
     * For example, "0.0005" parses to 0.0005, which is below 0.001, so the result is false. "12.5"
     * gives true. A lone "." is rejected before any parsing.
     */
    fun validateAmount(amount: String) {
        // Valid when not empty, not a lone "." and at least 0.001
        if (amount.isEmpty() || (amount.contains(".") && amount.length <= 1)) {
            amountValid.value = false
        }
        else
            amountValid.value = amount.toDouble() >= 0.001
    }

    /**
     * Bridges the Rx subscription to feesState and posts each result it accepts unchanged.
     */
    private class ResultObserver(val owner: BeneficiaryViewModel) : io.reactivex.functions.Consumer<FeesApi.FeesResult> {
        override fun accept(result: FeesApi.FeesResult) {
            owner.feesState.postValue(result)
        }
    }

    fun loadBeneficiaries() {
        // "1" runs the merchant flow, "0" the customer flow
        when(EmptyText.text){
            "1" -> {
                    val request = GetBeneficiaryMerchantPostData()
                    val  profile = SessionHolder.profileStore.merchantProfile

                    // Each safe-call chain skips the assignment if any part of the request is
                    // null. Calling toString on a null profile value gives the text "null", not a
                    // null field.
                    request.a2ARequest?.body?.custProfile?.entityID = profile?.entityID.toString()
                    request.a2ARequest?.body?.custProfile?.oPID = profile?.oPID.toString()
                    // The step number and service id select the operation. Both flows send step
                    // "4".
                    request.a2ARequest?.body?.stepNumber = "4"
                    request.a2ARequest?.header?.srvID = "EntityManageBenef"
                    request.a2ARequest?.footer?.signature = null

                      // DetailErrorMapper turns any error that reaches onErrorReturn into a
                      // DetailState, so observers get a final state instead of a stream error.
                      // startWith makes Loading the first value posted.
                      ApiClient.processService.getBeneficiaryMerchantAlt(request)
                              .compose(DetailSingleAdapter(NetworkErrorMapper))
                              .compose(DetailSingleAdapter(ResponseErrorMapper))
                              .toObservable()
                              .map { DetailBodyMapper.INSTANCE.apply(it) as ApiResults.DetailState }
                              .onErrorReturn { DetailErrorMapper.INSTANCE.apply(it) as ApiResults.DetailState }
                              .startWith(ApiResults.DetailState.Loading)
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .subscribe(io.reactivex.functions.Consumer<ApiResults.DetailState> {
                                  managedBeneficiariesState.postValue(it)
                              })
                              .addTo(disposables)
                    }

            "0" -> {
                    val request = GetBeneficaryPostData()
                    val  profile = SessionHolder.profileStore.customerProfile
                    // Only subID is taken from the customer profile. If the profile or subID is
                    // null, the field stays null, unlike the merchant fields, which get "null".
                    request.a2ARequest?.body?.custProfile?.subID = profile?.subID?.toString()
                    request.a2ARequest?.body?.stepNumber = "4"
                    request.a2ARequest?.header?.srvID = "MngBenf"

                      // Follows the same chain as the merchant flow, but maps to ListState and
                      // posts to beneficiariesState.
                      ApiClient.processService.getBeneficary(request)
                              .compose(DetailSingleAdapter(NetworkErrorMapper))
                              .compose(DetailSingleAdapter(ResponseErrorMapper))
                              .toObservable()
                              .map { ListBodyMapper.INSTANCE.apply(it) as ApiResults.ListState }
                              .onErrorReturn { ListErrorMapper.INSTANCE.apply(it) as ApiResults.ListState }
                              .startWith(ApiResults.ListState.Loading)
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .subscribe(io.reactivex.functions.Consumer<ApiResults.ListState> {
                                  beneficiariesState.postValue(it)
                              })
                              .addTo(disposables)
                    }
        }

    }

    /**
     * Clearing disposes all running requests so none posts to the live events after the view model
     * ends.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
