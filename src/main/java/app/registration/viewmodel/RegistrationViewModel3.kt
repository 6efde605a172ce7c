package app.registration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.token.ResendTokenRepository
import app.common.live.SingleLiveEvent
import app.network.rx2.LookUpApi
import app.network.rx2.ValidateMobileApi
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import io.reactivex.rxkotlin.addTo

/**
 * Holds the lookup lists, selections and profile for the registration steps, and passes network
 * results on to the screen.
 */
class RegistrationViewModel3 : ViewModel() {

    var disposables = io.reactivex.disposables.CompositeDisposable()

    //region response
    //region Lookup
    private var lookUpRegistrationSpinnerRepository = LookUpApi()
    var lookUpRegistrationSpinnerLiveEvent = SingleLiveEvent<LookUpApi.Result>()
    //endregion Lookup

    //region send new token
    private var sendNewTokenRepository = ResendTokenRepository()
    var sendNewTokenLiveEvent = SingleLiveEvent<ResendTokenRepository.ResendResult>()
    //endregion send new token

    //region validate mobile
    private var validationMobileNumberRepository = ValidateMobileApi()
    var validationMobileNumberLiveEvent = SingleLiveEvent<ValidateMobileApi.ValidateMobileResult>()
    //endregion validate mobile
    //endregion response

    //region live data
    var registerCustProfileLiveData = MutableLiveData<RegisterCustProfile>()
    @JvmField val loadingState = MutableLiveData<Int>()
    @JvmField val errorState = MutableLiveData<Int>()

    //region Lookup
    var lookUpList = MutableLiveData<List<BaseLookup>>()
    /**
     * Defaults to false, so sendNewToken reads the person id-type list until this is set.
     */
    val isCompanyRegistration = MutableLiveData(false)
    var isRegistrationEnabled = MutableLiveData(false)
    val isIdentityValid = MutableLiveData(false)
    var idTypePosition = MutableLiveData<Int>()
    var nationalityPosition = MutableLiveData<Int>()
    //endregion Lookup

    private var selectedValue = MutableLiveData<String>()
    var nationalityList = MutableLiveData<List<BaseLookup>>()
    var idTypeListPerson = MutableLiveData<ArrayList<BaseLookup>>()
    var idTypeListCompany = MutableLiveData<ArrayList<BaseLookup>>()

    val selectedLookup = MutableLiveData<BaseLookup>()

    val operatorCode = MutableLiveData<String>()
    val selectedIdType = MutableLiveData<String>()

    //endregion live data

    init {
        // Lookups are requested as soon as the ViewModel is built, before any screen asks for
        // them.
        lookUpRegistrationSpinners()
    }

    /**
     * Sets isIdentityValid. The mobile number must be longer than 9 characters, the operator code
     * and ID must be present, and neither selection may be "-1". The ID must then be 10 characters
     * with an operator-specific first digit: operator "666" accepts "1234567890" but not
     * "2234567890".
     */
    fun checkMobileAndIdNumber(mobileNumber: String, mIDNumber: String){
        var isInputValid = false

        if(mobileNumber.length >9){
            if(!operatorCode.value.isNullOrEmpty() && mIDNumber.length >0 ){
                // A missing nationality position falls back to index 0; a "-1" code in either
                // selection leaves the result false.
                if(!(nationalityList.value?.get(nationalityPosition.value ?: 0)?.code.equals("-1")) && !(selectedIdType.value.equals("-1"))){
                    when (operatorCode?.value) {
                        "777" -> {
                            isInputValid = if ((mIDNumber.startsWith("2") || mIDNumber.startsWith("9")) && mIDNumber?.length == 10)
                                true
                            else
                                false
                        }
                        "666" -> {
                            isInputValid = if ((mIDNumber.startsWith("1") || mIDNumber.startsWith("8")) && mIDNumber?.length == 10)
                                true
                            else
                                false
                        }
                        "444" -> {
                            isInputValid = if ((mIDNumber.startsWith("3")) && mIDNumber?.length == 10)
                                true
                            else
                                false
                        }

                        "333" -> {
                            isInputValid = if ((mIDNumber.startsWith("5") || mIDNumber.startsWith("6")) && mIDNumber?.length == 10)
                                true
                            else
                                false
                        }

                        else -> {
                            // Any other operator code passes the identity check without testing
                            // the ID format.
                            isIdentityValid.value = true
                            return
                        }
                    }
                }

            }else{
                isInputValid = false
            }
        }else{
            isInputValid = false

        }
        isIdentityValid.value = isInputValid
    }

    /**
     * Requires nationalityPosition and idTypePosition to be set, since both are read with !!. The
     * profile is stored before the request, so it is set whatever the request returns.
     */
    fun sendNewToken(mobileNumber: String, nationalIDNumber: String  ) {
        var cusTypeCode = RegisterCustProfile()
        val nationality = nationalityList.value?.get(nationalityPosition.value!!)?.eValue
        val idType = if (isCompanyRegistration.value == true) {
            idTypeListCompany?.value?.get(idTypePosition.value!!)?.eValue
        } else {
            idTypeListPerson?.value?.get(idTypePosition.value!!)?.eValue
        }
        cusTypeCode.apply {
            this.nationalityCode = nationality
            this.custIDType = idType
            this.nationalityID = nationalIDNumber
            this.mobileNumber = mobileNumber

        }
        // Uses value, so this must be called on the main thread; the results below use postValue.
        registerCustProfileLiveData.value = cusTypeCode
        val request = sendNewTokenRepository.resendNewToken(mobileNumber,false)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<ResendTokenRepository.ResendResult> {
                sendNewTokenLiveEvent.postValue(it)
            })
        request.addTo(disposables)
    }

    fun lookUpRegistrationSpinners() {
        val request = lookUpRegistrationSpinnerRepository.lookUp()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<LookUpApi.Result> {
                lookUpRegistrationSpinnerLiveEvent.postValue(it)
            })

        request.addTo(disposables)
    }
    fun validateMobileNumber(mobileNumber: String) {
        val request = validationMobileNumberRepository.validateMobile(mobileNumber)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<ValidateMobileApi.ValidateMobileResult> {
                validationMobileNumberLiveEvent.postValue(it)
            })

        request.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
