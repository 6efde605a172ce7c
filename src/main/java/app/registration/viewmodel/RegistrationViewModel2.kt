/*
 * Holds a registration form's state as LiveData: text inputs, selected indices, lookup lists,
 * three Yes/No option lists and flags that show form sections and enable submit. Construction
 * seeds the option lists and starts a lookup fetch, whose result goes to registrationEvent and not
 * into the lookup lists. validateForm, validateLookups and updateSelectionState each overwrite
 * submitEnabled from the current values, so whichever ran last decides. The fill and copy methods
 * map inputs onto a RegisterCustProfile or CustProfile, blanking them when nationalId is true.
 * updateProfile and submitProfile send a CustProfile and post the reply to profileUpdateEvent, and
 * every subscription is kept in disposables until onCleared.
 */
package app.registration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.lookup.LookUpRepository
import app.network.rx2.ValidateMobileApi
import app.profile.remote.ProfileRepository
import app.selfregistration.model.SelectionOption
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import io.reactivex.rxkotlin.addTo

class RegistrationViewModel2 : ViewModel() {

    /**
     * Every Rx subscription in this class is added here. clear() in onCleared disposes them and
     * leaves the container usable.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()
    var repository: LookUpRepository = LookUpRepository()
    var mobileRepository: ValidateMobileApi = ValidateMobileApi()
    var profileRepository = ProfileRepository()

    // UI State
    val submitEnabled = MutableLiveData(false)
    /**
     * Only validateForm writes this flag. It needs an ID of more than 9 characters, plus an
     * employer value when the profile's occupation counts as employed.
     */
    val idValid = MutableLiveData(false) // ID valid
    val usernameValid = MutableLiveData(false) // Username valid

    /**
     * Nothing in this class sets these visibility flags; the validators and copy methods only read
     * them.
     */
    val showEmployer = MutableLiveData(false)
    val showForm = MutableLiveData(false)
    val showAddress = MutableLiveData(false)
    val showExtra = MutableLiveData(false)

    // Input fields
    var idNumber = MutableLiveData<String>()
    var fullName = MutableLiveData<String>()
    var address = MutableLiveData<String>()
    var nationality = MutableLiveData<String>()
    var employer = MutableLiveData<String>()
    var username = MutableLiveData<String>() // 3-8 chars
    /**
     * These indices point into the lookup and option lists. A null index is read as 0, which for
     * the option lists is the placeholder entry.
     */
    var cityIndex = MutableLiveData<Int>()
    var jobIndex = MutableLiveData<Int>()
    var districtIndex = MutableLiveData<Int>()
    var employerIndex = MutableLiveData<Int>()
    var yesNoIndex = MutableLiveData<Int>()
    var secondYesNoIndex = MutableLiveData<Int>()
    var thirdYesNoIndex = MutableLiveData<Int>()

    var mobileValidationEvent = SingleLiveEvent<ValidateMobileApi.ValidateMobileResult>()
    var registrationEvent = SingleLiveEvent<LookUpRepository.LookUpResult>()
    /**
     * This is a plain MutableLiveData, unlike the two events above, so a new observer receives the
     * last posted update result again.
     */
    var profileUpdateEvent = MutableLiveData<ProfileRepository.UpdateProfileResult>()

    // Lookup lists
    var cityLookups = MutableLiveData<List<BaseLookup>>()
    var employerLookups = MutableLiveData<List<BaseLookup>>()
    /**
     * Entries may be null, so readers use ?.code or ?.eValue, and a null entry yields null.
     */
    var districtLookups = MutableLiveData<List<BaseLookup?>>()
    var jobLookups = MutableLiveData<List<BaseLookup>>()

    // Selection options
    var yesNoOptions = MutableLiveData<List<SelectionOption>>()
    var secondYesNoOptions = MutableLiveData<List<SelectionOption>>()
    var thirdYesNoOptions = MutableLiveData<List<SelectionOption>>()

    // Register profile
    var profile = MutableLiveData<RegisterCustProfile>()

