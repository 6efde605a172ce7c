/*
 * Edits a beneficiary's profile through a sectioned form whose values all live in a
 * RegistrationViewModel. onCreate seeds the view model with the profile passed in the navigation
 * arguments, and onViewCreated wires the rest. LiveData observers fill spinner adapters from the
 * look-up result and show or hide sections. Text watchers and date pickers write field values back
 * into the view model and re-run validateForm. A tap on Next starts validateMobile; on success the
 * form values are copied into the profile and sent with updateCustProfile, and that call's result
 * arrives through updateProfileEvent as a success message or an error. The click subscription is
 * held in viewDisposables and cleared with the view, while the update request is held in the view
 * model's own disposables.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import io.reactivex.rxkotlin.addTo as bindTo
import app.network.rx2.ValidateMobileApi
import app.common.live.DebugFlags
import app.locale.LocaleHelper
import app.lookup.LookUpRepository
import app.registration.viewmodel.ProfileProvinceSelectListener as AddressSelectedListener
import app.registration.viewmodel.ProfileYesNoSelectListener as BankAccountSelectedListener
import app.registration.viewmodel.ProfileCountrySelectListener as CountryOfBirthSelectedListener
import app.registration.viewmodel.ProfileCitySelectListener as CountryWorkSelectedListener
import app.registration.viewmodel.ProfileGenderSelectListener as GenderSelectedListener
import app.registration.viewmodel.ProfileIdTypeListener as IdTypeSelectedListener
import app.registration.viewmodel.ProfileOccupationSelectListener as IncomeSelectedListener
import app.registration.viewmodel.ProfileEmployerSelectListener as NationalitySelectedListener
import app.registration.viewmodel.ProfileNationalitySelectListener as OccupationSelectedListener
import app.registration.viewmodel.RegistrationViewModel
import app.registration.viewmodel.ProfileRegionSelectListener as ResidenceSelectedListener
import app.registration.viewmodel.ResultConsumer
import app.registration.viewmodel.ProfileAreaSelectListener as SocialStatusSelectedListener
import app.registration.viewmodel.ProfileDistrictSelectListener as WorkAddressSelectedListener
import app.profile.remote.ProfileRepository
import app.myprofile.ui.listeners.LookupSortComparator as BaseLookupDisplayComparator
import app.myprofile.ui.listeners.BeneficiaryInfoExitClickListener
import app.myprofile.ui.listeners.BeneficiaryInfoRetryClickListener
import app.myprofile.ui.listeners.BeneficiaryInfoSubmitClickListener
import app.myprofile.ui.listeners.BeneficiaryInformationFragmentArgs
import app.myprofile.ui.listeners.BeneficiaryNoOpClickListener
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_beneficiary_information2.view.*
import app.util.arabicDateToDate
import app.util.collapse
import app.util.expand
import app.util.gone
import app.util.gregorianToString
import app.util.hideKeyboard
import app.util.ofDescription
import app.util.toDate
import app.util.visible
import java.util.Calendar
import java.util.Date

/**
 * Keeps no form state in its own fields: every entered value, option list and selected index is
 * read from or written to viewModel, so a rebuilt view is filled again from whatever the view
 * model still holds.
 */
