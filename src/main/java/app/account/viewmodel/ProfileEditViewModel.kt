/*
 * Holds the state of a profile-editing screen: fixed option lists, lookup and profile results from
 * remote repositories, and the text and index fields a form binds to. Lookup and profile requests
 * run on an IO thread and deliver their results on the main thread to LiveData or single events.
 * updateProfile copies the bound fields into the profile already held in myProfileLiveData and
 * sends it. submit instead resends whatever custProfile holds. Every subscription joins one
 * CompositeDisposable, which is cleared together with the view model.
 */
package app.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import a2a.custprofile.messages.GetCustFileResponse
import app.api.validation.FormattedLabel
import app.api.validation.FormattedText
import app.common.live.SingleLiveEvent
import app.lookup.LookUpRepository
import app.lookup.LookUpRepository.LookUpResult
import app.profile.remote.ProfileRepository
import app.profile.remote.ProfileRepository.CustProfileResult
import app.profile.remote.ProfileRepository.ProfileSubmitResult
import app.profile.remote.ProfileRepository.UpdateProfileResult
import app.selfregistration.model.SelectionOption
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class ProfileEditViewModel : ViewModel() {

    // region dependencies
    val disposables = CompositeDisposable()
    val myProfileRepository = ProfileRepository()
    // endregion

    // region myProfileLiveData GetCustFileResponse data
    @JvmField val myProfileLiveData = MutableLiveData<GetCustFileResponse>()
    // endregion

    // region lookup states
    private val lookUpRepository = LookUpRepository()

    @JvmField val isLoading = MutableLiveData(false)
    val profileLiveEvent = MutableLiveData<CustProfileResult>()
    @JvmField val updateProfileResult = MutableLiveData<UpdateProfileResult>()
    val updateStatusEvent = SingleLiveEvent<ProfileSubmitResult>()

    val custProfile = MutableLiveData<CustProfile>()
    /**
     * Starts from the session's profile image, or an empty string when the session has no profile
     * or no image.
     */
    val faceImage = MutableLiveData(SessionHolder.session.custProfile?.faceImage ?: "")

    val toastMessage = MutableLiveData<String?>()



    @JvmField val isSaveEnabled = MutableLiveData(true)

    val messageEvent = SingleLiveEvent<String>()
    private val _genderList = MutableLiveData<List<FormattedText>>()
    val genderList: MutableLiveData<List<FormattedText>>
        get() = _genderList

    private val _languageList = MutableLiveData<List<FormattedLabel>>()
    val languageList: MutableLiveData<List<FormattedLabel>>
        get() = _languageList


    private val _yesNoList = MutableLiveData<List<SelectionOption>>()
    val yesNoList: MutableLiveData<List<SelectionOption>>
        get() = _yesNoList

    val registrationLookUpEvent = SingleLiveEvent<LookUpResult>()



    private val _nationalityLookups = MutableLiveData<List<BaseLookup>>()
    val nationalityLookups: MutableLiveData<List<BaseLookup>>
        get() = _nationalityLookups

    private val _maritalStatusLookups = MutableLiveData<List<BaseLookup?>>()
    val maritalStatusLookups: MutableLiveData<List<BaseLookup?>>
        get() = _maritalStatusLookups

    private val _countryLookups = MutableLiveData<List<BaseLookup>>()

    val countryLookups: MutableLiveData<List<BaseLookup>>
        get() = _countryLookups

    private val _cityLookups = MutableLiveData<List<BaseLookup>>()

    val cityLookups: MutableLiveData<List<BaseLookup>>
        get() = _cityLookups
    // endregion

    // region bindable fields
    val firstNameText = MutableLiveData<String>()// holds the date of birth
    val lastNameText = MutableLiveData<String>()// holds the expiry date

    @JvmField val genderIndex = MutableLiveData<Int>()
    @JvmField val nationalityIndex = MutableLiveData<Int>()
    @JvmField val yesNoIndex = MutableLiveData<Int>()
    @JvmField val countryIndex = MutableLiveData<Int>()
    @JvmField val cityIndex = MutableLiveData<Int>()
    val languageIndex = MutableLiveData<Int>()
    @JvmField val maritalStatusIndex = MutableLiveData<Int>()

    /**
     * Holds the same two options as yesNoList but in reverse order. Index 0 here means false,
     * while index 0 in yesNoList means true, so an index from one list must not be used with the
     * other.
     */
    val yesNoOptions = MutableLiveData<List<SelectionOption>>()
    @JvmField val selectedIndex = MutableLiveData<Int>()
    // endregion

    fun loadLookups() {
        // The fixed lists are assigned with value rather than posted, so this method must be
        // called on the main thread.
        _genderList.value = listOf(
            FormattedText("ذكر", "Male", "M"),
            FormattedText("أنثى", "Female", "F")
        )
        _yesNoList.value = listOf(
            SelectionOption("نعم", "Yes",true),
            SelectionOption("لا", "No",false)
        )
        _languageList.value = listOf(
            FormattedLabel("الإنجليزية", "English", "EN"),
            FormattedLabel("العربية", "Arabic", "AR")
        )


        yesNoOptions.value = listOf(
            SelectionOption("لا", "No",false),
            SelectionOption("نعم", "Yes",true)
        )


        // Only the registration lookup result comes from the network, and it is delivered once
        // through a single event. This class never fills the nationality, marital status, country
        // or city lists itself, yet updateProfile reads them.
        lookUpRepository.fetchLookUps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    registrationLookUpEvent.postValue(result)
                }
                .addTo(disposables)
    }

    fun loadMyProfile(){
        myProfileRepository
                .getCustProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { custProfileResult ->
                    profileLiveEvent.postValue(custProfileResult)
                }
                .addTo(disposables)
    }

    fun updateProfile() {
        // The !! throws if no fetched profile is held. Because also returns the same object, the
        // profile inside myProfileLiveData is changed in place before it is sent. A null index
        // falls back to 0, so an unset genderIndex picks the first gender entry. An index past the
        // end of a list throws, and a list not yet loaded leaves that field null.
        val custProfile = myProfileLiveData.value?.response?.body?.custProfile!!
                .also {
                    it.dateOfBirth = firstNameText.value
                    it.beneficiaryBirthDate = firstNameText.value

                    // A null or empty expiry text keeps the profile's existing expiry date instead
                    // of clearing it.
                    if (!lastNameText.value.isNullOrEmpty())
                        it.expiryDate = lastNameText.value
                    it.gender = genderList.value?.get(genderIndex.value?:0)?.fallback
                    it.occupation = nationalityLookups.value?.get(nationalityIndex.value?:0)?.eValue
                    it.purposeOfOpeningWallet = countryLookups.value?.get(countryIndex.value?:0)?.eValue
                    it.realBeneficiary = yesNoList.value?.get(yesNoIndex.value?:0)?.enabled
                    it.languge = languageList.value?.get(languageIndex.value?:0)?.fallback
                    it.countryOfResidence = maritalStatusLookups.value?.get(maritalStatusIndex.value?:0)?.code
                    it.city = cityLookups.value?.get(cityIndex.value?:0)?.code
                    // City and governorate both take the code of the same entry in the city list.
                    it.governorate = cityLookups.value?.get(cityIndex.value?:0)?.code
                }
        // The outcome reaches observers through updateProfileResult, whichever way the request
        // ends.
        myProfileRepository
                .updateCustProfile(custProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateProfileResult ->
                    this.updateProfileResult.postValue(updateProfileResult)
                }
                .addTo(disposables)
    }

    /** Sends the profile in custProfile again, as the primary information screen's Next does. */
    fun submit() {
        // Throws if custProfile was never set. Unlike updateProfile, this copies no form fields
        // into the profile, and the outcome goes to a ProfileDetailObserver that is given this
        // view model.
        myProfileRepository.updateCustProfile(custProfile.value!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileDetailObserver(this))
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending request, so no result is posted after the view model is gone.
        disposables.clear()
    }
}