    init {

        // Index 0 is a placeholder with a null enabled value. updateSelectionState treats null as
        // "nothing chosen", while the fill methods copy that null straight into the profile.
        secondYesNoOptions.value =
            listOf(

                SelectionOption("أرجاء الاختيار", "please select",null),
                SelectionOption("لا", "No", false),
                SelectionOption("نعم", "Yes", true)

            )

        yesNoOptions.value = listOf(

            SelectionOption("أرجاء الاختيار", "please select",null),
            SelectionOption("لا", "No", false),
            SelectionOption("نعم", "Yes", true)

        )

        thirdYesNoOptions.value = listOf(

            SelectionOption("أرجاء الاختيار", "please select",null),
            SelectionOption("لا", "No", false),
            SelectionOption("نعم", "Yes", true)

        )

        // The lookup request starts as soon as the ViewModel is built. Its result arrives only
        // through registrationEvent.
        loadLookups()

    }

    // Validate fields
    fun validateForm() {
        // More than 9 means at least 10 characters: "123456789" fails and "1234567890" passes.
        val idValid = (idNumber.value?.length ?: 0) > 9
        // This is false when profile or occupation is null. Any occupation other than the exact
        // string "Unemployed" counts as employed.
        val isEmployed = profile.value?.occupation?.let { it != "Unemployed" } ?: false
        val usernameValid = ((username.value?.length ?: 0) in 3..8)
        val employerValid = !employer.value.isNullOrEmpty()
        val idfilled = !idNumber.value.isNullOrEmpty()

        // Submit stays off until an ID is typed and the form section is shown. Example: showForm
        // true, showEmployer false, employed, employer "X", 10-digit ID gives submitEnabled true.
        if (idfilled && showForm.value == true) {

            if (showEmployer.value == true && isEmployed) {

                submitEnabled.value = usernameValid && employerValid && idValid

            } else {

                // Exactly one of the three ifs below applies, because the case where the employer
                // section is shown and the occupation is employed was handled above.
                if (showEmployer.value == true)
                    submitEnabled.value = usernameValid && idValid

                if (isEmployed)
                    submitEnabled.value = employerValid && idValid

                if (showEmployer.value != true && !isEmployed)
                    submitEnabled.value = idValid
            }

        } else
            submitEnabled.value = false

        this.idValid.value = idfilled && idValid && (!isEmployed || employerValid)
        // When the form is shown but the employer section is hidden, this reports true whatever
        // the username length is.
        this.usernameValid.value =
            if (showEmployer.value == true && showForm.value == true)
                usernameValid
            else showForm.value == true


    }

    /**
     * The check runs on the IO scheduler and is delivered on the main thread. The result is posted
     * as a one-shot event.
     */
    fun validateMobileNumber(mobileNumber: String) {
        val disposable = mobileRepository.validateMobile(mobileNumber)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> mobileValidationEvent.postValue(result) }

