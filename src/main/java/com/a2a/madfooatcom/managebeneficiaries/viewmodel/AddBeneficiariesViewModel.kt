/*
 * Backs the add-beneficiary form. updateBeneficiaryForm checks the typed fields for the current
 * mode and sets enableSaveButton. When the fields pass, it copies them into the shared beneficiary
 * object. submitBeneficiary then builds a merchant or customer request from that object, depending
 * on EmptyText.text. Each network call runs on the io scheduler and emits a loading value before
 * its mapped result or mapped error, which reaches the view through a SingleLiveEvent on the main
 * thread. fetchLookUp follows the same pattern for a named lookup list, and every subscription is
 * collected in one CompositeDisposable that onCleared clears.
 */
package com.a2a.madfooatcom.managebeneficiaries.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import a2a.beneficiary.merchant.AddBeneficiaryMerchantPostData
import app.api.validation.FormattedText
import app.api.validation.LookUpPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import app.network.mapping.ApiResults
import app.network.mapping.ResultTypesStateErrorMapper as BeneficiaryErrorMapper
import app.network.mapping.AddBeneficiaryResponseMapper as BeneficiaryResponseMapper
import app.network.mapping.ResultTypesOutcomeErrorMapper as LookUpErrorMapper
import app.network.mapping.LookUpSpinnerResponseMapper as LookUpResponseMapper
import app.network.mapping.ApiResultsErrorMapper as MerchantErrorMapper
import app.network.mapping.AddBeneficiaryMerchantResponseMapper as MerchantResponseMapper
import app.network.mapping.ResultTypes
import app.util.isValidIban
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.managebeneficiaries.model.AddBeneficiaryPostData
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class AddBeneficiariesViewModel : ViewModel() {

    private var beneficiariesRepository: ResultTypes = ResultTypes()
    private var merchantRepository: ApiResults = ApiResults()

    /**
     * Holds every subscription made by submitBeneficiary and fetchLookUp so that onCleared can
     * drop them all together.
     */
    private var disposables = CompositeDisposable()
    /**
     * Gets Loading and then the mapped response or mapped error of a customer add, or GuestMode
     * alone when there is no customer profile.
     */
    var repositoryResultEvent = SingleLiveEvent<ResultTypes.State>()
    /**
     * Gets Loading and then the mapped response or mapped error of a merchant add, or GuestMode
     * alone when there is no merchant profile.
     */
    var merchantResultEvent = SingleLiveEvent<ApiResults.Result>()
    /**
     * Written only by updateBeneficiaryForm; true means the fields passed the check of the current
     * mode and were copied into beneficiary.
     */
    val enableSaveButton = MutableLiveData<Boolean>()
    
    val nickname = MutableLiveData("")
    /**
     * With this true, isNicknameMode picks the mobile-number checks (false) or the nickname checks
     * (true); with this false, the IBAN checks are used.
     */
    val isMobileNumberMode = MutableLiveData(true)
    @JvmField
    val isNicknameMode = MutableLiveData(false)
    @JvmField
    var selectedTypeIndex = MutableLiveData<Int>()
    var typeOptions = MutableLiveData<List<FormattedText>>()
    @JvmField
    val typeSelection = SingleLiveEvent(Types.MobileNumber.index)
    /**
     * The one object edited by updateBeneficiaryForm and sent by addBeneficiaryRequest and
     * merchantAddBeneficiary; a failed check leaves it as it was.
     */
    val beneficiary = Beneficiary()
    /**
     * Gets Pending, then the mapped lookup list or mapped error, from fetchLookUp.
     */
    var lookUpBankResult = MutableLiveData<ResultTypes.Outcome>()

    @JvmField
    var lookupsResult = SingleLiveEvent<List<BaseLookup>>()

    /**
     * Read in IBAN mode as the serviceBic of the beneficiary.
     */
    var bankName = SingleLiveEvent<String>()

    var selectedLookup = MutableLiveData<BaseLookup>()

    /** The picture chosen for the beneficiary, as Base64 text; none at first. */
    val beneficiaryImage = MutableLiveData<String?>("")

    /** Sends the beneficiary of this form again (the retry of a failed add). */
    fun addBeneficiaryRequest() = submitBeneficiary(beneficiary)

    /**
     * Sends the same object as addBeneficiaryRequest; the branch taken inside submitBeneficiary
     * decides which request is built.
     */
    fun merchantAddBeneficiary() = submitBeneficiary(beneficiary)

    init {
        // Every beneficiary from this form goes out as trusted, because both request builders copy
        // this flag.
        beneficiary.trusted = true
        // Each option holds Arabic text, English text and a one-letter code, listed in the same
        // order as the index values of Types.
        typeOptions.value = listOf(
                FormattedText("رقم الهاتف المحمول", "Mobile Number", "M"),
                FormattedText("لقب", "Nickname", "N")
            )
    }

    fun submitBeneficiary(beneficiary: Beneficiary) {
        // When EmptyText.text is neither "1" nor "0", nothing is sent and no event is posted.
        if (EmptyText.text == "1") {
            // Merchant session; without a merchant profile only the guest result is emitted
            (if (SessionHolder.profileStore.merchantCustProfile == null)
                Observable.just<ApiResults.Result>(ApiResults.Result.GuestMode)
            else
                AddBeneficiaryMerchantPostData().apply {
                    // With the safe calls, a null a2ARequest or a null part of it makes the
                    // matching assignments do nothing instead of throwing.
                    a2ARequest?.body?.stepNumber = "1"
                    a2ARequest?.body?.beneficiary?.mobileNumber = beneficiary.mobileNumber
                    a2ARequest?.body?.beneficiary?.alias = beneficiary.alias
                    a2ARequest?.body?.beneficiary?.eDesc = beneficiary.eDesc
                    a2ARequest?.body?.beneficiary?.aDesc = beneficiary.aDesc
                    a2ARequest?.body?.beneficiary?.image = beneficiary.image
                    a2ARequest?.body?.beneficiary?.trusted = beneficiary.trusted
                    // The profile was checked for null just above, so these ids are read from it
                    // and turned into text with toString.
                    a2ARequest?.body?.beneficiary?.entityId = SessionHolder.profileStore.merchantCustProfile?.entityID.toString()
                    a2ARequest?.body?.beneficiary?.oPID = SessionHolder.profileStore.merchantCustProfile?.oPID.toString()
                    a2ARequest?.header?.srvID = "EntityManageBenef"
                    a2ARequest?.footer?.signature = null
                }.let {
                    // After the two compose steps, the response is mapped to a result and
                    // onErrorReturn maps any error to a result too, so the subscriber gets Loading
                    // first and then values instead of an error.
                    DaoEndPoints.processService.addBeneficiaryMerchant(it)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map(MerchantResponseMapper.INSTANCE)
                        .onErrorReturn(MerchantErrorMapper.INSTANCE)
                        .startWith(ApiResults.Result.Loading)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { merchantResultEvent.postValue(it as ApiResults.Result) }
                .addTo(disposables)
        } else if (EmptyText.text == "0") {
            // Customer session; without a customer profile only the guest result is emitted
            (if (SessionHolder.profileStore.custProfile == null)
                Observable.just<ResultTypes.State>(ResultTypes.State.GuestMode)
            else
                AddBeneficiaryPostData().apply {
                    a2ARequest?.body?.stepNumber = "1"
                    a2ARequest?.body?.beneficiary?.aDesc = beneficiary.aDesc
                    a2ARequest?.body?.beneficiary?.alias = beneficiary.alias
                    a2ARequest?.body?.beneficiary?.eDesc = beneficiary.eDesc
                    // Unlike the merchant request, this one also carries id, serviceBic and accId,
                    // plus the subscriber id of the customer profile.
                    a2ARequest?.body?.beneficiary?.id = beneficiary.id
                    a2ARequest?.body?.beneficiary?.image = beneficiary.image
                    a2ARequest?.body?.beneficiary?.mobileNumber = beneficiary.mobileNumber
                    a2ARequest?.body?.beneficiary?.trusted = beneficiary.trusted
                    a2ARequest?.body?.beneficiary?.subId = SessionHolder.profileStore.custProfile?.subID.toString()
                    a2ARequest?.body?.beneficiary?.serviceBic = beneficiary.serviceBic
                    a2ARequest?.body?.beneficiary?.accId = beneficiary.accId
                    a2ARequest?.header?.srvID = "MngBenf"
                }.let {
                    DaoEndPoints.processService.addBeneficiary(it)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map(BeneficiaryResponseMapper.INSTANCE)
                        .onErrorReturn(BeneficiaryErrorMapper.INSTANCE)
                        .startWith(ResultTypes.State.Loading)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { repositoryResultEvent.postValue(it as ResultTypes.State) }
                .addTo(disposables)
        }
    }    

    /**
     * Meant to run on each edit of the form; iban is only used in IBAN mode and defaults to empty
     * for the other modes.
     */
    fun updateBeneficiaryForm(
        mobileNumber: String,
        nickname: String,
        beneficiaryName: String,
        iban: String = "",
        bankName: String = ""
    ) {
        if (isMobileNumberMode.value == true) {
            when (isNicknameMode.value) {
                false -> {
                    // Empty fields disable saving. Otherwise the trimmed number needs at least 10
                    // characters and the trimmed name at least 2: a 10-digit number with " Al "
                    // enables saving, while a 9-digit number does not.
                    enableSaveButton.setValue(
                        if (mobileNumber?.length?.equals(0) == true ||
                                beneficiaryName?.length?.equals(0) == true
                            ) false
                            else mobileNumber.trim().length >= 10 && beneficiaryName.trim().length >= 2
                            )
                            if (enableSaveButton.value == true) {
                        beneficiary.aDesc = beneficiaryName
                            beneficiary.eDesc = beneficiaryName
                            beneficiary.mobileNumber = mobileNumber
                        // Clearing alias and serviceBic keeps values from the nickname or IBAN
                        // mode out of a mobile-number request.
                        beneficiary.alias = ""
                        beneficiary.serviceBic = ""
                    }
                }

                else -> {
                        // The name is trimmed but the nickname is not, so a nickname of a single
                        // space counts as filled.
                        enableSaveButton.value =
                            if (nickname?.length?.equals(0) == true ||
                                beneficiaryName?.length?.equals(0) == true
                            )
                                false
                            else
                                beneficiaryName.trim().length >= 2 && nickname.length >= 1

                        if (enableSaveButton.value == true) {
                        beneficiary.aDesc = beneficiaryName
                            beneficiary.eDesc = beneficiaryName
                        // The mobile number is cleared so that a number typed in mobile mode does
                        // not go out with the nickname.
                        beneficiary.mobileNumber = ""
                        beneficiary.alias = nickname
                        beneficiary.serviceBic = ""
                    }
                }
            }
        } else {
            // In IBAN mode the untrimmed name needs only one character, and isValidIban alone
            // decides whether the account text is accepted.
            enableSaveButton.value = isValidIban(iban) && (beneficiaryName.length > 0)
            if (enableSaveButton.value == true) {
                beneficiary.aDesc = beneficiaryName
                beneficiary.eDesc = beneficiaryName
                beneficiary.accId = iban
                beneficiary.alias = ""
                beneficiary.mobileNumber = ""
                // The bank comes from the bankName event of this view model; when that holds no
                // value, serviceBic becomes an empty string.
                beneficiary.serviceBic = this.bankName.value ?: ""
            }
        }
    }

    /**
     * Builds a GetLookUp request for the given list name; lookUpBankResult first gets Pending,
     * then the mapped list or mapped error.
     */
    fun fetchLookUp(lookUpName: String) {
        LookUpPostData().apply {
            request?.body?.lookUpName = lookUpName
            request?.footer?.signature = null
            request?.header?.srvID = "GetLookUp"
        }.let {
            DaoEndPoints.lookUpRegistrationSpinner(it)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(LookUpResponseMapper.INSTANCE)
                .onErrorReturn(LookUpErrorMapper.INSTANCE)
                .startWith(ResultTypes.Outcome.Pending)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                lookUpBankResult.postValue(it as ResultTypes.Outcome)
            }
            .addTo(disposables)
    }

    /**
     * clear disposes every running request so that no result is posted after the view model is
     * gone, and it leaves the container usable.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * index matches the position of each option in typeOptions.
     */
    enum class Types(value: String, @JvmField val index: Int) {
        MobileNumber("Mobile Number", 0),
        Nickname("Nickname", 1)
    }

    /**
     * lookupKey is a lookup name that can be passed to fetchLookUp.
     */
    enum class ProvidersTypes(@JvmField val lookupKey: String) {
        Banks("IPS-BANK-NAME")
    }
}
