/*
 * Edits a user's secondary profile details. It fills text fields and dropdowns from the profile
 * passed in the navigation arguments, copies every edit into the shared view model and asks it to
 * revalidate. The viewModel is created in onCreate, so it exists before onViewCreated reads it.
 * Lookup lists come back through registrationEvent; their observers fill the spinners and pick the
 * entry that matches the profile. The Next button sends the profile through updateProfile, and
 * profileUpdateEvent then shows a success message or an error.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_profile_secondary_info.view.*
import app.locale.LocaleHelper
import app.myprofile.ui.listeners.BaseLookupNameComparator
import app.myprofile.ui.listeners.ProfileSecondaryInfoClickListener
import app.myprofile.ui.listeners.ProfileSecondaryInfoFragmentArgs
import app.profile.remote.ProfileRepository.UpdateProfileResult
import app.lookup.LookUpRepository.LookUpResult
import app.registration.viewmodel.SearchYesNoSelectListener as BankAccountSelectedListener
import app.registration.viewmodel.SearchCitySelectListener as CitySelectedListener
import app.registration.viewmodel.SearchDistrictSelectListener as CountryOfWorkSelectedListener
import app.registration.viewmodel.SearchEmployerSelectListener as IncomeSelectedListener
import app.registration.viewmodel.SearchSecondYesNoSelectListener as PoliticalRelativeSelectedListener
import app.registration.viewmodel.RegistrationViewModel2 as ProfileSecondaryInfoViewModel
import app.registration.viewmodel.SearchJobSelectListener as SocialStatusSelectedListener
import app.registration.viewmodel.SearchFlagListener as UnhcrBeneficiarySelectedListener
import app.util.ViewUtils
import unnamed.ProfileSecondaryInfoClickListener as ProfileUpdateCallback

class ProfileSecondaryInfoFragment : AbstractBaseFragment() {

    /**
     * This is read once, when the fragment is constructed. The !! throws if MyApp.currentActivity
     * is null at that moment. Nothing shown updates it later, and the ViewUtils.setGroupTitleState calls fall back to "en"
     * when the value is null.
     */
    private val language: MutableLiveData<String> = MutableLiveData(LocaleHelper.getLanguage(
        MyApp.currentActivity!!
    ))

    /**
     * Read lazily from the fragment arguments on first access; getArgs hands the same object to
     * outside listeners.
     */
    private val navArgs by navArgs<ProfileSecondaryInfoFragmentArgs>()

    /**
     * Assigned in onCreate, which runs before onViewCreated, so every use below sees it
     * initialised.
     */
    private lateinit var viewModel: ProfileSecondaryInfoViewModel

    /**
     * Set to true only in the prefill block, and only when the profile has a non-empty
     * alternativeMobileNumber. The spinner observers then use it to look up the profile's saved
     * values.
     */
    private var isPrefilled: Boolean = false

    /**
     * Holds the click subscriptions made for the current view; onDestroyView clears it.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * The layout is inflated with attachToRoot false, because the fragment manager attaches the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_secondary_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before any TextWatcher is attached, so setText here fires no watcher; each
        // branch therefore also writes the value into the view model itself. The mapping is
        // alternativeMobileNumber to idNumber, street to address, buildingNo to nationality,
        // workPlace to employer, secondaryIndividualId to username and email to fullName. The
        // watchers further down must use the same mapping.
        navArgs.profile?.apply {
            if (!alternativeMobileNumber.isNullOrEmpty()) {
                isPrefilled = true
                view.mAlternativeMobileNumberTextInputEditText.setText(alternativeMobileNumber)
                viewModel.idNumber.value = alternativeMobileNumber
            }
            if (!street.isNullOrEmpty()) {
                view.mStreetTextInputEditText.setText(street)
                viewModel.address.value = street
            }
            // buildingNo is shown and stored as text; for example 12 becomes "12" in both the
            // field and nationality.
            if (buildingNo != null) {
                view.mBuildingTextInputEditText.setText(buildingNo.toString())
                viewModel.nationality.value = buildingNo.toString()
            }
            if (workPlace != null) {
                view.mWorkPlaceTextInputEditText.setText(workPlace)
                viewModel.employer.value = workPlace
            }
            if (secondaryIndividualId != null) {
                view.mIndividualIDTextInputEditText.setText(secondaryIndividualId)
                viewModel.username.value = secondaryIndividualId.toString()
            }
            if (email != null) {
                view.mEmailTextInputEditText.setText(email)
                viewModel.fullName.value = email.toString()
            }
            // The checkbox and showForm follow isPrefilled, which only the mobile number can make
            // true. validateForm runs once after all the prefilled values are in place.
            view.mInfoCheckAppCompatCheckedTextView.isChecked = isPrefilled
            viewModel.showForm.value = isPrefilled
            viewModel.validateForm()
        }
        // Tapping the first title toggles the group container together with each of its labels,
        // inputs and spinners. The title state is then set from the group's new visibility.
        view.mFirstGroupAppCompatTextView.setOnClickListener {
            if (view.mFirstGroup.visibility == VISIBLE) {
                view.mFirstGroup.visibility = GONE
                view.mGovernorateAppCompatTextView.visibility = GONE
                view.mGovernorateAppCompatSpinner.visibility = GONE
                view.mStreetAppCompatTextView.visibility = GONE
                view.mStreetTextInputLayout.visibility = GONE
                view.mBuildingAppCompatTextView.visibility = GONE
                view.mBuildingTextInputLayout.visibility = GONE
                view.mWorkPlaceAppCompatTextView.visibility = GONE
                view.mWorkPlaceTextInputLayout.visibility = GONE
                view.mCountryWorkAppCompatTextView.visibility = GONE
                view.mCountryWorkAppCompatSpinner.visibility = GONE
                view.mCityAppCompatSpinner.visibility = GONE
                view.mCityAppCompatTextView.visibility = GONE
            } else {
                view.mStreetAppCompatTextView.visibility = VISIBLE
                view.mStreetTextInputLayout.visibility = VISIBLE
                view.mBuildingAppCompatTextView.visibility = VISIBLE
                view.mBuildingTextInputLayout.visibility = VISIBLE
                view.mGovernorateAppCompatTextView.visibility = VISIBLE
                view.mGovernorateAppCompatSpinner.visibility = VISIBLE
                view.mCityAppCompatSpinner.visibility = VISIBLE
                view.mCityAppCompatTextView.visibility = VISIBLE
                view.mWorkPlaceAppCompatTextView.visibility = VISIBLE
                view.mWorkPlaceTextInputLayout.visibility = VISIBLE
                view.mCountryWorkAppCompatTextView.visibility = VISIBLE
                view.mCountryWorkAppCompatSpinner.visibility = VISIBLE
                view.mFirstGroup.visibility = VISIBLE
            }
            ViewUtils.setGroupTitleState(
                view.mFirstGroupAppCompatTextView,
                language.value ?: "en",
                view.mFirstGroup.visibility == VISIBLE
            )
        }
        // Opening the second group shows the individual ID label, input and eye icon only while
        // showEmployer is true. The showEmployer observer below uses the same two conditions, so
        // the two paths agree.
        view.mSecondGroupAppCompatTextView.setOnClickListener {
            if (view.mSecondGroup.visibility == VISIBLE) {
                view.mSecondGroup.visibility = GONE
                view.mIndividualIDCompatTextView.visibility = GONE
                view.mIndividualIDTextInputLayout.visibility = GONE
                view.mShowIdentificationNumberImageView.visibility = GONE
            } else {
                if (viewModel.showEmployer.value == true) {
                    view.mIndividualIDCompatTextView.visibility = VISIBLE
                    view.mIndividualIDTextInputLayout.visibility = VISIBLE
                    view.mShowIdentificationNumberImageView.visibility = VISIBLE
                }
                view.mSecondGroup.visibility = VISIBLE
            }
            ViewUtils.setGroupTitleState(
                view.mSecondGroupAppCompatTextView,
                language.value ?: "en",
                view.mSecondGroup.visibility == VISIBLE
            )
        }
        // The progress indicator shows only while the result is Loading; any other result hides
        // it.
        viewModel.registrationEvent.observe(viewLifecycleOwner, {
            it?.apply {
                showProgress(this == LookUpResult.Loading)
                when (this) {
                    is LookUpResult.Success -> {
                        // A list that is null or empty is skipped, so the spinner keeps whatever
                        // list it already had.
                        response.response?.body?.nationality?.let {
                            if (it.isNotEmpty()) {
                                // The first entry and the "275", "760" and "368" entries lead; the rest follow sorted, without them and without "400"
                                val list = mutableListOf<BaseLookup?>()
                                // it[0] cannot fail, because the list was checked to be non-empty
                                // just above.
                                val firstLookup = it[0]
                                val lookups275 = it.filter { it?.eValue == "275" }
                                val lookups760 = it.filter { it?.eValue == "760" }
                                val lookups368 = it.filter { it?.eValue == "368" }
                                list.add(firstLookup)
                                // take(1) keeps at most one entry for each of these codes, even if
                                // the response repeats a code.
                                list.addAll(lookups275.take(1))
                                list.addAll(lookups760.take(1))
                                list.addAll(lookups368.take(1))
                                // The sort runs over the whole incoming list, ordered by
                                // BaseLookupNameComparator. The filters then drop the "400" entry
                                // and the three codes already placed at the front.
                                val sorted = it.sortedWith(BaseLookupNameComparator())
                                    .filter { it?.eValue != "400" }
                                val finalList = sorted
                                    .filter { it?.eValue != "275" }
                                    .filter { it?.eValue != "760" }
                                    .filter { it?.eValue != "368" }
                                list.addAll(finalList)
                                // Assigning this list triggers the districtLookups observer, which
                                // fills the country-of-work spinner.
                                viewModel.districtLookups.value = list
                            }
                        }
                        response.response?.body?.monthlyIncome?.let {
                            if (it.isNotEmpty()) {
                                // monthlyIncome feeds employerLookups, which fills the income
                                // spinner. socialStatus feeds jobLookups for the social status
                                // spinner, and city feeds cityLookups.
                                viewModel.employerLookups.value = it
                            }
                        }
                        response.response?.body?.socialStatus?.let {
                            if (it.isNotEmpty()) {
                                viewModel.jobLookups.value = it
                            }
                        }
                        response.response?.body?.city?.let {
                            if (it.isNotEmpty()) {
                                viewModel.cityLookups.value = it
                            }
                        }
                    }
                    is LookUpResult.Failure -> {
                        // A failed lookup goes to mapPayError with a listener built around this
                        // fragment.
                        mapPayError(ProfileSecondaryInfoClickListener(this@ProfileSecondaryInfoFragment), throwable)
                    }
                }
            }
        })
        // The city and governorate spinners share one adapter and get the same selection. The
        // governorate spinner is disabled, so it can only mirror the city choice.
        viewModel.cityLookups.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mGovernorateAppCompatSpinner.isEnabled = false
            view.mCityAppCompatSpinner.adapter = adapter
            view.mGovernorateAppCompatSpinner.adapter = adapter
            if (isPrefilled) {
                // Each matching index overwrites the previous one, so if several entries match
                // secondaryCowcity the last one wins. If none matches, cityIndex keeps its earlier
                // value.
                it.forEachIndexed { index, lookup ->
                    if (navArgs.profile?.secondaryCowcity == lookup?.eValue) {
                        viewModel.cityIndex.value = index
                    }
                }
            }
            // cityIndex is kept in the view model, so a view recreated after a configuration
            // change selects it again without prefilling.
            if (viewModel.cityIndex.value != null) {
                view.mCityAppCompatSpinner.setSelection(viewModel.cityIndex.value!!)
                view.mGovernorateAppCompatSpinner.setSelection(viewModel.cityIndex.value!!)
            }
        })
        viewModel.districtLookups.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mCountryWorkAppCompatSpinner.adapter = adapter
            if (isPrefilled) {
                // The match is on eValue against countryOfWork, over the rearranged list. The
                // index therefore points into the list order built by the lookup observer, not the
                // order the server sent.
                it.forEachIndexed { index, lookup ->
                    if (navArgs.profile?.countryOfWork == lookup?.eValue) {
                        viewModel.districtIndex.value = index
                    }
                }
            }
            viewModel.districtIndex.value?.let {
                view.mCountryWorkAppCompatSpinner.setSelection(it)
            }
        })
        viewModel.yesNoOptions.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mBankAccountAppCompatSpinner.adapter = adapter
            if (isPrefilled) {
                // bankAccount is compared with each option's enabled value; the last match sets
                // yesNoIndex.
                it.forEachIndexed { index, yesNo ->
                    if (navArgs.profile?.bankAccount == yesNo?.enabled) {
                        viewModel.yesNoIndex.value = index
                    }
                }
            }
            viewModel.yesNoIndex.value?.let {
                view.mBankAccountAppCompatSpinner.setSelection(it)
            }
        })
        viewModel.employerLookups.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mIncomeAppCompatSpinner.adapter = adapter
            if (isPrefilled) {
                // Income and social status are matched on code, whereas the city and country
                // spinners match on eValue.
                it.forEachIndexed { index, baseLookup ->
                    if (navArgs.profile?.monthlyIncome == baseLookup?.code) {
                        viewModel.employerIndex.value = index
                    }
                }
            }
            viewModel.employerIndex.value?.let {
                view.mIncomeAppCompatSpinner.setSelection(it)
            }
        })
        viewModel.jobLookups.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mSocialStatusAppCompatSpinner.adapter = adapter
            if (isPrefilled) {
                it.forEachIndexed { index, baseLookup ->
                    if (navArgs.profile?.socialStatus == baseLookup?.code) {
                        viewModel.jobIndex.value = index
                    }
                }
            }
            viewModel.jobIndex.value?.let {
                view.mSocialStatusAppCompatSpinner.setSelection(it)
            }
        })
        viewModel.secondYesNoOptions.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mPoliticallyAppCompatSpinner.adapter = adapter
            if (isPrefilled) {
                // Same pattern as the bank account spinner, using secondaryhasPoliticalRelative
                // and secondYesNoIndex.
                it.forEachIndexed { index, yesNo ->
                    if (navArgs.profile?.secondaryhasPoliticalRelative == yesNo?.enabled) {
                        viewModel.secondYesNoIndex.value = index
                    }
                }
            }
            viewModel.secondYesNoIndex.value?.let {
                view.mPoliticallyAppCompatSpinner.setSelection(it)
            }
        })
        viewModel.thirdYesNoOptions.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mUNHCRAppCompatSpinner.adapter = adapter
            if (isPrefilled) {
                // Same pattern again, using secondaryIsUnhcrbeneficiary and thirdYesNoIndex.
                it.forEachIndexed { index, yesNo ->
                    if (navArgs.profile?.secondaryIsUnhcrbeneficiary == yesNo?.enabled) {
                        viewModel.thirdYesNoIndex.value = index
                    }
                }
            }
            viewModel.thirdYesNoIndex.value?.let {
                view.mUNHCRAppCompatSpinner.setSelection(it)
            }
        })
        // Unchecking the box sets showForm to false and revalidates, which can turn the submit
        // button off.
        view.mInfoCheckAppCompatCheckedTextView.setOnCheckedChangeListener { _, b ->
            viewModel.showForm.value = b
            viewModel.validateForm()
        }
        if (isPrefilled) {
            // Set only for a prefilled profile, and before the observer below is attached. The
            // observer therefore receives this value as soon as it starts observing. An empty ID
            // gives false even though the prefill above still wrote it to the field.
            viewModel.showEmployer.value = !navArgs.profile?.secondaryIndividualId.isNullOrEmpty()
        }
        // Each of the three views is visible only when showEmployer is true and the second group
        // is open; otherwise it is GONE.
        viewModel.showEmployer.observe(viewLifecycleOwner, {
            it?.apply {
                view.mIndividualIDCompatTextView.visibility =
                    if (this && view.mSecondGroup.visibility == VISIBLE) VISIBLE else GONE
                view.mIndividualIDTextInputLayout.visibility =
                    if (this && view.mSecondGroup.visibility == VISIBLE) VISIBLE else GONE
                view.mShowIdentificationNumberImageView.visibility =
                    if (this && view.mSecondGroup.visibility == VISIBLE) VISIBLE else GONE
            }
        })
        // The subscription goes into viewDisposables, so it is disposed with the view.
        ViewUtils.throttleClicks(view.mShowIdentificationNumberImageView.clicks())
            .subscribe {
                showIdentificationDocument()
            }.addTo(viewDisposables)
        // The city and governorate spinners get separate instances of the same listener type, both
        // bound to the view model.
        view.mCityAppCompatSpinner.onItemSelectedListener = CitySelectedListener(viewModel)
        view.mCountryWorkAppCompatSpinner.onItemSelectedListener = CountryOfWorkSelectedListener(viewModel)
        view.mGovernorateAppCompatSpinner.onItemSelectedListener = CitySelectedListener(viewModel)
        view.mBankAccountAppCompatSpinner.onItemSelectedListener = BankAccountSelectedListener(viewModel)
        view.mIncomeAppCompatSpinner.onItemSelectedListener = IncomeSelectedListener(viewModel)
        view.mSocialStatusAppCompatSpinner.onItemSelectedListener = SocialStatusSelectedListener(viewModel)
        view.mPoliticallyAppCompatSpinner.onItemSelectedListener = PoliticalRelativeSelectedListener(viewModel)
        view.mUNHCRAppCompatSpinner.onItemSelectedListener = UnhcrBeneficiarySelectedListener(viewModel)
        // The first group's title is activated while idValid is true, and the second group's title
        // follows usernameValid.
        viewModel.idValid.observe(viewLifecycleOwner, {
            it?.apply {
                view.mFirstGroupAppCompatTextView.isActivated = this
            }
        })
        viewModel.usernameValid.observe(viewLifecycleOwner, {
            it?.apply {
                view.mSecondGroupAppCompatTextView.isActivated = this
            }
        })
        view.mIndividualIDTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only this field trims its input before storing it; the other watchers store the
                // text as typed.
                viewModel.username.value = editable.toString().trim()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The Next button follows submitEnabled, which the validateForm calls above keep up to
        // date.
        viewModel.submitEnabled.observe(viewLifecycleOwner, {
            it?.apply {
                view.mNextAppCompatButton.isEnabled = this
            }
        })
        viewModel.profileUpdateEvent.observe(viewLifecycleOwner, {
            it?.apply {
                showProgress(this == UpdateProfileResult.Loading)
                when (this) {
                    is UpdateProfileResult.Success -> {
                        // The integer passed to the callback marks success (0) or failure (1).
                        val callback = ProfileUpdateCallback(0, this@ProfileSecondaryInfoFragment)
                        // A missing eDesc or aDesc is passed on as null, and localized falls back to the other.
                        val en = response.apiResponse?.header?.result?.eDesc
                        val ar = response.apiResponse?.header?.result?.aDesc
                        // localized picks between the English and Arabic descriptions.
                        val message = ViewUtils.localized(en, ar)
                        showSuccessResponse(callback, message)
                    }
                    is UpdateProfileResult.Failure -> {
                        val callback = ProfileUpdateCallback(1, this@ProfileSecondaryInfoFragment)
                        mapPayError(callback, this.throwable)
                    }
                }
            }
        })
        ViewUtils.throttleClicks(view.mNextAppCompatButton.clicks())
            .subscribe {
                // The !! throws if the screen was opened without a profile argument. The second
                // argument is passed as false.
                viewModel.updateProfile(navArgs.profile!!, false)
            }
            .addTo(viewDisposables)
        // From here on, each watcher writes its field into the same view model property the
        // prefill used, then calls validateForm.
        view.mAlternativeMobileNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.idNumber.value = editable.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mEmailTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.fullName.value = editable.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mStreetTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.address.value = editable.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mBuildingTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.nationality.value = editable.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mWorkPlaceTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.employer.value = editable.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) ties the view model to this fragment, so it outlives view
        // recreation and keeps the selected indexes.
        viewModel = ViewModelProvider(this).get(ProfileSecondaryInfoViewModel::class.java)
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // onViewCreated can add new ones. dispose would instead cancel anything added afterwards
        // at once.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The profile the screen was opened with, for the listeners that save it. */
    fun getArgs() = navArgs

    /**
     * The static accessor gives Java callers access to the private viewModel of a given fragment.
     */
    companion object {
        /** The screen's view model, for the listeners that act on it. */
        @JvmStatic
        fun viewModelOf(fragment: ProfileSecondaryInfoFragment) = fragment.viewModel
    }

}
