/*
 * Edits the beneficiary held in BeneficiaryHolder.selectedBeneficiary and reports the server's
 * answer to the screen. EmptyText.text picks one of two request shapes, one for "0" and one for
 * "1". Each request is sent through ApiClient.processService on an IO thread and observed on the
 * main thread. It emits Loading, then one mapped result or failure, to its own SingleLiveEvent.
 * All subscriptions share one CompositeDisposable, which onCleared disposes.
 */
package app.beneficiaries.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.mapping.DataResults
import app.network.mapping.DataResultsErrorMapper as EditFailureMapper
import app.network.mapping.ItemResultsErrorMapper as EditMerchantFailureMapper
import app.network.mapping.EditBeneficiaryMerchantResponseMapper as EditMerchantResultMapper
import app.network.mapping.EditBeneficiaryResponseMapper as EditResultMapper
import app.network.mapping.ItemResults
import app.network.mapping.LookUpEndpoint
import a2a.beneficiary.merchant.EditBeneficiaryMerchantPostData
import app.beneficiary.store.BeneficiaryHolder
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import com.a2a.madfooatcom.managebeneficiaries.model.EditBeneficiaryPostData
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

/**
 * Create this only after BeneficiaryHolder.selectedBeneficiary is set, because two property
 * initializers apply !! to it and a null holder throws during construction.
 */
class EditBeneficiaryViewModel : ViewModel() {

    private val editRepository = DataResults()
    private val merchantEditRepository = ItemResults()
    /**
     * Holds the edit and lookup subscriptions so that onCleared can cancel any that are still
     * running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Receives Loading, then one result or mapped failure, for each customer edit started by
     * submitEdit.
     */
    val editResultEvent = SingleLiveEvent<DataResults.Result>()
    val merchantEditResultEvent = SingleLiveEvent<ItemResults.Result>()

    // IPS bank name lookup
    private val bankNameRepository = LookUpEndpoint()
    /**
     * Gets every value the lookup emits, with no Loading value placed before them.
     */
    val bankNameEvent = SingleLiveEvent<LookUpEndpoint.LookUpResult>()

    val nameValid = MutableLiveData<Boolean>()
    val saveSuccess = MutableLiveData<Boolean>()
    val beneficiaryNameInput = MutableLiveData<String>()
    val beneficiaryName = MutableLiveData<String>(BeneficiaryHolder.selectedBeneficiary!!.image!!)
    /**
     * Starts with the selected beneficiary. onEditClick submits its current value and throws if
     * that value has been set to null.
     */
    val beneficiaryLive = MutableLiveData(BeneficiaryHolder.selectedBeneficiary!!)

    /**
     * Empty input marks the name invalid. Non-empty input shorter than two characters after
     * trimming, such as " a" or "   ", also marks the name invalid.
     * Only accepted names are copied to beneficiaryNameInput.
     */
    fun validateName(name: String) {
        when {
            name.isEmpty() -> nameValid.setValue(false)
            // This check runs after isEmpty, so this branch catches whitespace-only and
            // one-character input. On either invalid branch, beneficiaryNameInput keeps its
            // previous value.
            name.trim().length < 2 -> nameValid.setValue(false)
            else -> {
                // Stores the untrimmed text, so " ab " is saved with its spaces even though only
                // "ab" was counted.
                beneficiaryNameInput.value = name
                nameValid.value = true
            }
        }
    }

