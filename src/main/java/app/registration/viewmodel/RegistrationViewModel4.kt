/*
 * Holds the state of a customer registration form: text inputs, spinner positions and option
 * lists, all as LiveData that views read and write. Construction seeds the gender and two yes/no
 * lists with a placeholder entry first, then starts a lookup fetch whose result goes out once
 * through lookupEvent. Four validation methods each read the current inputs and overwrite the same
 * isFormValid flag, so whichever runs last decides its value. The subscription is kept in a
 * CompositeDisposable that onCleared empties.
 */
package app.registration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.validation.FormattedText
import app.common.live.SingleLiveEvent
import app.lookup.LookUpRepository
import app.selfregistration.model.SelectionOption
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RegistrationViewModel4 : ViewModel() {
    /**
     * Collects the lookup subscription so that onCleared can dispose of it with the ViewModel.
     */
    var disposables = CompositeDisposable()
    var repository = LookUpRepository()

    /**
     * Written by validateName, updateValidity, validateContact and validateLookups; each call
     * replaces the previous result.
     */
    val isFormValid = MutableLiveData(false)
    val isContactValid = MutableLiveData(false)
    val isNameValid = MutableLiveData(false)
    val isSubmitEnabled = MutableLiveData(false)

    var profile = MutableLiveData<RegisterCustProfile>()

    val isBusy = MutableLiveData(true)

    var genders = MutableLiveData<List<FormattedText>>()
    var nationalities = MutableLiveData<List<BaseLookup>>()
    var cities = MutableLiveData<List<BaseLookup>>()
    var countries = MutableLiveData<List<BaseLookup>>()
    var districts = MutableLiveData<List<BaseLookup>>()
    var areas = MutableLiveData<List<BaseLookup>>()
    var firstYesNoOptions = MutableLiveData<List<SelectionOption>>()
    var secondYesNoOptions = MutableLiveData<List<SelectionOption>>()
    var lookupEvent = SingleLiveEvent<LookUpRepository.LookUpResult>()

    // Inputs
    var email = MutableLiveData<String>()
    var mobileNumber = MutableLiveData<String>()
    var idNumber = MutableLiveData<String>()
    var lastName = MutableLiveData<String>()
    var familyName = MutableLiveData<String>()
    var middleName = MutableLiveData<String>()
    var firstName = MutableLiveData<String>()
    var password = MutableLiveData<String>()

    /**
     * Each index is a position in the list of the same name; a null index is read as 0, which is
     * the placeholder entry.
     */
    var nationalityIndex = MutableLiveData<Int>()
    var genderIndex = MutableLiveData<Int>()
    var secondYesNoIndex = MutableLiveData<Int>()
    var firstYesNoIndex = MutableLiveData<Int>()
    var countryIndex = MutableLiveData<Int>()
    var areaIndex = MutableLiveData<Int>()
    var cityIndex = MutableLiveData<Int>()
    var districtIndex = MutableLiveData<Int>()

    init {
        isSubmitEnabled.value = true

        // Entry 0 of each list is the placeholder: gender code "-1", yes/no value null, and
        // validation rejects it. The two yes/no lists are ordered differently, so index 1 is Yes
        // in the first list but No in the second.
        genders.value = listOf(
            *arrayOf(
                FormattedText("أرجاء الاختيار", "please select", "-1"),
                FormattedText("ذكر", "Male", "M"),
                FormattedText("أنثى", "Female", "F")
            )
        )
        secondYesNoOptions.value = listOf(
            *arrayOf(
                SelectionOption("أرجاء الاختيار", "please select", null),
                SelectionOption("لا", "No", false),
                SelectionOption("نعم", "Yes", true)
            )
        )
        firstYesNoOptions.value = listOf(
            *arrayOf(
                SelectionOption("أرجاء الاختيار", "please select", null),
                SelectionOption("نعم", "Yes", true),
                SelectionOption("لا", "No", false)
            )
        )

        // Runs once per ViewModel instance, so the fetch starts as soon as the ViewModel is
        // created.
        loadRegistrationLookups()
    }

    /**
     * The fetch runs on the io scheduler and the result is delivered on the main thread, where
     * postValue forwards it to lookupEvent.
     */
    fun loadRegistrationLookups() {
        val disposable = repository
            .fetchLookUps()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { lookupEvent.postValue(it) }
        // Without this the subscription would not be disposed in onCleared.
        disposable.addTo(disposables)
    }

    fun validateName() {
        isFormValid.value = !firstName.value.isNullOrEmpty() &&
                !middleName.value.isNullOrEmpty() &&
                !familyName.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty()
    }

    /**
     * A null or empty string fails each isNullOrEmpty check, so a field that has never been set
     * counts as missing.
     */
    fun updateValidity() {
        val firstValid = !firstName.value.isNullOrEmpty() &&
                !middleName.value.isNullOrEmpty() &&
                !familyName.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty() &&
                !idNumber.value.isNullOrEmpty() &&
                !mobileNumber.value.isNullOrEmpty() &&
                !password.value.isNullOrEmpty() &&
                !email.value.isNullOrEmpty()

        // orEmpty turns a null ID into "", which fails every prefix and length check below.
        val idNumberValue = idNumber.value.orEmpty()

        // The ID number prefix and length depend on the customer's ID type
        val idTypeValid = when (profile.value?.custIDType) {
            "777" -> (idNumberValue.startsWith("2") ||
                     idNumberValue.startsWith("9")) && idNumberValue.length == 10

            "666" -> (idNumberValue.startsWith("1") ||
                     idNumberValue.startsWith("8")) && idNumberValue.length == 10

            "444" -> idNumberValue.startsWith("3") && idNumberValue.length == 10

            "333" -> (idNumberValue.startsWith("5") ||
                     idNumberValue.startsWith("6")) && idNumberValue.length == 10

            else -> true
        }

        isFormValid.value = firstValid && idTypeValid

        // isContactValid is true when the four name fields are filled, and isNameValid is true
        // when ID, mobile and password are filled.
        isContactValid.value = !firstName.value.isNullOrEmpty() &&
                !middleName.value.isNullOrEmpty() &&
                !familyName.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty()

        isNameValid.value = !idNumber.value.isNullOrEmpty() &&
                !mobileNumber.value.isNullOrEmpty() &&
                !password.value.isNullOrEmpty()
    }

    /**
     * Example: genderIndex null reads entry 0, whose fallback is "-1", so the form is invalid
     * until another gender is chosen.
     */
    fun validateContact() {
        isFormValid.value = !email.value.isNullOrEmpty() &&
                !password.value.isNullOrEmpty() &&
                !mobileNumber.value.isNullOrEmpty() &&
                nationalities.value?.get(nationalityIndex.value ?: 0)?.code != "-1" &&
                genders.value?.get(genderIndex.value ?: 0)?.fallback != null &&
                genders.value?.get(genderIndex.value ?: 0)?.fallback != "-1"
    }

    /**
     * If a list's value is null, ?.code yields null, which is not "-1", so that list does not
     * block validity.
     */
    fun validateLookups() {
        val areValid = countries.value?.get(countryIndex.value ?: 0)?.code != "-1" &&
                cities.value?.get(cityIndex.value ?: 0)?.code != "-1" &&
                districts.value?.get(districtIndex.value ?: 0)?.code != "-1" &&
                areas.value?.get(areaIndex.value ?: 0)?.code != "-1" &&
                firstYesNoOptions.value?.get(firstYesNoIndex.value ?: 0)?.enabled != null &&
                secondYesNoOptions.value?.get(secondYesNoIndex.value ?: 0)?.enabled != null
        isFormValid.value = areValid
    }

    public override fun onCleared() {
        super.onCleared()
        // clear disposes of the current subscriptions but leaves the container usable.
        disposables.clear()
    }

    /**
     * The self-registration's basic-information step three names: its residence list is countries,
     * its occupation list districts, its purpose list areas, and its real-beneficiary answer the
     * first yes/no list.
     */
    val profileForSend get() = profile
    /**
     * These getters return the same LiveData instances as the fields, so a write through either
     * name is seen through both.
     */
    val mResidencePosition get() = countryIndex
    val misCityPosition get() = cityIndex
    val mOccupationPosition get() = districtIndex
    val mPurposeofOpeningWalletPosition get() = areaIndex
    val misRealBeneficarPosition get() = firstYesNoIndex
    val compositeDisposable get() = disposables
}