        disposable.addTo(disposables)
    }

    // When nationalId is true the optional fields are cleared instead of copied
    fun fillRegisterProfile(nationalId: Boolean) {

        // If profile holds no value, nothing is written.
        profile.value?.let {

            // With nationalId false, fields are copied crosswise: the ID goes into
            // alternativeMobileNumber, fullName into email, nationality into buildingNo.
            it.alternativeMobileNumber = if (nationalId) ""
            else idNumber.value
            it.email = if (nationalId) ""
            else fullName.value
            it.streetName = if (nationalId) ""
            else address.value
            it.buildingNo = if (nationalId) ""
            else nationality.value
            it.workPlace = if (nationalId) ""
            else employer.value
            // The selected city's code is written to both the city and governorate fields.
            it.secondaryCowcity = if (nationalId) ""
            else cityLookups.value?.get(
                cityIndex.value ?: 0
            )?.code
            it.secondaryCowgovernorate = if (nationalId) ""
            else cityLookups.value?.get(
                cityIndex.value ?: 0
            )?.code
            it.countryofWork = if (nationalId) ""
            else districtLookups.value?.get(
                districtIndex.value ?: 0
            )?.eValue
            // If no Yes/No option has been selected, index 0 is used and bankAccount becomes null
            // rather than false.
            it.bankAccount = if (nationalId) false
            else yesNoOptions.value?.get(yesNoIndex.value ?: 0)?.enabled
            it.monthlyIncome = if (nationalId) ""
            else employerLookups.value?.get(
                employerIndex.value ?: 0
            )?.code
            it.socialStatus = if (nationalId) ""
            else jobLookups.value?.get(
                jobIndex.value ?: 0
            )?.code
            it.secondaryhasPoliticalRelative = if (nationalId) false
            else secondYesNoOptions.value?.get(secondYesNoIndex.value ?: 0)?.enabled
            it.secondaryIsUnhcrbeneficiary = if (nationalId) false
            else thirdYesNoOptions.value?.get(thirdYesNoIndex.value ?: 0)?.enabled
            it.secondaryIndividualId = username.value ?: ""
            // Unlike updateProfile, this marks the profile as verified only when nationalId is
            // false.
            it.isVerified = !nationalId

        }


    }

    /**
     * This writes the same mappings as fillRegisterProfile into a CustProfile. It always sets
     * isVerified to true, then sends the profile and posts the reply to profileUpdateEvent.
     */
    fun updateProfile(profile: CustProfile, nationalId: Boolean) {

        profile.alternativeMobileNumber = if (nationalId) ""
        else idNumber.value
        profile.email = if (nationalId) ""
        else fullName.value
        profile.street = if (nationalId) ""
        else address.value
        // Here a null nationality becomes an empty string, whereas the other text inputs may be
        // copied as null.
        profile.buildingNo = if (nationalId) ""
        else nationality.value ?: ""
        profile.workPlace = if (nationalId) ""
        else employer.value
        profile.secondaryCowcity = if (nationalId) ""
        else cityLookups.value?.get(cityIndex.value ?: 0)?.code
        profile.secondaryCowgovernorate = if (nationalId) ""
        else cityLookups.value?.get(cityIndex.value ?: 0)?.code
        profile.countryOfWork = if (nationalId) ""
        else districtLookups.value?.get(districtIndex.value ?: 0)?.eValue
        profile.bankAccount = if (nationalId) false
        else yesNoOptions.value?.get(yesNoIndex.value ?: 0)?.enabled
        profile.monthlyIncome = if (nationalId) ""
        else employerLookups.value?.get(employerIndex.value ?: 0)?.code
        profile.socialStatus = if (nationalId) ""
        else jobLookups.value?.get(jobIndex.value ?: 0)?.code
        profile.secondaryhasPoliticalRelative = if (nationalId) false
        else secondYesNoOptions.value?.get(secondYesNoIndex.value ?: 0)?.enabled
        profile.secondaryIsUnhcrbeneficiary = if (nationalId) false
        else thirdYesNoOptions.value?.get(thirdYesNoIndex.value ?: 0)?.enabled
        profile.secondaryIndividualId = username.value ?: ""
        profile.isVerified = true

        val disposable = profileRepository.updateSecondaryInfo(profile)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> profileUpdateEvent.postValue(result) }

        disposable.addTo(disposables)
    }

    // Validate mandatory lookups and fields
    fun validateLookups() {

        // This uses the same 10-character rule for the ID as validateForm.
        val idValid = (idNumber.value?.length ?: 0) > 9

        if (showAddress.value == true) {

            // With the address section shown, submit needs a valid ID, a non-empty employer and a
            // selected district whose code is not "-1". A missing list or entry makes the == false
            // test fail.
            val otherLookupsValid = idValid &&
                    !employer.value.isNullOrEmpty()
                    &&
                    districtLookups.value?.get(districtIndex.value ?: 0)?.code?.equals("-1") == false
                    &&
                    (cityLookups.value?.get(cityIndex.value ?: 0)?.code?.equals("-1") == false
                            || showExtra.value == false)

            submitEnabled.value = otherLookupsValid

        } else
            submitEnabled.value = idValid
    }

    /**
     * This mutates the given profile and returns that same instance. It does not touch bank,
     * income, status, username or verification; submitProfile sets those.
     */
    fun copyToCustProfile(nationalId: Boolean, profile: CustProfile): CustProfile {

        profile.let {

            it.alternativeMobileNumber = if (nationalId) ""
            else idNumber.value
            it.email = if (nationalId) ""
            else fullName.value ?: ""
            it.street = if (nationalId) ""
            else address.value ?: ""
            it.buildingNo = if (nationalId) ""
            else nationality.value ?: ""
            // The work fields are copied only while the address section is shown, and the city
            // fields only when the extra section is also shown. Otherwise the profile keeps its
            // previous values for them.
            if (showAddress.value == true) {

                it.workPlace = if (nationalId) ""
                else employer.value
                if (showExtra.value == true) {
                    it.secondaryCowcity = if (nationalId) ""
                    else cityLookups.value?.get(cityIndex.value ?: 0)?.code
                    it.secondaryCowgovernorate = if (nationalId) ""
                    else cityLookups.value?.get(cityIndex.value ?: 0)?.code
                }
                it.countryOfWork = if (nationalId) ""
                else districtLookups.value?.get(districtIndex.value ?: 0)?.eValue

            }

        }

        return profile

    }

    /**
     * This does the same conditional copy as copyToCustProfile, but into the held
     * RegisterCustProfile, whose street field is named streetName.
     */
    fun fillRegisterOptionals(nationalId: Boolean) {

        profile.value?.let {

            it.alternativeMobileNumber = if (nationalId) "" else idNumber.value
            it.email = if (nationalId) "" else fullName.value ?: ""
            it.streetName = if (nationalId) "" else address.value ?: ""
            it.buildingNo = if (nationalId) "" else nationality.value ?: ""
            if (showAddress.value == true) {
                it.workPlace = if (nationalId) "" else employer.value
                if (showExtra.value == true) {
                    it.secondaryCowcity =
                        if (nationalId) "" else cityLookups.value?.get(cityIndex.value ?: 0)?.code
                    it.secondaryCowgovernorate =
                        if (nationalId) "" else cityLookups.value?.get(cityIndex.value ?: 0)?.code
                }
                it.countryofWork =
                    if (nationalId) "" else districtLookups.value?.get(districtIndex.value ?: 0)?.eValue
            }


        }


    }

    /**
     * This fills the fields that copyToCustProfile leaves alone, so the two together cover the
     * whole form. Unselected indices fall back to entry 0.
     */
    fun submitProfile(profile: CustProfile) {

        profile.isVerified = true
        profile.secondaryIndividualId = username.value ?: ""
        profile.secondaryIsUnhcrbeneficiary = thirdYesNoOptions.value?.get(thirdYesNoIndex.value ?: 0)?.enabled
        profile.bankAccount = yesNoOptions.value?.get(yesNoIndex.value ?: 0)?.enabled
        profile.monthlyIncome = employerLookups.value?.get(employerIndex.value ?: 0)?.code
        profile.socialStatus = jobLookups.value?.get(jobIndex.value ?: 0)?.code

        val disposable = profileRepository.updateSecondaryInfo(profile)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> profileUpdateEvent.postValue(result) }

        disposable.addTo(disposables)
    }

    fun loadLookups() {
        val disposable = repository.fetchLookUps()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> registrationEvent.postValue(result) }

        disposable.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels any pending lookup, mobile or profile requests so their results are not
        // posted after the ViewModel is gone.
        disposables.clear()
    }

    // Selection state update
    fun updateSelectionState() {
        // Submit needs the form shown, a 3–8 character username if the employer section is shown,
        // non-placeholder Yes/No choices, and employer and job codes other than "-1". Example: a
        // 2-character username with the employer section shown gives false.
        submitEnabled.value =
            showForm.value == true &&
                    (
                            showEmployer.value != true ||
                                    (username.value?.length ?: 0).let { it in 3..8 }
                            ) &&
                    yesNoOptions.value?.get(yesNoIndex.value ?: 0)?.enabled != null &&
                    employerLookups.value?.get(employerIndex.value ?: 0)?.code?.equals("-1") == false &&
                    jobLookups.value?.get(jobIndex.value ?: 0)?.code?.equals("-1") == false &&
                    thirdYesNoOptions.value?.get(thirdYesNoIndex.value ?: 0)?.enabled != null
    }

    /** The self-registration's secondary-information steps' name for the applicant's profile. */
    val profileForSend get() = profile
    /**
     * These getters return the same LiveData and container instances as the fields they name.
     */
    val compositeDisposable get() = disposables
    val misCityPosition get() = cityIndex
}
