/*
 * Holds the registration and beneficiary-profile form state as LiveData, checks it, and runs the
 * network calls behind it. Screens write text and spinner positions into these fields. Each
 * validate method then looks up the chosen entry in the matching options list and sets
 * saveEnabled, nextEnabled, submitEnabled or phoneValid. Look-ups, mobile checks and profile
 * updates run on the io scheduler and post their results on the main thread. Every subscription
 * goes into one CompositeDisposable that onCleared clears, and the getters near the end return the
 * same LiveData objects under other names.
 */
package app.registration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.rx2.ValidateMobileApi
import app.api.validation.FormattedText
import app.common.live.SingleLiveEvent
import app.profile.remote.ProfileRepository
import app.lookup.LookUpRepository
import app.selfregistration.model.SelectionOption
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RegistrationViewModel : ViewModel() {

    /**
     * Collects the subscriptions made by validateMobile, loadRegistrationLookups and
     * updateProfile, so that onCleared can drop them together.
     */
    var disposables = CompositeDisposable()
    var lookUpRepository = LookUpRepository()
    var mobileRepository = ValidateMobileApi()
    /**
     * Receives each mobile-check result that validateMobile posts.
     */
    var mobileValidationEvent = SingleLiveEvent<ValidateMobileApi.ValidateMobileResult>()
    /**
     * updateProfile copies this into the profile's dateOfBirth; it starts as an empty string
     * rather than null.
     */
    var profileNote = MutableLiveData<String>("")
    /**
     * These flags are outputs of the validate methods, and all start false, so each button stays
     * off until a check sets it.
     */
    val saveEnabled = MutableLiveData<Boolean>(false)
    val nextEnabled = MutableLiveData<Boolean>(false)
    val submitEnabled = MutableLiveData<Boolean>(false)
    val ready = MutableLiveData<Boolean>(false)
    val phoneValid = MutableLiveData<Boolean>(false)
    /**
     * These three start true. hasIdentity chooses which checks validateAddress runs and whether
     * updateProfile fills or blanks the work fields. useOtherAddress decides whether the
     * governorate gets the city code. termsAccepted is read here only through showAddressFields.
     */
    @JvmField val termsAccepted = MutableLiveData<Boolean>(true)
    @JvmField val hasIdentity = MutableLiveData<Boolean>(true)
    @JvmField val useOtherAddress = MutableLiveData<Boolean>(true)
    var lookupRegistrationEvent = SingleLiveEvent<LookUpRepository.LookUpResult>()
    var registerProfile = MutableLiveData<RegisterCustProfile>()
    var profile = MutableLiveData<CustProfile>()
    /**
     * Option lists; the validate methods treat an entry whose code or fallback is "-1" as not yet
     * chosen.
     */
    var genderOptions = MutableLiveData<List<FormattedText>>()
    var nationalityOptions = MutableLiveData<List<BaseLookup>>()
    var cityOptions = MutableLiveData<List<BaseLookup>>()
    var districtOptions = MutableLiveData<List<BaseLookup>>()
    @JvmField var areaOptions = MutableLiveData<List<BaseLookup>>()
    @JvmField var regionOptions = MutableLiveData<List<BaseLookup?>>()
    var provinceOptions = MutableLiveData<List<BaseLookup>>()
    var yesNoOptions = MutableLiveData<List<SelectionOption>>()
    var occupationOptions = MutableLiveData<List<BaseLookup>>()
    var jobOptions = MutableLiveData<List<BaseLookup>>()
    @JvmField var employerOptions = MutableLiveData<List<BaseLookup>>()
    /**
     * These are the two ID-type lists. isForeign picks which one selectedIndex points into, and
     * the chosen entry's eValue selects the ID-number rule in validateForm and validateIdentity.
     */
    @JvmField var localOptions = MutableLiveData<ArrayList<BaseLookup>>()
    @JvmField var foreignOptions = MutableLiveData<ArrayList<BaseLookup?>>()
    @JvmField var otherOptions = MutableLiveData<List<BaseLookup>>()
    @JvmField val isForeign = MutableLiveData<Boolean>(false)
    /**
     * These are spinner positions, and every lookup below reads a null position as 0, the first
     * entry.
     */
    @JvmField var selectedIndex = MutableLiveData<Int>()
    @JvmField var employerIndex = MutableLiveData<Int>()
    @JvmField val selectedLookup = MutableLiveData<BaseLookup>()
    @JvmField var mobileNumber = MutableLiveData<String>()
    var emailAddress = MutableLiveData<String>()
    var addressLine = MutableLiveData<String>()
    var phoneCode = MutableLiveData<String>()
    var occupationDetail = MutableLiveData<String>()
    var idNumber = MutableLiveData<String>()
    var lastName = MutableLiveData<String>()
    var occupation = MutableLiveData<String>()
    var firstNameAr = MutableLiveData<String>()
    var middleNameAr = MutableLiveData<String>()
    var familyNameAr = MutableLiveData<String>()
    var fullNameEn = MutableLiveData<String>()
    var phoneNumber = MutableLiveData<String>()
    @JvmField var genderIndex = MutableLiveData<Int>()
    @JvmField var nationalityIndex = MutableLiveData<Int>()
    @JvmField var countryIndex = MutableLiveData<Int>()
    @JvmField var regionIndex = MutableLiveData<Int>()
    @JvmField var provinceIndex = MutableLiveData<Int>()
    var districtIndex = MutableLiveData<Int>()
    var areaIndex = MutableLiveData<Int>()
    var cityIndex = MutableLiveData<Int>()
    var occupationIndex = MutableLiveData<Int>()
    var yesNoIndex = MutableLiveData<Int>()
    val pageIndex = MutableLiveData<Int>()
    @JvmField val pageSize = MutableLiveData<Int>()
    @JvmField var regionCode = MutableLiveData<String>()
    var myProfileRepository = ProfileRepository()
    var updateProfileEvent = MutableLiveData<ProfileRepository.UpdateProfileResult>()
    @JvmField val errorState = MutableLiveData<Int>()
    // The names the beneficial owner's steps read these by
    val profileUpDate get() = profile
    /**
     * Each alias returns the same LiveData object, so a value set through it is what the validate
     * methods read under the field's own name. The pairings follow no name match:
     * mNationalityPosition is employerIndex, and mOccupationPosition is nationalityIndex.
     */
    val mGenderPosition get() = genderIndex
    val mIDTypePosition get() = selectedIndex
    val mNationalityPosition get() = employerIndex
    val mCountryBirthPosition get() = provinceIndex
    val misCityPosition get() = countryIndex
    val mResidencePosition get() = regionIndex
    val mOccupationPosition get() = nationalityIndex
    val compositeDisposable get() = disposables

    /**
     * Runs once per ViewModel. It fills the two fixed lists in code, so gender and yes/no choices
     * exist without the network, and each list's first entry is a placeholder with "-1" or null.
     */
    init {
        ready.value = true
        genderOptions.value = listOf(
            FormattedText("أرجاء الاختيار", "please select", "-1"),
            FormattedText("ذكر", "Male", "M"),
            FormattedText("أنثى", "Female", "F")
        )
        yesNoOptions.value = listOf(
            SelectionOption("أرجاء الاختيار", "please select", null),
            SelectionOption("لا", "No", false),
            SelectionOption("نعم", "Yes", true)
        )
        // Starts the look-up fetch at once; the result arrives later through
        // lookupRegistrationEvent.
        loadRegistrationLookups()
    }

    /**
     * Sets four flags in one pass. saveEnabled needs all seven text fields, a mobile of at least 9
     * characters, an ID that fits the chosen ID type's rule, and then a mobile longer than 9.
     * nextEnabled needs the four name fields and a mobile over 9 characters. submitEnabled needs
     * ID, last name, phone and occupation. phoneValid is false only when the chosen area code is
     * not "Unemployed" and occupationDetail is empty.
     */
    fun validateForm() {
        // If the list or entry is missing, the code is null, and a null code counts as not
        // "Unemployed".
        val nationality = areaOptions.value?.get(nationalityIndex.value ?: 0)?.code
        val enable = !nationality.equals("Unemployed")
        var next = false
        val nameFieldsValid = !firstNameAr.value.isNullOrEmpty() &&
                !middleNameAr.value.isNullOrEmpty() &&
                !familyNameAr.value.isNullOrEmpty() &&
                !fullNameEn.value.isNullOrEmpty() &&
                !idNumber.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty() &&
                !phoneNumber.value.isNullOrEmpty() &&
                mobileNumber.value?.length?:0 >= 9;
        if (nameFieldsValid) {
            // This inner nationality is the chosen ID type's eValue, taken from the foreign or
            // local list by isForeign; it shadows the area code only inside this block.
            val nationality = when (isForeign.value) {
                true -> foreignOptions.value?.get(selectedIndex.value ?: 0)?.eValue ?: ""
                else -> localOptions.value?.get(selectedIndex.value ?: 0)?.eValue ?: ""
            }
            // idNumber is non-null here because nameFieldsValid required it to be non-empty. For
            // example, type "777" with ID "2123456789" sets next true, while "3123456789" or a
            // 9-character ID leaves it false. An unlisted non-empty type accepts any ID, and an
            // empty type accepts none.
            val idNo = idNumber.value!!
            // The ID number must match the prefix expected for the selected nationality code
            when (nationality) {
                "777" -> next =
                    (idNo.startsWith("2") || idNo.startsWith("9")) && idNo.length == 10
                "666" -> next =
                    (idNo.startsWith("1") || idNo.startsWith("8")) && idNo.length == 10
                "444" -> next = idNo.startsWith("3") && idNo.length == 10
                "333" -> next =
                    (idNo.startsWith("5") || idNo.startsWith("6")) && idNo.length == 10
                else -> if (nationality != "") next = true
            }
            // mobileNumber is non-null here because the at-least-9 test passed. This test is one
            // character stricter, so a 9-character mobile still leaves save off.
            saveEnabled.value =
                if (next) mobileNumber.value?.length!! > 9 else false
        }
        else {
            saveEnabled.value = false
        }
        // next is reused for phoneValid from here on and no longer holds the ID result.
        next = when(enable) {
            true -> !occupationDetail.value.isNullOrEmpty()
            else -> true
        }
        nextEnabled.value = !firstNameAr.value.isNullOrEmpty() &&
                !middleNameAr.value.isNullOrEmpty() &&
                !familyNameAr.value.isNullOrEmpty() &&
                !fullNameEn.value.isNullOrEmpty() &&
                (mobileNumber.value?.length ?: 0) > 9
        val submit = !idNumber.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty() &&
                !phoneNumber.value.isNullOrEmpty() &&
                !occupation.value.isNullOrEmpty()
        submitEnabled.value = submit
        phoneValid.value = next
    }

    /**
     * With hasIdentity true, save needs occupationDetail text, a non-placeholder entry in
     * occupationOptions, cityOptions, districtOptions and jobOptions, and a yes/no answer. With it
     * false, only the districtOptions and jobOptions entries and the answer count. Positions cross
     * lists: cityIndex reads occupationOptions, districtIndex reads cityOptions, occupationIndex
     * reads districtOptions and areaIndex reads jobOptions, the same pairs updateProfile uses.
     */
    fun validateAddress() {
        if (hasIdentity.value == true) {
            val occupationField = !occupationDetail.value.isNullOrEmpty()
            var next  = occupationField && occupationOptions.value?.get(cityIndex.value ?: 0)?.code!! != "-1"
            next = next && cityOptions.value?.get(districtIndex.value ?: 0)?.code!! != "-1" &&
                    districtOptions.value?.get(occupationIndex.value ?: 0)?.code!! != "-1" &&
                    jobOptions.value?.get(areaIndex.value ?: 0)?.code!! != "-1"
            if (next) {
                // The placeholder's enabled value is null, so only No (false) or Yes (true) counts
                // as answered.
                next = yesNoOptions.value?.get(yesNoIndex.value ?: 0)?.enabled != null
                if (next) {
                    saveEnabled.value = true
                    return
                }
            }
        }
        else {
            var next = districtOptions.value?.get(occupationIndex.value ?: 0)?.code!! != "-1"
            next = next && jobOptions.value?.get(areaIndex.value ?: 0)?.code!! != "-1"
            if (next) {
                next = yesNoOptions.value?.get(yesNoIndex.value ?: 0)?.enabled != null
                if (next) {
                    saveEnabled.value = true
                    return
                }
            }
        }
        // Reached by every path that did not return, so any failed step turns save off.
        saveEnabled.value = false
    }

    /**
     * Save needs real entries in regionOptions at regionIndex, nationalityOptions at countryIndex
     * and areaOptions at nationalityIndex. The && short-circuits, so later lists are not read once
     * one entry is "-1".
     */
    fun validateLocation() {
        var next  = regionOptions.value?.get(regionIndex.value ?: 0)?.code!! != "-1"
        next = next && nationalityOptions.value?.get(countryIndex.value ?: 0)?.code!! != "-1" &&
                areaOptions.value?.get(nationalityIndex.value ?: 0)?.code!! != "-1"
        saveEnabled.value = next
    }

    /**
     * First requires ID, last name, phone and occupation text, plus a regionCode other than "-1";
     * a null regionCode passes that test. Then it needs real employer and province entries and a
     * gender whose fallback is not "-1". Finally it applies the same ID-type rules as
     * validateForm, writing the result straight to saveEnabled.
     */
    fun validateIdentity() {
        val nameFieldsValid = !idNumber.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty() &&
                !phoneNumber.value.isNullOrEmpty() &&
                !occupation.value.isNullOrEmpty() && !regionCode.value.equals("-1")
        if (nameFieldsValid) {
            var next = true
            next = next && employerOptions.value?.get(employerIndex.value ?: 0)?.code!! != "-1" &&
                    provinceOptions.value?.get(provinceIndex.value ?: 0)?.code!! != "-1" &&
                    genderOptions.value?.get(genderIndex.value ?: 0)?.fallback!! != "-1"
            if (next) {
                val nationality = when (isForeign.value) {
                    true -> foreignOptions.value?.get(selectedIndex.value ?: 0)?.eValue ?: ""
                    else -> localOptions.value?.get(selectedIndex.value ?: 0)?.eValue ?: ""
                }
                val idNo = idNumber.value!!
                when (nationality) {
                    "777" -> saveEnabled.value =
                        (idNo.startsWith("2") || idNo.startsWith("9")) && idNo.length == 10
                    "666" -> saveEnabled.value =
                        (idNo.startsWith("1") || idNo.startsWith("8")) && idNo.length == 10
                    "444" -> saveEnabled.value = idNo.startsWith("3") && idNo.length == 10
                    "333" -> saveEnabled.value =
                        (idNo.startsWith("5") || idNo.startsWith("6")) && idNo.length == 10
                    else -> saveEnabled.value = nationality != ""
                }
                // Returns so that the fall-through false below does not overwrite the rule's
                // result.
                return
            }
        }
        saveEnabled.value = false
    }

    /**
     * The check runs on the io scheduler, and its result is posted on the main thread into
     * mobileValidationEvent.
     */
    fun validateMobile(number:String) {
        disposables.add(mobileRepository.validateMobile(number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{mobileValidationEvent.postValue(it)})
    }

    /**
     * onButtonClicked, submit, updateBeneficiaryInfo and retry all call this, so each call adds
     * another subscription to disposables.
     */
    fun loadRegistrationLookups() {
        disposables.add(
            lookUpRepository.fetchLookUps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { lookupRegistrationEvent.postValue(it) })
    }

    /** The owner's step two asks for its look-ups again after a failed load. */
    fun onButtonClicked() = loadRegistrationLookups()

    /** The owner's step three asks for its look-ups again after a failed load. */
    fun submit() = loadRegistrationLookups()

    /**
     * profile must hold a value before this is called. Each write skips a null profile, but the
     * send needs profile.value. The yes/no placeholder is sent as a null bank-account value.
     */
    fun updateProfile() {
        profile.value?.dateOfBirth = profileNote.value
        profile.value?.beneficiarySocialStatus = jobOptions.value?.get(areaIndex.value ?: 0)?.code
        profile.value?.beneficiaryMonthlyIncome = districtOptions.value?.get(occupationIndex.value ?: 0)?.code
        profile.value?.beneficiaryBankAccount = yesNoOptions.value?.get(yesNoIndex.value ?: 0)?.enabled
        profile.value?.realBeneficiary = false
        // With hasIdentity false, the four work fields are sent as empty strings instead of
        // keeping their earlier values.
        if (hasIdentity.value == true) {
            profile.value?.beneficiaryCowcity = cityOptions.value?.get(districtIndex.value ?: 0)?.code
            // The governorate repeats the city code when useOtherAddress is true and is blank
            // otherwise.
            profile.value?.beneficiaryCowgovernorate = when (useOtherAddress.value == true) {
                true -> cityOptions.value?.get(districtIndex.value ?: 0)?.code
                else -> ""
            }
            profile.value?.beneficiaryCountryofWork = occupationOptions.value?.get(cityIndex.value ?: 0)?.eValue
            profile.value?.beneficiaryWorkPlace = occupationDetail.value
        } else {
            profile.value?.beneficiaryCowcity = ""
            profile.value?.beneficiaryCowgovernorate = ""
            profile.value?.beneficiaryWorkPlace = ""
            profile.value?.beneficiaryCountryofWork = ""
        }
        profile.value?.beneficiaryStreet = addressLine.value ?: ""      //address
        // Missing text falls back to "" for street and email, but to "0" for the building number,
        // which is taken from phoneCode.
        profile.value?.beneficiaryBuildNo = phoneCode.value ?: "0"
        profile.value?.beneficiaryEmail = emailAddress.value  ?: ""
        disposables.add(
            myProfileRepository.updateCustProfile(profile.value!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateProfileEvent.postValue(it) })
    }

    /**
     * Applies the same rule as nextEnabled in validateForm but writes saveEnabled. For example,
     * all four names with a 10-character mobile enables save, while a 9-character mobile does not.
     */
    fun validateNameFields() {
        val nameFieldsValid = !firstNameAr.value.isNullOrEmpty() &&
                !middleNameAr.value.isNullOrEmpty() &&
                !familyNameAr.value.isNullOrEmpty() &&
                !fullNameEn.value.isNullOrEmpty() &&
                mobileNumber.value?.length?:0 > 9
        saveEnabled.value = nameFieldsValid
    }

    /**
     * Clearing disposes every pending request, so no late result is posted after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /** The owner's step four asks for its look-ups again after a failed load. */
    fun updateBeneficiaryInfo() = loadRegistrationLookups()

    /** The self-registration wizard's names for the applicant's profile and the second Arabic name. */
    val profileForSend get() = registerProfile
    val midNameAr get() = middleNameAr
    /** Its beneficiary step two's names for the look-up lists and the ID number's label. */
    val countryOfBirthList get() = provinceOptions
    /**
     * nationalityList is employerOptions, so its position belongs in employerIndex, which
     * mNationalityPosition returns and validateIdentity reads.
     */
    val nationalityList get() = employerOptions
    val genderList get() = genderOptions
    val nationalIDList get() = localOptions
    val residentIDList get() = foreignOptions
    /**
     * idNumberLBL is errorState, the same Int LiveData.
     */
    val idNumberLBL get() = errorState

    /** The profile's beneficiary information screen asks for its look-ups again after a failed load. */
    fun retry() = loadRegistrationLookups()

    /** That screen shows its Save button while validateForm finds the form valid. */
    val saveVisible get() = saveEnabled

    /** The wizard's one-page beneficiary form's names for the ID-type lists, the fourth section's positions and its groups' flags. */
    val mIDTypes get() = localOptions
    val mAlternateIDTypes get() = foreignOptions
    val mIsAlternateIDTypes get() = isForeign
    val mCountryWorkPosition get() = cityIndex
    /**
     * mCityFourthPosition and mGovernorateFourthPosition both return districtIndex, so the two
     * spinners share one position, matching updateProfile's use of one city code for both fields.
     */
    val mCityFourthPosition get() = districtIndex
    val mGovernorateFourthPosition get() = districtIndex
    val mIncomePosition get() = occupationIndex
    val mSocialStatusPosition get() = areaIndex
    /**
     * Each of these three flags starts true, so all three groups start shown. showWorkFields is
     * hasIdentity, which also switches validateAddress and updateProfile.
     */
    val showGovernorateFields get() = useOtherAddress
    val showAddressFields get() = termsAccepted
    val showWorkFields get() = hasIdentity
    val secondNameAr get() = middleNameAr
}
