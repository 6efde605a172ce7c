/*
 * Holds the state of a profile edit form: fixed gender and yes/no options, lookup lists and the
 * selected position in each list. Construction fills the fixed options and starts loadLookUps,
 * whose result goes to lookUpResult. saveProfile copies the form values and the entries at the
 * selected positions into the given CustProfile. It then sends the profile through
 * ProfileRepository and posts the outcome to profileUpdateResult on the main thread. Subscriptions
 * are collected in one CompositeDisposable that onCleared clears.
 */
package app.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.validation.FormattedText
import app.profile.remote.ProfileRepository
import app.common.live.SingleLiveEvent
import app.selfregistration.model.SelectionOption
import app.lookup.LookUpRepository
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import io.reactivex.rxkotlin.addTo

class ProfileViewModel : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val myProfileRepository = ProfileRepository()

    /**
     * A plain MutableLiveData, unlike the SingleLiveEvent used for lookups, so it keeps the last
     * update result and delivers it again to a new observer.
     */
    val profileUpdateResult = MutableLiveData<ProfileRepository.UpdateProfileResult>()

    val lookUpRepository = LookUpRepository()
    val lookUpResult = SingleLiveEvent<LookUpRepository.LookUpResult>()

    val genders = MutableLiveData<List<FormattedText>>()
    @JvmField
    val isEnabled = MutableLiveData<Boolean>(true)

    val nationalities = MutableLiveData<List<BaseLookup>>()
    val firstName = MutableLiveData<String>()
    val middleName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val occupations = MutableLiveData<List<BaseLookup>>()
    @JvmField
    val countries = MutableLiveData<List<BaseLookup>>()
    val yesNoOptions = MutableLiveData<List<SelectionOption>>()
    val cities = MutableLiveData<List<BaseLookup>>()
    val selectedText = MutableLiveData<String>()
    @JvmField
    val selectedGenderIndex = MutableLiveData<Int?>()
    @JvmField
    val selectedNationalityIndex = MutableLiveData<Int?>()
    @JvmField
    val selectedCountryIndex = MutableLiveData<Int?>()
    @JvmField
    val selectedCityIndex = MutableLiveData<Int?>()
    @JvmField
    val selectedOccupationIndex = MutableLiveData<Int?>()
    @JvmField
    val selectedYesNoIndex = MutableLiveData<Int?>()

    /**
     * Order matters because saveProfile falls back to index 0 when no choice is made. An unset
     * gender takes the first entry (Male), and an unset yes/no takes the first (No).
     */
    init {
        genders.value = listOf(
            FormattedText("ذكر", "Male", "M"),
            FormattedText("أنثى", "Female", "F")
        )
        yesNoOptions.value = listOf(
            SelectionOption("لا", "No", false),
            SelectionOption("نعم", "Yes", true)
        )
        loadLookUps()
    }

    fun loadLookUps() {
        lookUpRepository.fetchLookUps()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer { lookUpResult.postValue(it) })
            .let { it.addTo(disposables) }
    }

    fun saveProfile(profile: CustProfile) {
        // These three are only replaced when the profile already holds a value
        if (!profile.expiryDate.isNullOrEmpty()) {
            profile.expiryDate = firstName.value
        }
        if (!profile.dateOfBirth.isNullOrEmpty()) {
            profile.dateOfBirth = lastName.value
        }
        if (!profile.beneficiaryExpiryDate.isNullOrEmpty()) {
            profile.beneficiaryExpiryDate = middleName.value
        }
        profile.beneficiaryBirthDate = selectedText.value
        // Each value is the entry at the selected index, or at 0 when none is set. A list that is
        // still null gives null, and an index past the end of the list throws.
        profile.beneficiaryGender = genders.value?.get(selectedGenderIndex.value ?: 0)?.fallback
        profile.beneficiaryBankAccount = yesNoOptions.value?.get(selectedYesNoIndex.value ?: 0)?.enabled
        profile.beneficiaryMonthlyIncome = occupations.value?.get(selectedOccupationIndex.value ?: 0)?.code
        profile.beneficiaryCountryOfResidence = countries.value?.get(selectedCountryIndex.value ?: 0)?.code
        profile.beneficiaryCorcity = nationalities.value?.get(selectedNationalityIndex.value ?: 0)?.code
        profile.beneficiaryCorgovernorate = nationalities.value?.get(selectedNationalityIndex.value ?: 0)?.code
        profile.beneficiarySocialStatus = cities.value?.get(selectedCityIndex.value ?: 0)?.code

        myProfileRepository.updateCustProfile(profile)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer { profileUpdateResult.postValue(it) })
            .let { it.addTo(disposables) }
    }

    // The stored entries ProfileBeneficiaryFragment selects its city, residence and gender spinners at;
    // the spinners' listeners keep the chosen positions in the selected*Index values above
    val misCityPosition = MutableLiveData<Int?>()
    val mResidencePosition = MutableLiveData<Int?>()
    val mGenderPosition = MutableLiveData<Int?>()
    // The name BirthDateSetListener reads the chosen birth date by
    val dateOfBirth get() = selectedText

    override fun onCleared() {
        // Disposing here cancels any lookup or update still in flight.
        disposables.clear()
        super.onCleared()
    }
}