    fun submitEdit(beneficiary: Beneficiary) {
        // The when yields the Disposable of whichever subscription is made. Any value other than
        // "0" or "1" returns here without sending a request or posting to either event.
        val loadDisposable = when (EmptyText.text) {
            "0" -> {
                // customer beneficiary
                val data = EditBeneficiaryPostData()

                data.a2ARequest?.header?.srvID = "MngBenf"
                data.a2ARequest?.body?.stepNumber = "2"

                // Each assignment uses ?., so if a2ARequest, body or beneficiary is null these
                // fields are not set and the request is still sent.
                data.a2ARequest?.body?.beneficiary?.aDesc = beneficiary.aDesc
                data.a2ARequest?.body?.beneficiary?.alias = beneficiary.alias
                data.a2ARequest?.body?.beneficiary?.eDesc = beneficiary.eDesc
                data.a2ARequest?.body?.beneficiary?.id = beneficiary.id
                data.a2ARequest?.body?.beneficiary?.image = beneficiary.image
                data.a2ARequest?.body?.beneficiary?.mobileNumber = beneficiary.mobileNumber
                data.a2ARequest?.body?.beneficiary?.trusted = beneficiary.trusted
                // subID comes from the session, not from the argument. With no customer profile,
                // toString on the null value gives the text "null".
                data.a2ARequest?.body?.beneficiary?.subId = SessionHolder.profileStore.cust?.subID.toString()

                // onErrorReturn turns any error into a failure result, so the subscriber only sees
                // values. It gets Loading from startWith, then one mapped success or failure,
                // delivered on the main thread.
                ApiClient.processService.editBeneficiary(data)
                        .compose(mapNetworkErrors()).compose(mapResponseErrors())
                        .toObservable()
                        .map(EditResultMapper.INSTANCE)
                        .onErrorReturn(EditFailureMapper.INSTANCE)
                        .startWith(DataResults.Result.Loading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { result ->
                            editResultEvent.postValue(result as DataResults.Result)

                        }


            }
            "1" -> {
                // merchant beneficiary

                val data = EditBeneficiaryMerchantPostData()

                data.a2ARequest?.header?.srvID = "EntityManageBenef"
                data.a2ARequest?.body?.stepNumber = "2"

                data.a2ARequest?.body?.beneficiary?.mobileNumber = beneficiary.mobileNumber
                data.a2ARequest?.body?.beneficiary?.alias = beneficiary.alias
                data.a2ARequest?.body?.beneficiary?.iD = beneficiary.id
                data.a2ARequest?.body?.beneficiary?.eDesc = beneficiary.eDesc
                data.a2ARequest?.body?.beneficiary?.aDesc = beneficiary.aDesc
                data.a2ARequest?.body?.beneficiary?.image = beneficiary.image
                data.a2ARequest?.body?.beneficiary?.trusted = beneficiary.trusted
                // entityId and oPID come from the merchant profile in the session. With no
                // merchant profile, each becomes the text "null".
                data.a2ARequest?.body?.beneficiary?.entityId = SessionHolder.profileStore.merchant?.entityID.toString()
                data.a2ARequest?.body?.beneficiary?.oPID = SessionHolder.profileStore.merchant?.oPID.toString()
                data.a2ARequest?.footer?.signature = null


                // Same pipeline as the customer edit, but with the merchant mappers and
                // ItemResults.Result.Loading as the first value.
                ApiClient.processService.editBeneficiaryMerchant(data).compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map(EditMerchantResultMapper.INSTANCE)
                        .onErrorReturn(EditMerchantFailureMapper.INSTANCE)
                        .startWith(ItemResults.Result.Loading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { result ->
                            merchantEditResultEvent.postValue(result as ItemResults.Result)

                        }
            }
            else -> return


        }
        // Adding to a CompositeDisposable that onCleared has already disposed disposes the new
        // subscription at once.
        loadDisposable.addTo(disposables)
    }



    /**
     * Looks up the bank names through the IPS-BANK-NAME lookup.
     */
    fun fetchIpsBankName() {
        // Each lookup result is posted as it arrives. The subscription is kept in disposables, so
        // it stops when the ViewModel is cleared.
        bankNameRepository.lookUp("IPS-BANK-NAME")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> bankNameEvent.postValue(result) }
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending requests, so no result is posted after the ViewModel is
        // cleared.
        disposables.dispose()
    }

    /** Saves the shown beneficiary, as the screen's Save does. */
    fun onEditClick() = submitEdit(beneficiaryLive.value!!)
}
