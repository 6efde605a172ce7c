/*
 * Holds the state of a registration form and runs its network calls: a lookup request when the
 * ViewModel is created, and mobile validation and token resend when asked. The screen writes each
 * input into a LiveData. isFormValid reads those inputs, sets submitEnabled and the per-field
 * flags, and returns whether submitting may go ahead. submitRegistration then builds a
 * RegisterCustProfile from the selected list positions and requests a token for its mobile number.
 * Every request runs on the io scheduler, posts its result to a matching event on the main thread,
 * and is added to disposables so onCleared can drop it.
 */
package app.registration.verifyidentity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.validation.FormattedText
import app.auth.token.ResendTokenRepository
import app.common.live.SingleLiveEvent
import app.network.rx2.LookUpApi
import app.network.rx2.ValidateMobileApi
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RegisterViewModel : ViewModel() {
    /**
     * Collects every subscription made here so onCleared can dispose them together.
     */
    val disposables = CompositeDisposable()

    /**
     * Starts false, so submission stays off until isFormValid has run on a complete form.
     */
    val submitEnabled = MutableLiveData<Boolean>( /* initialValue = */ false)


    val lookupRepository = LookUpApi()
    val mobileRepository = ValidateMobileApi()
    val tokenRepository = ResendTokenRepository()
    val lookupEvent = SingleLiveEvent<LookUpApi.Result>()
    val mobileValidationEvent = SingleLiveEvent<ValidateMobileApi.ValidateMobileResult>()
    val tokenEvent = SingleLiveEvent<ResendTokenRepository.ResendResult>()

    val genders = MutableLiveData<List<FormattedText>>()

    @JvmField val lookupItems = MutableLiveData<List<BaseLookup>>()

    /**
     * submitRegistration takes the ID type from this list when isLocalId is not true, and from
     * localIdTypes when it is.
     */
    @JvmField val foreignIdTypes = MutableLiveData<ArrayList<BaseLookup?>>()

    @JvmField val localIdTypes = MutableLiveData<ArrayList<BaseLookup?>>()

    val governorates = MutableLiveData<List<BaseLookup>>()

    @JvmField val nationalities = MutableLiveData<List<BaseLookup?>>()

    val cities = MutableLiveData<List<BaseLookup>>()

    val mobileNumber = MutableLiveData<String>()

    val email = MutableLiveData<String>()

    val firstName = MutableLiveData<String>()

    val lastName = MutableLiveData<String>()

    val middleName = MutableLiveData<String>()

    val title = MutableLiveData<String>()

    /**
     * The position fields hold indexes into the matching lists (genders, governorates, cities,
     * nationalities, ID types), and submitRegistration reads them.
     */
    @JvmField val genderPosition = MutableLiveData<Int>()

    @JvmField val governoratePosition = MutableLiveData<Int>()

    @JvmField val cityPosition = MutableLiveData<Int>()

    @JvmField val nationalityPosition = MutableLiveData<Int>()

    @JvmField val idTypePosition = MutableLiveData<Int>()

    val nationalId = MutableLiveData<String>()

    val profileData = MutableLiveData<RegisterCustProfile>()

    // The registration screen and its observers read these under their own names.
    val mGenderPosition get() = genderPosition
    val mNationalityPosition get() = nationalityPosition
    val mGovernoratePosition get() = governoratePosition
    val mOccupationPosition get() = cityPosition
    val mIDTypePosition get() = idTypePosition
    val mCustProfileForSend get() = profileData

    /**
     * This flag only chooses which ID type list submitRegistration indexes; validation of the
     * national ID follows isForeignId instead.
     */
    @JvmField val isLocalId = MutableLiveData<Boolean>(false)

    @JvmField val loadingState = MutableLiveData<Int>()

    @JvmField val errorState = MutableLiveData<Int>()

    val mobileFilled = MutableLiveData<Boolean>()

    val emailFilled = MutableLiveData<Boolean>()

    val firstNameFilled = MutableLiveData<Boolean>()

    val lastNameFilled = MutableLiveData<Boolean>()

    val middleNameFilled = MutableLiveData<Boolean>()

    val titleFilled = MutableLiveData<Boolean>()

    @JvmField val nationalIdValid = MutableLiveData<Boolean>()

    @JvmField val selectedCity = MutableLiveData<BaseLookup>()

    /**
     * isFormValid reads this flag both for submitEnabled and for nationalIdValid.
     */
    @JvmField val isForeignId  = MutableLiveData<Boolean>()




    init {
        // created but never used
        val successEvent = SingleLiveEvent<LookUpApi>()
        // The gender choices are a fixed local list with two entries, not a lookup result.
        val localData = listOf(
            *arrayOf(FormattedText("ذكر", "Male", "M"), FormattedText("أنثى", "Female", "F"))
        )
        genders.value = localData
        // Each input starts as null, so isFormValid treats the form as unfilled until the screen
        // writes values.
        mobileNumber.value = null
        email.value = null
        firstName.value = null
        lastName.value = null
        middleName.value = null
        title.value = null
        genderPosition.value = null
        governoratePosition.value = null
        nationalityPosition.value = null
        idTypePosition.value = null
        nationalId.value = null
        // The lookup request begins as soon as the ViewModel is constructed.
        fetchLookups()
    }

    /**
     * The result goes only to lookupEvent; this call does not fill the lookup lists held here.
     */
    fun fetchLookups() {
        // addTo adds the subscription to disposables
        lookupRepository.lookUp().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it -> lookupEvent.postValue(it) }
            .addTo(disposables)
    }

    /**
     * The gender, governorate, nationality and ID type positions must be set, because each `!!`
     * throws on null; an index past the end of a loaded list also throws. If a list itself is
     * null, the matching field stays null. A missing cityPosition falls back to 0, and a missing
     * occupation code falls back to an empty string.
     */
    fun submitRegistration() {
        val profileData = RegisterCustProfile().apply {
            dateBirth = title.value
            mobileNumber = this@RegisterViewModel.mobileNumber.value
            firstName = this@RegisterViewModel.email.value
            nationalityCode = nationalities.value?.get(nationalityPosition.value!!)?.eValue
            midName = this@RegisterViewModel.firstName.value
            this.lastName = middleName.value
            thirdName = this@RegisterViewModel.lastName.value
            alias = ""
            docImage = ""
            backImage = ""
            custIDType =
                (if (isLocalId.value == true) localIdTypes.value else foreignIdTypes.value)?.get(
                    idTypePosition.value!!
                )?.eValue
            password = ""
            pin = ""
            gender = genders.value?.get(genderPosition.value!!)?.fallback
            this.governorate = governorates.value?.get(governoratePosition.value!!)?.code
            nationalityID = nationalId.value
            occupation = cities.value?.get(cityPosition.value ?: 0)?.code ?: ""
        }
        // The profile is stored before the request, so the token call and any observers read the
        // same object.
        this.profileData.value = profileData

        // A null mobile number is sent as an empty string, and the second argument is always
        // false.
        tokenRepository.resendNewToken(
            this.profileData.value?.mobileNumber ?: "", false ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ) .subscribe { tokenEvent.postValue(it) }
                .addTo(disposables)

    }

    /**
     * Sends an empty string when no mobile number was entered.
     */
    fun validateMobile(){
        mobileRepository.validateMobile(mobileNumber.value?:"").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mobileValidationEvent.postValue(it) }
            .addTo(disposables)
    }

    /**
     * Returns true only when submitEnabled ends true, the mobile number is non-empty and the other
     * five text fields are non-blank. submitEnabled and the per-field flags are updated on every
     * call.
     */
    fun isFormValid(): Boolean {
        var isInputsFilled: Boolean = false
        if (mobileNumber.value == null || email.value == null  || firstName.value == null || lastName.value == null ||
            middleName.value == null || title.value == null || genderPosition.value == null || governoratePosition.value == null ||
            nationalityPosition.value == null || idTypePosition.value == null || nationalId.value == null
        ) {
            // Any null input, positions included, turns submission off and leaves isInputsFilled
            // false.
            submitEnabled.value = false
        } else {
            // This value is only used at the return; submitEnabled below looks at the mobile
            // number and the national ID alone.
            isInputsFilled =
                (!mobileNumber.value!!.isEmpty() && !email.value.isNullOrBlank() && !firstName.value.isNullOrBlank() &&
                        !lastName.value.isNullOrBlank() && !middleName.value.isNullOrBlank() && !title.value.isNullOrBlank())

            // with isForeignId set, the ID must start with 2 or 9 and be 10 characters long
            if (isForeignId.value ==true){
                // For example, "9123456789" passes because it starts with 9 and has 10 characters;
                // "912345678" fails on length, and "8123456789" fails on the prefix.
                if (mobileNumber.value!!.isEmpty()){
                    submitEnabled.value = false
                }else if (nationalId.value.isNullOrEmpty()){
                    submitEnabled.value =false
                }else if (!nationalId.value!!.startsWith("2") && !nationalId.value!!.startsWith("9")){
                    submitEnabled.value =false
                }else if (nationalId.value!!.length != 10){
                    submitEnabled.value =false
                }else{
                    submitEnabled.value =true
                }
            }else{

                // For a local ID, any non-empty national ID is accepted.
                if (mobileNumber.value!!.isEmpty()||nationalId.value.isNullOrEmpty()){
                    submitEnabled.value = false
                }else{
                    submitEnabled.value =true
                }
            }
        }
        // These run even when the null branch was taken, so the screen can mark each field on its
        // own.
        mobileFilled.value = !mobileNumber.value.isNullOrEmpty()
        emailFilled.value = !email.value.isNullOrBlank()
        firstNameFilled.value = !firstName.value.isNullOrBlank()
        lastNameFilled.value = !lastName.value.isNullOrBlank()
        middleNameFilled.value = !middleName.value.isNullOrBlank()
        titleFilled.value = !title.value.isNullOrEmpty()
        // Repeats the foreign ID rule so that nationalIdValid is set even when another input is
        // null.
        if (isForeignId.value ==true){
            if (!nationalId.value.isNullOrEmpty()){
                if ((nationalId.value!!.startsWith("2") || nationalId.value!!.startsWith("9"))&&nationalId.value!!.length==10){
                    nationalIdValid.value = true
                }else{
                    nationalIdValid.value = false
                }
            }else{
                nationalIdValid.value = false
            }

        }else{
            nationalIdValid.value = !nationalId.value.isNullOrEmpty()
        }
        // Both must hold: a valid foreign ID with a blank email leaves submitEnabled true, but the
        // method returns false.
        return (submitEnabled.value ?: false) && isInputsFilled
    }

    /**
     * Clearing disposes pending requests, so no result is posted after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }


}
