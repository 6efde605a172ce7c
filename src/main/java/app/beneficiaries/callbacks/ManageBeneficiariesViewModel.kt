package app.beneficiaries.callbacks

import androidx.lifecycle.ViewModel
import app.beneficiaries.mapping.GetFailureMapper
import app.beneficiaries.mapping.GetMerchantFailureMapper
import app.beneficiaries.mapping.GetMerchantResultMapper
import app.network.mapping.RequestResults
import app.network.mapping.ResponseToDebitMapper
import app.network.mapping.ResultSets
import a2a.beneficiary.merchant.GetBeneficaryPostData
import a2a.beneficiary.merchant.GetBeneficiaryMerchantPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

/**
 * Loads the beneficiary list for the customer ("0") or merchant ("1") profile, chosen by
 * EmptyText.text.
 */
class ManageBeneficiariesViewModel : ViewModel() {

    private val beneficiaryRepository = RequestResults()
    private val merchantRepository = ResultSets()
    private val disposables = CompositeDisposable()

    val repositoryEvent = SingleLiveEvent<RequestResults.Outcome>()
    val merchantEvent = SingleLiveEvent<ResultSets.Status>()
    val repositoryListEvent = SingleLiveEvent<RequestResults.Result2>()
    val merchantListEvent = SingleLiveEvent<ResultSets.Result2>()
    val beneficiariesEvent = SingleLiveEvent<List<Beneficiary>>()

    fun loadBeneficiaries() {
        // Modes other than "0" and "1" return without a request, and no event is posted.
        val loadDisposable = when (EmptyText.text) {
            "0" -> {
                // customer beneficiaries, step "4"

                when {
                    // Without a customer profile, only GuestMode is emitted and no request is
                    // made. It still passes through the same schedulers to repositoryEvent.
                    SessionHolder.profileStore.cust == null -> Observable.just<RequestResults.Outcome>(RequestResults.Outcome.GuestMode)
                    else -> {
                        val data = GetBeneficaryPostData()

                        data.a2ARequest?.header?.srvID = "MngBenf"
                        data.a2ARequest?.body?.custProfile?.subID =
                            SessionHolder.profileStore.cust?.subID
                        data.a2ARequest?.body?.stepNumber = "4"

                        // Loading comes first. Errors are mapped to a failure outcome, so the
                        // observer receives a value rather than an error.
                        ApiClient.processService.getBeneficiary(data)
                            .compose(mapNetworkErrors()).compose(mapResponseErrors())
                            .toObservable()
                            .map(ResponseToDebitMapper)
                            .onErrorReturn(GetFailureMapper)
                            .startWith(RequestResults.Outcome.Loading)
                    }
                }.subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread()).subscribe { outcome ->
                        repositoryEvent.postValue(outcome)
                    }

            }


            "1" -> {
                // merchant beneficiaries, step "4"
                when {
                    // Same guest path for merchants: GuestMode is posted to merchantEvent without
                    // a request.
                    SessionHolder.profileStore.merchant == null -> Observable.just<ResultSets.Status>(ResultSets.Status.GuestMode)
                    else -> {
                        val data = GetBeneficiaryMerchantPostData()

                        data.a2ARequest?.body?.custProfile?.entityId =
                            SessionHolder.profileStore.merchant?.entityID.toString()
                        data.a2ARequest?.body?.custProfile?.opId =
                            SessionHolder.profileStore.merchant?.opid.toString()
                        data.a2ARequest?.body?.stepNumber = "4"
                        data.a2ARequest?.header?.srvID = "EntityManageBenef"
                        data.a2ARequest?.footer?.signature = null


                        ApiClient.processService.getBeneficiaryMerchant(data)
                            .compose(mapNetworkErrors()).compose(mapResponseErrors())
                            .toObservable()
                            .map(GetMerchantResultMapper)
                            .onErrorReturn(GetMerchantFailureMapper)
                            .startWith(ResultSets.Status.Loading)
                    }
                }.subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread()).subscribe { status ->
                        merchantEvent.postValue(status)
                    }

            }
            else -> return


        }


        loadDisposable.addTo(disposables)
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight loads so nothing is posted after the ViewModel is cleared.
        disposables.dispose()
    }

}