class BeneficiaryInformationFragment : AbstractBaseFragment() {
    /**
     * Assigned in onCreate, so reading it earlier, including through getViewModel, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegistrationViewModel
    /**
     * Read lazily from the fragment's arguments on first access; it is first touched in onCreate.
     */
    private val navArgs: BeneficiaryInformationFragmentArgs by navArgs()
    /**
     * Holds only the Next button's click subscription so that it can be dropped in onDestroyView
     * along with the view it listens to.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Evaluated when the fragment object is built; the !! throws a NullPointerException if
     * MyApp.currentActivity is null at that moment. The lambdas below declare a local currentDate
     * that shadows this property.
     */
    val currentDate = MutableLiveData(LocaleHelper.getLanguage(MyApp.currentActivity!!))
    /**
     * Runs before onViewCreated, so the profile and its formatted birth date are already in the
     * view model when the observers attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RegistrationViewModel::class.java]

        // A null profile is accepted here. Later ?. writes to the profile are then skipped, but
        // the !! at the update call throws.
        viewModel.profile.value = navArgs.profile
        // Parses the stored birth date and formats it again with gregorianToString; a null at any
        // step leaves profileNote null. This value is written back to profile.dateOfBirth when
        // mobile validation succeeds.
        viewModel.profileNote.value = (navArgs.profile)?.dateOfBirth?.toDate()?.gregorianToString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_beneficiary_information2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the global flag each time a view is created for this screen.
        DebugFlags.enabled = true

        // Each group header hides itself when tapped, expands one section and collapses the
        // others. This header opens the second section; the three headers below each open the
        // first.
        view.mFirstGroupAppCompatTextView.setOnClickListener {
            it.gone()
            view.mSecondLayoutConstraintLayout.expand()
            view.mThirdLayoutConstraintLayout.collapse()
            view.mFourthLayoutConstraintLayout.collapse()
            view.mFifthLayoutConstraintLayout.collapse()
        }

        // Identical to the first header's handler except for which section it expands.
        view.mSecondGroupAppCompatTextView.setOnClickListener {
            it.gone()
            view.mFirstLayoutConstraintLayout.expand()
            view.mThirdLayoutConstraintLayout.collapse()
            view.mFourthLayoutConstraintLayout.collapse()
            view.mFifthLayoutConstraintLayout.collapse()
        }

        view.mThirdGroupAppCompatTextView.setOnClickListener {
            it.gone()
            view.mFirstLayoutConstraintLayout.expand()
            view.mSecondLayoutConstraintLayout.collapse()
            view.mFourthLayoutConstraintLayout.collapse()
            view.mFifthLayoutConstraintLayout.collapse()
        }

        view.mFourthGroupAppCompatTextView.setOnClickListener {
            it.gone()
            view.mFirstLayoutConstraintLayout.expand()
            view.mSecondLayoutConstraintLayout.collapse()
            view.mThirdLayoutConstraintLayout.collapse()
            view.mFifthLayoutConstraintLayout.collapse()
        }
        // Loading shows the progress indicator, and every other result hides it. Success spreads
        // the look-up lists over the option LiveData; Failure shows an error with a retry action.
        viewModel.lookupRegistrationEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showProgress(it == LookUpRepository.LookUpResult.Loading)
                when (it) {
                    is LookUpRepository.LookUpResult.Success -> {
                        // A null body makes every isNullOrEmpty check below fail, so no option
                        // list is replaced.
                        val lookUp = it.response.response?.body
                        if (!lookUp?.nationality.isNullOrEmpty()) {
                            // The server's first nationality entry always stays at position 0 of
                            // the combined list.
                            val default = lookUp?.nationality?.get(0)
                            // A filter that matches nothing adds nothing below.
                            val defaultSaudia =
                                lookUp?.nationality?.filterTo(ArrayList()) { it?.eValue == "275" }
                            val defaultGulf =
                                lookUp?.nationality?.filterTo(ArrayList()) { it?.eValue == "760" }
                            val defaultArab =
                                lookUp?.nationality?.filterTo(ArrayList()) { it?.eValue == "368" }
                            // The !! cannot throw here because the enclosing check already ruled
                            // out a null or empty list.
                            val displays = lookUp?.nationality!!.sortedWith(
                                BaseLookupDisplayComparator()
                            )
                            // The default and the three pinned nationalities come first, then the rest
                            val userList = mutableListOf(
                                default,
                                *defaultSaudia.orEmpty().take(1).toTypedArray(),
                                *defaultGulf.orEmpty().take(1).toTypedArray(),
                                *defaultArab.orEmpty().take(1).toTypedArray(),
                            )
                            // Each filter makes a new list without one code, so the sorted tail
                            // excludes "400" and the three pinned codes. For example, [C(400),
                            // B(275), E(500)] gives default C, pinned [B] and tail [E], so
                            // userList becomes [C, B, E].
                            val nationalityList =
                                displays.filterTo(ArrayList()) { it?.eValue != "400" }
                            val employerList =
                                nationalityList.filterTo(ArrayList()) { it?.eValue != "275" }
                            val occupationList =
                                employerList.filterTo(ArrayList()) { it?.eValue != "760" }
                            val cityList =
                                occupationList.filterTo(ArrayList()) { it?.eValue != "368" }

                            // Order of the result: the default entry, then at most one entry each
                            // for "275", "760" and "368", then the sorted remainder.
                            userList.addAll(cityList)

                            // The same list object is assigned to four LiveData, so an index
                            // chosen on any of the four spinners fed by them resolves against
                            // identical contents. A change to the list through one LiveData shows
                            // in all four. The cast is unchecked because the elements are
                            // nullable.
                            viewModel.provinceOptions.value = userList as List<BaseLookup>

                            viewModel.regionOptions.value = userList

                            viewModel.employerOptions.value = userList as List<BaseLookup>

                            viewModel.occupationOptions.value = userList as List<BaseLookup>

                        }
                        val idType = lookUp?.idType
                        if (!idType.isNullOrEmpty()) {

                            // Empties the previous list object in place before the new one is
                            // assigned, so any adapter still holding the old list loses its
                            // entries as well.
                            viewModel.localOptions.value?.clear()

                            // Local ID types are limited to the first entry in the look-up.
                            viewModel.localOptions.value = arrayListOf(idType[0])

                            viewModel.foreignOptions.value?.clear()

                            // foreignOptions holds a copy of the lookup's idType list, so the
                            // remove() below leaves the lookup's own list intact.
                            viewModel.foreignOptions.value = ArrayList<BaseLookup?>(idType)

                            // Removes the first occurrence of that entry from the copy. For
                            // example, look-up [X, Y, Z] gives local [X] and foreign [Y, Z]. A
                            // one-entry look-up leaves foreign empty.
                            viewModel.foreignOptions.value?.remove(lookUp?.idType?.get(0))
                        }
                        val area = lookUp?.occupation
                        if (!area.isNullOrEmpty()) {
                            // The look-up's occupation list feeds areaOptions. The profile's
                            // gender code is read from this list at areaIndex when submitting.
                            viewModel.areaOptions.value = lookUp?.occupation
                        }
                        val jobs = lookUp?.socialStatus
                        if (!jobs.isNullOrEmpty()) {
                            // Social status entries back jobOptions and the social status spinner.
                            viewModel.jobOptions.value = lookUp?.socialStatus
                        }
                        val districts = lookUp?.monthlyIncome
                        if (!districts.isNullOrEmpty()) {
                            // Monthly income entries back districtOptions and the income spinner.
                            viewModel.districtOptions.value = lookUp?.monthlyIncome
                        }
                        val cities = lookUp?.city
                        if (!cities.isNullOrEmpty()) {
                            // The city list goes to both LiveData. setValue notifies active
                            // observers at once, and areaOptions was set earlier, so the
                            // country-of-work spinner ends up with the city adapter set by the
                            // nationalityOptions observer.
                            viewModel.nationalityOptions.value = lookUp?.city
                            viewModel.cityOptions.value = lookUp?.city
                        }

                    }
                    is LookUpRepository.LookUpResult.Failure -> {
                        // Shows the failure through the base fragment with a retry listener tied
                        // to this screen; what retry does is decided by that listener.
                        mapPayError(
                            BeneficiaryInfoRetryClickListener(BeneficiaryInfoRetryHost(this@BeneficiaryInformationFragment)),
                            it.throwable
                        )
                    }
                    else -> Unit
                }
            }
        })

        // Swaps the Saudi and non-Saudi labels and re-runs validation. It also runs once with the
        // current value as soon as the view becomes active.
        viewModel.isForeign.observe(viewLifecycleOwner) {
            if (it) {
                view.mNonSaudiAppCompatTextView.visible()
                view.mSaudiAppCompatTextView.gone()
            } else {
                view.mNonSaudiAppCompatTextView.gone()
                view.mSaudiAppCompatTextView.visible()
            }
            viewModel.validateForm()
        }

        // A new adapter is built on every emission, which resets the spinner's selection to the
        // first entry.
        viewModel.employerOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mNationalityAppCompatSpinner.adapter = arrayAdapter
        }

        // Spinners report a selection once they are laid out with an adapter, so these listeners
        // also fire for the initial position 0.
        view.mNationalityAppCompatSpinner.onItemSelectedListener =
            NationalitySelectedListener(viewModel)

        view.mIDTypeAppCompatSpinner.onItemSelectedListener =
            IdTypeSelectedListener(viewModel)
        // A second observer of isForeign, run after the first on each change, picks which of the
        // ID type and nationality spinners is shown. The hasIdentity observer below also sets the
        // nationality spinner's visibility, and whichever of the two runs last decides it.
        viewModel.isForeign.observe(viewLifecycleOwner) {
            if (it) {
                view.mIDTypeAppCompatSpinner.gone()
                view.mNationalityAppCompatSpinner.visible()
            } else {
                view.mIDTypeAppCompatSpinner.visible()
                view.mNationalityAppCompatSpinner.gone()
            }
            viewModel.validateForm()
        }
        // Re-validates whenever the chosen ID type index changes.
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            (viewModel.localOptions.value)?.get(it)
            viewModel.validateForm()
        }
        // The city spinner shows the combined nationality list from the look-up.
        viewModel.provinceOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mCityAppCompatSpinner.adapter = arrayAdapter
        }
        // Gives the country-of-work spinner an adapter. The nationalityOptions observer also
        // replaces this adapter, and whichever emits later wins.
        viewModel.areaOptions.observe(viewLifecycleOwner) {
            val adp =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mCountryWorkAppCompatSpinner.adapter = adp
        }
        // Builds two adapters over the same list, one for each spinner.
        viewModel.nationalityOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mCountryBirthAAppCompatSpinner.adapter = arrayAdapter
            val adp =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mCountryWorkAppCompatSpinner.adapter = adp
        }
        viewModel.cityOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mCityFourthAppCompatSpinner.adapter = arrayAdapter
        }

        // Re-validates whenever the chosen city index changes.
        viewModel.districtIndex.observe(viewLifecycleOwner) {
            (viewModel.cityOptions.value)?.get(it)
            viewModel.validateForm()
        }
        // Pushes the stored country index into the birth-country spinner. This keeps its selection
        // when the adapter is rebuilt, provided the index is within range.
        viewModel.countryIndex.observe(viewLifecycleOwner) {
            view.mCountryBirthAAppCompatSpinner.setSelection(it)
        }
        // Both governorate spinners list the combined nationality list from the look-up.
        viewModel.regionOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mGovernorateAppCompatSpinner.adapter = arrayAdapter
            val adp =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mGovernorateFourthAppCompatSpinner.adapter = adp
        }
        // After the new adapter resets the spinner to position 0, the stored gender index is
        // applied again so a previous choice survives.
        viewModel.genderOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mGenderAppCompatSpinner.adapter = arrayAdapter
            viewModel.genderIndex.value?.let {
                view.mGenderAppCompatSpinner.setSelection(it)
            }
        }

        viewModel.occupationOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mOccupationAppCompatSpinner.adapter = arrayAdapter
        }

        // Like gender, the yes/no spinner restores yesNoIndex after each new adapter.
        viewModel.yesNoOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mBankAccountAppCompatSpinner.adapter = arrayAdapter
            viewModel.yesNoIndex.value?.let {
                view.mBankAccountAppCompatSpinner.setSelection(it)
            }
        }

        viewModel.districtOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mIncomeAppCompatSpinner.adapter = arrayAdapter
        }

        viewModel.jobOptions.observe(viewLifecycleOwner) {
            val arrayAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            view.mSocialStatusAppCompatSpinner.adapter = arrayAdapter
        }

        // Two spinners get separate AddressSelectedListener instances, and two others get separate
        // WorkAddressSelectedListener instances, so those pairs report to the view model in the
        // same way.
        view.mCityAppCompatSpinner.onItemSelectedListener = AddressSelectedListener(viewModel)

        view.mCountryWorkAppCompatSpinner.onItemSelectedListener =
            CountryWorkSelectedListener(viewModel)

        view.mGovernorateAppCompatSpinner.onItemSelectedListener =
            AddressSelectedListener(viewModel)

        view.mGovernorateFourthAppCompatSpinner.onItemSelectedListener =
            WorkAddressSelectedListener(viewModel)

        view.mBankAccountAppCompatSpinner.onItemSelectedListener = BankAccountSelectedListener(viewModel)

        view.mIncomeAppCompatSpinner.onItemSelectedListener = IncomeSelectedListener(viewModel)

        view.mSocialStatusAppCompatSpinner.onItemSelectedListener =
            SocialStatusSelectedListener(viewModel)

        view.mCountryBirthAAppCompatSpinner.onItemSelectedListener =
            CountryOfBirthSelectedListener(viewModel)

        view.mCityFourthAppCompatSpinner.onItemSelectedListener =
            WorkAddressSelectedListener(viewModel)

        view.mGenderAppCompatSpinner.onItemSelectedListener = GenderSelectedListener(viewModel)

        view.mResidenceAppCompatSpinner.onItemSelectedListener =
            ResidenceSelectedListener(viewModel)

        view.mOccupationAppCompatSpinner.onItemSelectedListener =
            OccupationSelectedListener(viewModel)

        // Only toggles the nationality spinner; it competes with the isForeign observer above,
        // which sets the same spinner's visibility.
        viewModel.hasIdentity.observe(viewLifecycleOwner) {
            if (it) {
                view.mNationalityAppCompatSpinner.visible()
            } else {
                view.mNationalityAppCompatSpinner.gone()
            }
        }

        // Shows or hides the whole address block together. The values typed into it are sent only
        // when termsAccepted is true at submit time.
        viewModel.useOtherAddress.observe(viewLifecycleOwner) {
            if (it) {
                view.mCountryWorkAppCompatSpinner.visible()
                view.mGovernorateAppCompatSpinner.visible()
                view.mResidenceAppCompatSpinner.visible()
                view.mCityAppCompatSpinner.visible()
                view.mStreetTextInputLayout.visible()
                view.mNationalAddressAppCompatTextView.visible()
                view.mNationalAddressTextInputLayout.visible()
                view.mBuildingTextInputLayout.visible()
                view.mPostalTextInputLayout.visible()
                view.mAdditionalCodeTextInputLayout.visible()
            } else {
                view.mNationalAddressAppCompatTextView.gone()
                view.mNationalAddressTextInputLayout.gone()
                view.mCountryWorkAppCompatSpinner.gone()
                view.mGovernorateAppCompatSpinner.gone()
                view.mResidenceAppCompatSpinner.gone()
                view.mCityAppCompatSpinner.gone()
                view.mStreetTextInputLayout.gone()
                view.mBuildingTextInputLayout.gone()
                view.mPostalTextInputLayout.gone()
                view.mAdditionalCodeTextInputLayout.gone()
            }
        }

        // Three observers set the submit button's enabled state: this one, submitEnabled and
        // ready. The latest emission among them decides the state.
        viewModel.termsAccepted.observe(viewLifecycleOwner) {
            view.mSubmitAppCompatButton.isEnabled = it
        }

        // Birth date picker. The chosen date is stored as a formatted string in
        // viewModel.phoneNumber, which is later sent as beneficiaryBirthDate.
        view.mDateOfBirthTextInputEditText.setOnClickListener {
            hideKeyboard(view)
            val mcurrentDate = Calendar.getInstance()
            // Opens on the stored date when there is one, otherwise on today.
            if (viewModel.phoneNumber.value.isNullOrEmpty().not()) {
                mcurrentDate.time = viewModel.phoneNumber.value.toString().arabicDateToDate()
            }
            val mDatePicker = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    val selectedDate = Calendar.getInstance()
                    val currentDate = Calendar.getInstance()
                    // Kotlin indexed assignment calls Calendar.set(year, month, day). The picker's
                    // month is zero-based, as Calendar expects, and the time of day stays at the
                    // current time.
                    selectedDate[year, month] = dayOfMonth
                    // Compares formatted day strings so the time of day plays no part. Choosing
                    // today clears the field and the stored value and shows an alert.
                    if (selectedDate.time.gregorianToString() != currentDate.time.gregorianToString()) {
                        view.mDateOfBirthTextInputEditText.setText(selectedDate.time.gregorianToString())
                        viewModel.phoneNumber.value = selectedDate.time.gregorianToString()
                        viewModel.validateForm()
                    } else {
                        view.mDateOfBirthTextInputEditText.setText("")
                        viewModel.phoneNumber.value = ""
                        showAlertDialog({}, getString(R.string.The_specified_date_must_be_before_today_date))
                    }
                }, mcurrentDate[Calendar.YEAR],
                mcurrentDate[Calendar.MONTH],
                mcurrentDate[Calendar.DAY_OF_MONTH]
            )
            // The picker blocks future days, and today is rejected in the callback, so only past
            // dates are ever stored.
            mDatePicker.datePicker.maxDate = Date().time
            mDatePicker.show()
        }

        // Expiry date picker. The chosen date is stored in viewModel.lastName, which is sent as
        // beneficiaryExpiryDate.
        view.mExpiryDateATextInputEditText.setOnClickListener {
            hideKeyboard(view)
            val mcurrentDate = Calendar.getInstance()
            if (viewModel.lastName.value.isNullOrEmpty().not()) {
                mcurrentDate.time = viewModel.lastName.value.toString().arabicDateToDate()
            }
            val mDatePicker = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    val selectedDate = Calendar.getInstance()
                    val currentDate = Calendar.getInstance()
                    selectedDate[year, month] = dayOfMonth
                    if (selectedDate.time.gregorianToString() != currentDate.time.gregorianToString()) {
                        view.mExpiryDateATextInputEditText.setText(selectedDate.time.gregorianToString())
                        viewModel.lastName.value = selectedDate.time.gregorianToString()
                        viewModel.validateForm()
                    } else {
                        view.mExpiryDateATextInputEditText.setText("")
                        viewModel.lastName.value = ""
                        showAlertDialog({}, getString(R.string.The_specified_date_must_be_before_today_date))
                    }
                }, mcurrentDate[Calendar.YEAR],
                mcurrentDate[Calendar.MONTH],
                mcurrentDate[Calendar.DAY_OF_MONTH]
            )
            // The picker blocks days before today, and today is rejected in the callback, so only
            // future dates are ever stored.
            mDatePicker.datePicker.minDate = Date().time
            mDatePicker.show()
        }

        // Each text watcher copies the field into the view model after every edit and
        // re-validates. Mobile, the name fields and the ID number are trimmed; email, street,
        // building and work place are stored as typed.
        view.mMobileNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.mobileNumber.value = s.toString().trim()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mFirstNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.firstNameAr.value = s.toString().trim()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mSecondNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.middleNameAr.value = s.toString().trim()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mThirdNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.familyNameAr.value = s.toString().trim()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mLastNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.fullNameEn.value = s.toString().trim()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mIDNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.idNumber.value = s.toString().trim()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mEmailTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.emailAddress.value = s.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mStreetTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.addressLine.value = s.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mBuildingTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The building number is kept in phoneCode. At submit a null value becomes "0",
                // while an emptied field sends "".
                viewModel.phoneCode.value = s.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.mWorkPlaceTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.occupationDetail.value = s.toString()
                viewModel.validateForm()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // nextEnabled is observed twice below with the same effect, so each emission sets the
        // button twice.
        viewModel.nextEnabled.observe(viewLifecycleOwner) {
            view.mNextAppCompatButton.isEnabled = it
        }
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            view.mSubmitAppCompatButton.isEnabled = it
        }
        viewModel.ready.observe(viewLifecycleOwner) {
            view.mSubmitAppCompatButton.isEnabled = it
            view.mBankAccountAppCompatSpinner.isEnabled = it
        }
        // Enabling the save button follows phoneValid, while saveVisible decides whether it is
        // shown at all.
        viewModel.phoneValid.observe(viewLifecycleOwner) {
            view.mSaveAppCompatButton.isEnabled = it
        }
        viewModel.saveVisible.observe(viewLifecycleOwner) {
            if (it) {
                view.mSaveAppCompatButton.visible()
            } else {
                view.mSaveAppCompatButton.gone()
            }
        }
        viewModel.nextEnabled.observe(viewLifecycleOwner) {
            view.mNextAppCompatButton.isEnabled = it
        }

        // RxBinding click stream. A missing mobile number is sent as an empty string, and the
        // outcome comes back through mobileValidationEvent.
        view.mNextAppCompatButton.clicks().subscribe {
            viewModel.validateMobile(viewModel.mobileNumber.value ?: "")
        }.bindTo(viewDisposables)

        // Success copies the form into the profile and sends it; Failure shows an error whose
        // action re-submits through BeneficiaryInfoSubmitClickListener.
        viewModel.mobileValidationEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showProgress(it == ValidateMobileApi.ValidateMobileResult.Loading)
                when (it) {
                    is ValidateMobileApi.ValidateMobileResult.Success -> {
                        // Restores the birth date formatted in onCreate; the date chosen in the
                        // picker is sent separately as beneficiaryBirthDate.
                        viewModel.profile.value?.dateOfBirth = viewModel.profileNote.value
                        // A null termsAccepted counts as false, which blanks the street, building,
                        // city and birth country.
                        if (viewModel.termsAccepted.value == true) {
                            viewModel.profile.value?.beneficiaryStreet = viewModel.addressLine.value.orEmpty()
                            viewModel.profile.value?.buildingNo = viewModel.phoneCode.value ?: "0"
                            // Both the birth country and the city are taken from
                            // nationalityOptions at countryIndex, which falls back to index 0.
                            viewModel.profile.value?.beneficiaryCountryOfBirth =
                                viewModel.nationalityOptions.value?.get(viewModel.countryIndex.value ?: 0)?.code
                            viewModel.profile.value?.beneficiaryCorcity =
                                viewModel.nationalityOptions.value?.get(viewModel.countryIndex.value ?: 0)?.code
                        } else {
                            viewModel.profile.value?.beneficiaryStreet = ""
                            viewModel.profile.value?.buildingNo = ""
                            viewModel.profile.value?.beneficiaryCorcity = ""
                            viewModel.profile.value?.beneficiaryCountryOfBirth = ""
                        }
                        viewModel.profile.value?.beneficiaryFirstName = viewModel.firstNameAr.value
                        viewModel.profile.value?.beneficiaryMidName = viewModel.middleNameAr.value
                        viewModel.profile.value?.beneficiaryThirdName = viewModel.familyNameAr.value
                        viewModel.profile.value?.beneficiaryLastName = viewModel.fullNameEn.value
                        viewModel.profile.value?.beneficiaryMobileNumber = viewModel.mobileNumber.value
                        // The gender field is set here from areaOptions and set again to the same
                        // value further down.
                        viewModel.profile.value?.gender = viewModel.areaOptions.value?.get(viewModel.areaIndex.value ?: 0)?.code
                        // Picks the list that matches the current isForeign value, so
                        // selectedIndex is read against foreign or local ID types and the eValue
                        // of the entry is sent.
                        viewModel.profile.value?.beneficiaryIdtype = if (viewModel.isForeign.value == true)
                            viewModel.foreignOptions.value?.get(viewModel.selectedIndex.value ?: 0)?.eValue
                        else
                            viewModel.localOptions.value?.get(viewModel.selectedIndex.value ?: 0)?.eValue
                        viewModel.profile.value?.beneficiaryIdnumber = viewModel.idNumber.value
                        // employerOptions is the combined nationality list built from the look-up,
                        // read at employerIndex.
                        viewModel.profile.value?.beneficiaryNationality = viewModel.employerOptions.value?.get(viewModel.employerIndex.value
                            ?: 0)?.eValue
                        // Work fields are sent only when hasIdentity is true; otherwise each is
                        // blanked to "".
                        if (viewModel.hasIdentity.value == true) {
                            viewModel.profile.value?.purposeOfOpeningWallet = viewModel.cityOptions.value?.get(
                                viewModel.districtIndex.value ?: 0
                            )?.code
                            viewModel.profile.value?.beneficiaryCowgovernorate = viewModel.cityOptions.value?.get(
                                viewModel.districtIndex.value ?: 0
                            )?.code
                            viewModel.profile.value?.beneficiaryCountryofWork =
                                viewModel.occupationOptions.value?.get(viewModel.occupationIndex.value ?: 0)?.eValue
                            viewModel.profile.value?.beneficiaryWorkPlace = viewModel.occupationDetail.value
                        } else {
                            viewModel.profile.value?.purposeOfOpeningWallet = ""
                            viewModel.profile.value?.beneficiaryCowgovernorate = ""
                            viewModel.profile.value?.beneficiaryWorkPlace = ""
                            viewModel.profile.value?.beneficiaryCountryofWork = ""
                        }
                        viewModel.profile.value?.beneficiaryCountryOfResidence =
                            viewModel.regionOptions.value?.get(viewModel.regionIndex.value ?: 0)?.eValue
                        // The bank account answer is taken from the chosen yes/no entry's enabled
                        // value, not its code.
                        viewModel.profile.value?.beneficiaryBankAccount =
                            viewModel.yesNoOptions.value?.get(viewModel.yesNoIndex.value ?: 0)?.enabled
                        // phoneNumber and lastName hold the dates chosen in the two pickers, not a
                        // phone number or a name.
                        viewModel.profile.value?.beneficiaryBirthDate = viewModel.phoneNumber.value
                        viewModel.profile.value?.beneficiaryExpiryDate = viewModel.lastName.value
                        viewModel.profile.value?.email = viewModel.emailAddress.value ?: ""
                        viewModel.profile.value?.occupation = viewModel.occupation.value ?: ""
                        // Sends the fallback property of the chosen gender entry.
                        viewModel.profile.value?.beneficiaryGender = viewModel.genderOptions.value?.get(viewModel.genderIndex.value ?: 0)?.fallback
                        // The social status entry is looked up with areaIndex.
                        viewModel.profile.value?.beneficiarySocialStatus = viewModel.jobOptions.value?.get(viewModel.areaIndex.value ?: 0)?.code
                        viewModel.profile.value?.gender = viewModel.areaOptions.value?.get(viewModel.areaIndex.value ?: 0)?.code
                        // The !! throws if no profile came in the arguments. The request runs on
                        // the io scheduler and its result is delivered on the main thread to a
                        // ResultConsumer bound to the view model. It is held in
                        // viewModel.disposables, so it is not disposed when the view is destroyed.
                        viewModel.myProfileRepository.updateCustProfile(viewModel.profile.value!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ResultConsumer<Any>(viewModel))
                            .bindTo(viewModel.disposables)
                    }
                    is ValidateMobileApi.ValidateMobileResult.Failure -> mapPayError(
                        BeneficiaryInfoSubmitClickListener(BeneficiaryInfoHost(this@BeneficiaryInformationFragment)), it.throwable
                    )
                    else -> Unit
                }
            }
        })

        // Loading shows progress. Success shows the server's description, passed through
        // ofDescription with its error code, and exits through the exit listener. Failure shows
        // the error with a listener that takes no further action.
        viewModel.updateProfileEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showProgress(it == ProfileRepository.UpdateProfileResult.Loading)
                when (it) {
                    is ProfileRepository.UpdateProfileResult.Success -> {
                        // When aDesc is null, Kotlin's toString on a null value gives the text
                        // "null", and that text is passed to ofDescription.
                        showSuccessResponse(
                            BeneficiaryInfoExitClickListener(BeneficiaryInfoExitHost(this@BeneficiaryInformationFragment)),
                            it.response.response?.header?.result?.aDesc.toString()
                                .ofDescription(it.response.response?.header?.result?.errorCode)
                        )
                    }
                    is ProfileRepository.UpdateProfileResult.Failure -> {
                        mapPayError(
                            BeneficiaryNoOpClickListener.instance,
                            it.throwable
                        )
                    }
                    else -> Unit
                }
            }
        })

    }

    /**
     * clear() disposes the click subscription but keeps the container usable, so a view created
     * again for this fragment can add new subscriptions.
     */
    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: BeneficiaryInformationFragment) = fragment.viewModel
    }
}

/** The screen whose look-ups app/myprofile/ui/listeners/BeneficiaryInfoRetryClickListener asks for again, as this$0. */
class BeneficiaryInfoRetryHost(@JvmField val `this$0`: BeneficiaryInformationFragment)

/** The screen whose mobile number BeneficiaryInfoSubmitClickListener validates again, as this$0. */
class BeneficiaryInfoHost(@JvmField val `this$0`: BeneficiaryInformationFragment)

/** The screen that BeneficiaryInfoExitClickListener leaves, as this$0. */
class BeneficiaryInfoExitHost(@JvmField val `this$0`: BeneficiaryInformationFragment)
