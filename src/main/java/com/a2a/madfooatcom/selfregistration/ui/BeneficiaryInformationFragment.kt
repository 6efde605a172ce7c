/*
 * Collects a beneficiary's details for self-registration and passes them on to the next
 * registration screen. onCreate seeds the fragment-scoped RegistrationViewModel's profileForSend
 * from the navigation arguments. onViewCreated then wires group headers, lookup results, spinner
 * adapters, spinner item listeners, date pickers and text watchers. Each text field and date
 * picker writes into a view-model LiveData field and calls validateForm. Lookup responses arrive
 * through lookupRegistrationEvent and are split into the option lists the spinners observe. The
 * Next button starts mobile validation, and only a successful result copies the form values and
 * chosen spinner entries into profileForSend and navigates onward with that object.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.google.android.material.textfield.TextInputEditText

import app.locale.LocaleHelper
import app.api.validation.LookUpSpinnerResponse
import app.network.rx2.ValidateMobileApi.ValidateMobileResult
import app.lookup.LookUpRepository.LookUpResult
import app.registration.navigation.BeneficiaryInfoClickListener
import app.registration.navigation.BeneficiaryInfoSubmitClickListener
import app.registration.navigation.BeneficiaryInformationFragmentArgs
import app.registration.navigation.LookupValueComparator
import app.registration.navigation.NavToRegistrationSecondaryInfoFragment
import app.registration.viewmodel.ProfileIdTypeListener as ProfileIdTypeListenerH
import app.registration.viewmodel.ProfileCitySelectListener as ProfileLookupListenerF
import app.registration.viewmodel.ProfileRegionSelectListener as ProfileLookupListenerL
import app.registration.viewmodel.ProfileYesNoSelectListener as ProfileSelectListenerB
import app.registration.viewmodel.ProfileProvinceSelectListener as ProfileSelectListenerC
import app.registration.viewmodel.ProfileDistrictSelectListener as ProfileSelectListenerD
import app.registration.viewmodel.ProfileCountrySelectListener as ProfileSelectListenerE
import app.registration.viewmodel.ProfileGenderSelectListener as ProfileSelectListenerG
import app.registration.viewmodel.ProfileOccupationSelectListener as ProfileSelectListenerI
import app.registration.viewmodel.ProfileAreaSelectListener as ProfileSelectListenerM
import app.registration.viewmodel.ProfileNationalitySelectListener as ProfileStatusListenerK
import app.registration.viewmodel.ProfileEmployerSelectListener as ProfileUnemploymentListenerJ
import app.registration.viewmodel.RegistrationViewModel

import app.util.ViewUtils
import app.util.throttledClick
import io.reactivex.rxkotlin.addTo as bind

import java.util.Calendar
import java.util.Date

/**
 * Form values live in viewModel, not in fields of the fragment, so observers registered on a new
 * view after recreation pick them up again from the same view model.
 */
class BeneficiaryInformationFragment :
    AbstractBaseFragment() {
    /**
     * Assigned in onCreate; reading it earlier, including through getViewModel, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegistrationViewModel
    /**
     * The navArgs delegate reads the fragment arguments lazily on first access, which here is in
     * onCreate.
     */
    private val navArgs: BeneficiaryInformationFragmentArgs by navArgs()
    /**
     * Evaluated when the fragment object is constructed; the !! throws a NullPointerException if
     * MyApp.currentActivity is null at that moment.
     */
    val initialStatus = MutableLiveData(LocaleHelper.getLanguage(MyApp.currentActivity!!))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // returns after a configuration change and is cleared only when the fragment is finished
        // for good.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // Seeds profileForSend with the profile from the arguments; the Next success path later
        // fills that same object field by field and navigates with it. This runs on every
        // onCreate, so a recreated fragment sets it from the arguments again.
        viewModel.profileForSend.value = navArgs.registerCustProfile
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_beneficiary_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the four group headers gets its own GroupVisibilityClickListener, numbered 0 to
        // 3, together with the fragment and the root view.
        view.findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView)
            .setOnClickListener(GroupVisibilityClickListener(0, this, view))

        view.findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView)
            .setOnClickListener(GroupVisibilityClickListener(1, this, view))

        view.findViewById<AppCompatTextView>(R.id.mThirdGroupAppCompatTextView)
            .setOnClickListener(GroupVisibilityClickListener(2, this, view))

        view.findViewById<AppCompatTextView>(R.id.mFourthGroupAppCompatTextView)
            .setOnClickListener(GroupVisibilityClickListener(3, this, view))

        // The handlers below are local to onViewCreated so they can reach viewModel. The lookup
        // observer calls each one only when its list field in the response body is non-null, and
        // each returns without touching the view model when that list is empty.
        fun onSuccessLookUp(response: LookUpSpinnerResponse) {
            val countries = response.response?.body?.nationality
            if (countries.isNullOrEmpty()) return

            // The first entry, then the entries with these codes, then the rest sorted
            val fallbackPref = countries[0]
            // A code missing from the list is left out.
            val priorityCodes = listOf("275", "760", "368")
            // flatMap with take(1) keeps at most one entry per code, in the order of priorityCodes
            // rather than the order in countries.
            val priorityEntries = priorityCodes.flatMap { code ->
                countries.filter { it?.eValue == code }.take(1)
            }
            // Sorts with LookupValueComparator, then drops entries with code 400 and the priority
            // codes, so the priority entries are not listed twice.
            val sortedOptions = countries
                .sortedWith(LookupValueComparator())
                .filter { it?.eValue != "400" }
                .filterNot { it?.eValue in priorityCodes }

            // Example: countries [X(400), B(760), C(200)] gives fallbackPref X, priorityEntries
            // [B] and sortedOptions [C], so finalList is [X, B, C]. X stays at the head even
            // though code 400 is filtered out of the sorted part.
            val finalList = mutableListOf(fallbackPref).apply {
                addAll(priorityEntries)
                addAll(sortedOptions)
            }

            // The same list object goes into four LiveData fields, so a change made to it in place
            // is seen through all four.
            viewModel.apply {
                provinceOptions.value = finalList
                regionOptions.value = finalList
                employerOptions.value = finalList
                occupationOptions.value = finalList
            }
        }

        // Splits the id types into a local list holding only the first entry and a foreign list
        // holding the rest.
        fun onSuccessGetIdType(response: LookUpSpinnerResponse) {
            val idTypes = response.response?.body?.idType
            if (idTypes.isNullOrEmpty()) return

            with(viewModel) {
                // Clears the previous list objects before replacing them, so anything still
                // holding those old lists sees them empty.
                localOptions.value?.clear()
                localOptions.value = arrayListOf(idTypes[0])
                foreignOptions.value?.clear()
                // The as cast keeps the response's own list object rather than copying it, and
                // throws ClassCastException if that list is not an ArrayList. The removal on the
                // next line therefore also changes the idType list of the response body.
                foreignOptions.value = idTypes as ArrayList<BaseLookup?>
                // remove drops the first element equal to idTypes[0]. Example: [P, Q, R] ends with
                // localOptions [P] and foreignOptions holding [Q, R].
                foreignOptions.value?.remove(idTypes[0])
            }
        }

        // The occupation list of the response becomes areaOptions.
        fun onSuccessGetArea(response: LookUpSpinnerResponse) {
            val areas = response.response?.body?.occupation
            if (!areas.isNullOrEmpty()) {
                viewModel.areaOptions.value = areas
            }
        }

        // The socialStatus list of the response becomes jobOptions.
        fun onSuccessGetJobTitle(response: LookUpSpinnerResponse) {
            val titles = response.response?.body?.socialStatus
            if (!titles.isNullOrEmpty()) {
                viewModel.jobOptions.value = titles
            }
        }

        // The monthlyIncome list of the response becomes districtOptions.
        fun onSuccessGetDistric(response: LookUpSpinnerResponse) {
            val districts = response.response?.body?.monthlyIncome
            if (!districts.isNullOrEmpty()) {
                viewModel.districtOptions.value = districts
            }
        }

        // One city list object is shared by nationalityOptions and cityOptions.
        fun onSuccessGetCity(response: LookUpSpinnerResponse) {
            val cities = response.response?.body?.city
            if (!cities.isNullOrEmpty()) {
                viewModel.apply {
                    nationalityOptions.value = cities
                    cityOptions.value = cities
                }
            }
        }

        // Registered with viewLifecycleOwner, so LiveData removes this observer when the view is
        // destroyed, and a new view gets the latest event again when it observes.
        viewModel.lookupRegistrationEvent.observe(viewLifecycleOwner) { result ->
            result?.let {
                // Progress is shown only for Loading; Success and Failure both call
                // showProgress(false) before they are handled.
                showProgress(it == LookUpResult.Loading)
                when (it) {
                    is LookUpResult.Success -> {
                        // One response can carry several lists. Each non-null field runs its
                        // handler in this fixed order, and a null body runs none.
                        val body = it.response.response?.body
                        body?.nationality?.let { _ -> onSuccessLookUp(it.response) }
                        body?.idType?.let { _ -> onSuccessGetIdType(it.response) }
                        body?.occupation?.let { _ -> onSuccessGetArea(it.response) }
                        body?.socialStatus?.let { _ -> onSuccessGetJobTitle(it.response) }
                        body?.monthlyIncome?.let { _ -> onSuccessGetDistric(it.response) }
                        body?.city?.let { _ -> onSuccessGetCity(it.response) }
                    }

                    is LookUpResult.Failure -> {
                        // Hands the failed lookup's throwable to mapPayError; no option list is
                        // changed on failure.
                        mapPayError(
                            BeneficiaryInfoSubmitClickListener(`BeneficiaryInformationFragment$w`(this@BeneficiaryInformationFragment)),
                            it.throwable
                        )
                    }
                }
            }
        }

        // isForeign has two IdTypeSpinnerObserver instances, numbered 0 and 1, and both get the
        // fragment and the root view.
        viewModel.isForeign.observe(viewLifecycleOwner, IdTypeSpinnerObserver(0, this, view))

        // Each option list has its own SpinnerAdapterObserver, numbered 0 to 8 across the
        // registrations below; employerOptions uses 8.
        viewModel.employerOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(8, this, view)
        )
        // Spinner item listeners are constructed with the view model only; the Next success path
        // later reads the view-model indexes such as employerIndex, selectedIndex and
        // provinceIndex.
        view.findViewById<AppCompatSpinner>(R.id.mNationalityAppCompatSpinner)
            .onItemSelectedListener = ProfileUnemploymentListenerJ(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mIDTypeAppCompatSpinner)
            .onItemSelectedListener = ProfileIdTypeListenerH(viewModel)

        viewModel.isForeign.observe(viewLifecycleOwner, IdTypeSpinnerObserver(1, this, view))

        // selectedIndex drives IdNumberObserver 1; districtIndex drives IdNumberObserver 0 further
        // down.
        viewModel.selectedIndex.observe(
            viewLifecycleOwner,
            IdNumberObserver(1, this, view)
        )

        viewModel.provinceOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(0, this, view)
        )

        viewModel.areaOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(1, this, view)
        )

        viewModel.nationalityOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(2, this, view)
        )

        viewModel.cityOptions.observe(viewLifecycleOwner, SpinnerAdapterObserver(3, this, view))

        viewModel.regionOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(4, this, view)
        )

        // The gender and yes/no spinners build their adapters inline instead of through
        // SpinnerAdapterObserver. ArrayAdapter shows each item's toString in mSpinnerTextView of
        // item_spinner.
        viewModel.genderOptions.observe(viewLifecycleOwner) {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )
            view.findViewById<AppCompatSpinner>(R.id.mGenderAppCompatSpinner)
                .setAdapter(adapter)
            // The stored position is applied after setAdapter, so a repopulated spinner shows the
            // earlier choice; a null position leaves the adapter's default selection.
            viewModel.mGenderPosition.value?.let {
                view.findViewById<AppCompatSpinner>(R.id.mGenderAppCompatSpinner).setSelection(it)
            }
        }

        viewModel.occupationOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(5, this, view)
        )

        viewModel.yesNoOptions.observe(viewLifecycleOwner) {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )
            view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner)
                .setAdapter(adapter)
            // Same restoring step as for gender, using yesNoIndex for the bank account spinner.
            viewModel.yesNoIndex.value?.let {
                view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner).setSelection(
                    it
                )
            }
        }

        viewModel.districtOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(6, this, view)
        )

        viewModel.jobOptions.observe(
            viewLifecycleOwner,
            SpinnerAdapterObserver(7, this, view)
        )

        view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
            .onItemSelectedListener = ProfileSelectListenerC(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
            .onItemSelectedListener = ProfileLookupListenerF(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner)
            .onItemSelectedListener = ProfileSelectListenerB(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mIncomeAppCompatSpinner)
            .onItemSelectedListener = ProfileSelectListenerI(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mSocialStatusAppCompatSpinner)
            .onItemSelectedListener = ProfileSelectListenerM(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mCountryBirthAAppCompatSpinner)
            .onItemSelectedListener = ProfileSelectListenerE(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner)
            .onItemSelectedListener = ProfileSelectListenerD(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mGenderAppCompatSpinner)
            .onItemSelectedListener = ProfileSelectListenerG(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mResidenceAppCompatSpinner)
            .onItemSelectedListener = ProfileLookupListenerL(viewModel)

        view.findViewById<AppCompatSpinner>(R.id.mOccupationAppCompatSpinner)
            .onItemSelectedListener = ProfileStatusListenerK(viewModel)

        // hasIdentity, useOtherAddress and termsAccepted each drive a FieldVisibilityObserver,
        // numbered 0, 1 and 2, which gets only the root view.
        viewModel.hasIdentity.observe(
            viewLifecycleOwner,
            FieldVisibilityObserver(0, view)
        )

        viewModel.useOtherAddress.observe(
            viewLifecycleOwner,
            FieldVisibilityObserver(1, view)
        )

        // districtIndex selects the cityOptions entry whose code fills the work city and
        // governorate on Next.
        viewModel.districtIndex.observe(
            viewLifecycleOwner,
            IdNumberObserver(0, this, view)
        )

        // countryIndex drives GovernorateSpinnerObserver and also selects the nationalityOptions
        // entry used for the address city and governorate on Next.
        viewModel.countryIndex.observe(viewLifecycleOwner, GovernorateSpinnerObserver(view))

        viewModel.termsAccepted.observe(
            viewLifecycleOwner,
            FieldVisibilityObserver(2, view)
        )

        // The birth-date field opens a picker instead of taking typed text. The chosen text is
        // kept in viewModel.phoneNumber, which the Next success path copies into
        // beneficiaryBirthDate.
        view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText)
            .setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(clickedView: View) {
                    ViewUtils.hideKeyboard(view)
                    val calendar = Calendar.getInstance()
                    // If a date was chosen before, the picker opens on it; otherwise it opens on
                    // today. This relies on parseDate reading the text that formatDate produced.
                    val currentDate = viewModel.phoneNumber.value
                    if (!currentDate.isNullOrEmpty()) {
                        val date = ViewUtils.parseDate(currentDate.toString())
                        calendar.time = date
                    }
                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(
                                picker: DatePicker?,
                                year: Int,
                                month: Int,
                                dayOfMonth: Int,
                            ) {
                                // month is zero-based, as in Calendar, so it passes straight to
                                // set; the hour and minute stay those of the moment of picking.
                                var selectedDate = Calendar.getInstance()
                                val today = Calendar.getInstance()
                                selectedDate.set(year, month, dayOfMonth)
                                // Compares formatted strings, so only the calendar day counts.
                                // Picking today clears the field and the view-model value and
                                // shows an alert; picking yesterday stores it and runs
                                // validateForm.
                                if (ViewUtils.formatDate(selectedDate.time) == ViewUtils.formatDate(
                                        today.time
                                    )
                                ) {
                                    view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText)
                                        .setText("")
                                    viewModel.phoneNumber.value = ""
                                    showAlertDialog(
                                        {},
                                        getString(R.string.The_specified_date_must_be_before_today_date)
                                    )
                                } else {
                                    view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText)
                                        .setText(
                                            ViewUtils.formatDate(
                                                selectedDate.time
                                            )
                                        )
                                    viewModel.phoneNumber.value =
                                        ViewUtils.formatDate(selectedDate.time)
                                    viewModel.validateForm()
                                }
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)

                    )
                    // maxDate set to now keeps future days out of the picker, so with the check
                    // above only days before today can be stored.
                    datePickerDialog.datePicker.maxDate = Date().time
                    datePickerDialog.show()
                }
            })

        // Works like the birth-date field, but stores into viewModel.lastName, which the Next
        // success path copies into beneficiaryExpiryDate.
        view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText)
            .setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(clickedView: View) {
                    ViewUtils.hideKeyboard(view)
                    val calendar = Calendar.getInstance()
                    val currentDate = viewModel.lastName.value
                    if (!currentDate.isNullOrEmpty()) {
                        val date = ViewUtils.parseDate(currentDate.toString())
                        calendar.time = date
                    }
                    val datePickerDialog = DatePickerDialog(
                        requireContext(),
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(
                                picker: DatePicker?,
                                year: Int,
                                month: Int,
                                dayOfMonth: Int,
                            ) {
                                var selectedDate = Calendar.getInstance()
                                val today = Calendar.getInstance()
                                selectedDate.set(year, month, dayOfMonth)
                                // Picking today clears the field and the value and shows the
                                // alert; any later day is stored.
                                if (ViewUtils.formatDate(selectedDate.time) == ViewUtils.formatDate(
                                        today.time
                                    )
                                ) {
                                    view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText)
                                        .setText("")
                                    viewModel.lastName.value = ""
                                    showAlertDialog(
                                        {},
                                        getString(R.string.The_specified_date_must_be_before_today_date)
                                    )
                                } else {
                                    view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText)
                                        .setText(
                                            ViewUtils.formatDate(
                                                selectedDate.time
                                            )
                                        )
                                    viewModel.lastName.value =
                                        ViewUtils.formatDate(selectedDate.time)
                                    viewModel.validateForm()
                                }
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)

                    )
                    // minDate set to now leaves today and later days selectable, and today is
                    // rejected in onDateSet, so only days after today are stored.
                    datePickerDialog.datePicker.minDate = Date().time
                    datePickerDialog.show()
                }
            })

        // Each text watcher acts only in afterTextChanged. It writes the field text into the view
        // model and calls validateForm, so validation runs after every edit.
        view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        before: Int,
                        start: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                        // The mobile number, the three name fields, the last-name field and the ID
                        // number are trimmed; email, street, building and work place are stored as
                        // typed.
                        mobileNumber.value = editable.toString().trim()
                        viewModel.validateForm()
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.mFirstNameTextInputEditText)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        before: Int,
                        start: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                        // The first-name field feeds firstNameAr, copied on Next into
                        // beneficiaryFirstName.
                        firstNameAr.value = editable.toString().trim()
                        viewModel.validateForm()
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.mSecondNameTextInputEditText)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        before: Int,
                        start: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                        // The second-name field feeds secondNameAr, copied on Next into
                        // beneficiaryMidName.
                        secondNameAr.value = editable.toString().trim()
                        viewModel.validateForm()
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.mThirdNameTextInputEditText)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        before: Int,
                        start: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                        // The third-name field feeds familyNameAr, copied on Next into
                        // beneficiaryThirdName.
                        familyNameAr.value = editable.toString().trim()
                        viewModel.validateForm()
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.mLastNameTextInputEditText)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        before: Int,
                        start: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                        // The last-name field feeds fullNameEn, copied on Next into
                        // beneficiaryLastName.
                        fullNameEn.value = editable.toString().trim()
                        viewModel.validateForm()
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        before: Int,
                        start: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                        // Copied on Next into beneficiaryIdnumber without further checks here.
                        idNumber.value = editable.toString().trim()
                        viewModel.validateForm()
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.mEmailTextInputEditText)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        before: Int,
                        start: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                        // Not trimmed, so spaces typed around the address stay in emailAddress and
                        // in beneficiaryEmail.
                        emailAddress.value = editable.toString()
                        viewModel.validateForm()
                    }
                }
            )

        view.findViewById<TextInputEditText>(R.id.mStreetTextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    before: Int,
                    start: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                    // Used on Next only when termsAccepted is true; otherwise beneficiaryStreet is
                    // set to an empty string.
                    addressLine.value = editable.toString()
                    viewModel.validateForm()
                }
            }
        )

        view.findViewById<TextInputEditText>(R.id.mBuildingTextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    before: Int,
                    start: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                    // The building field is stored in phoneCode, which becomes buildingNo on Next
                    // when termsAccepted is true.
                    phoneCode.value = editable.toString()
                    viewModel.validateForm()
                }
            }
        )

        view.findViewById<TextInputEditText>(R.id.mWorkPlaceTextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    before: Int,
                    start: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) = with(viewModel) {
                    // Becomes beneficiaryWorkPlace on Next only when hasIdentity is true.
                    occupationDetail.value = editable.toString()
                    viewModel.validateForm()
                }
            }
        )

        // saveEnabled has two FieldVisibilityObserver instances, numbered 3 and 8; nextEnabled,
        // submitEnabled, ready and phoneValid use 4 to 7.
        viewModel.saveEnabled.observe(viewLifecycleOwner, FieldVisibilityObserver(3, view))
        viewModel.nextEnabled.observe(viewLifecycleOwner, FieldVisibilityObserver(4, view))
        viewModel.submitEnabled.observe(
            viewLifecycleOwner,
            FieldVisibilityObserver(5, view)
        )
        viewModel.ready.observe(viewLifecycleOwner, FieldVisibilityObserver(6, view))
        viewModel.phoneValid.observe(viewLifecycleOwner, FieldVisibilityObserver(7, view))
        viewModel.saveEnabled.observe(
            viewLifecycleOwner,
            FieldVisibilityObserver(8, view)
        )

        //onClick
        with(viewModel) {
            // Each emission of the throttledClick stream calls validateMobile with the current
            // mobile number, or an empty string when none is set. addTo, imported as bind, adds
            // the subscription to disposables.
            view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).throttledClick()
                .subscribe {
                    validateMobile(mobileNumber.value ?: "")
                }.bind(disposables)
        }

        // The result of validateMobile arrives here. Only Success copies the form into
        // profileForSend and navigates.
        viewModel.mobileValidationEvent.observe(viewLifecycleOwner) { result ->
            result?.let {
                showProgress(it == ValidateMobileResult.Loading)
                when (it) {

                    is ValidateMobileResult.Success -> {

                        with(viewModel) {
                            // Address fields are filled only when termsAccepted is true and set to
                            // empty strings otherwise. buildingNo falls back to "0" when the
                            // building text is null.
                            if (termsAccepted.value == true) {
                                profileForSend.value?.beneficiaryStreet = addressLine.value ?: ""
                                profileForSend.value?.buildingNo = phoneCode.value ?: "0"
                                // City and governorate both take the code of the same
                                // nationalityOptions entry at countryIndex. A null index means
                                // entry 0, and an empty list throws IndexOutOfBoundsException.
                                profileForSend.value?.beneficiaryCorcity =
                                    nationalityOptions.value?.get(
                                        countryIndex.value ?: 0
                                    )?.code
                                profileForSend.value?.beneficiaryCorgovernorate =
                                    nationalityOptions.value?.get(
                                        countryIndex.value ?: 0
                                    )?.code
                            } else {
                                profileForSend.value?.beneficiaryStreet = ""
                                profileForSend.value?.buildingNo = ""
                                profileForSend.value?.beneficiaryCorgovernorate = ""
                                profileForSend.value?.beneficiaryCorcity = ""
                            }

                            profileForSend.value?.beneficiaryFirstName = firstNameAr.value
                            profileForSend.value?.beneficiaryMidName = secondNameAr.value
                            profileForSend.value?.beneficiaryThirdName = familyNameAr.value
                            profileForSend.value?.beneficiaryLastName = fullNameEn.value
                            profileForSend.value?.beneficiaryMobileNumber = mobileNumber.value
                            // Each spinner value below is read as list.get(index ?: 0). A null
                            // list gives null through ?., while an index beyond the list throws.
                            profileForSend.value?.beneficiaryOccupation =
                                areaOptions.value?.get(
                                    nationalityIndex.value ?: 0
                                )?.code
                            // The id type comes from foreignOptions or localOptions depending on
                            // isForeign, using the same selectedIndex. Example: isForeign false
                            // and selectedIndex 0 give the eValue of the first id type from the
                            // lookup.
                            if (isForeign.value == true) {
                                profileForSend.value?.beneficiaryIdtype =
                                    foreignOptions.value?.get(
                                        selectedIndex.value ?: 0
                                    )?.eValue
                            } else {
                                profileForSend.value?.beneficiaryIdtype =
                                    localOptions.value?.get(
                                        selectedIndex.value ?: 0
                                    )?.eValue
                            }
                            profileForSend.value?.beneficiaryIdnumber = idNumber.value
                            profileForSend.value?.beneficiaryNationality =
                                employerOptions.value?.get(
                                    employerIndex.value ?: 0
                                )?.eValue

                            // Work fields come from cityOptions, occupationOptions and
                            // occupationDetail only when hasIdentity is true; otherwise all four
                            // are set to empty strings.
                            if (hasIdentity.value == true) {
                                profileForSend.value?.beneficiaryCowcity =
                                    cityOptions.value?.get(
                                        districtIndex.value ?: 0
                                    )?.code
                                profileForSend.value?.beneficiaryCowgovernorate =
                                    cityOptions.value?.get(
                                        districtIndex.value ?: 0
                                    )?.code
                                profileForSend.value?.beneficiaryCountryofWork =
                                    occupationOptions.value?.get(cityIndex.value ?: 0)?.eValue
                                profileForSend.value?.beneficiaryWorkPlace =
                                    occupationDetail.value
                            } else {
                                profileForSend.value?.beneficiaryCowcity = ""
                                profileForSend.value?.beneficiaryCowgovernorate = ""
                                profileForSend.value?.beneficiaryWorkPlace = ""
                                profileForSend.value?.beneficiaryCountryofWork = ""
                            }

                            // Residence and birth country take eValue from regionOptions and
                            // provinceOptions, which both hold the list built by onSuccessLookUp.
                            profileForSend.value?.beneficiaryCountryOfResidence =
                                regionOptions.value?.get(
                                    regionIndex.value ?: 0
                                )?.eValue

                            profileForSend.value?.beneficiaryCountryOfBirth =
                                provinceOptions.value?.get(provinceIndex.value ?: 0)?.eValue

                            // The bank-account value is the enabled property of the chosen yes/no
                            // entry.
                            profileForSend.value?.beneficiaryBankAccount =
                                yesNoOptions.value?.get(
                                    yesNoIndex.value ?: 0
                                )?.enabled


                            // Both dates are the formatDate text kept by the pickers, or null if
                            // no date was ever picked.
                            profileForSend.value?.beneficiaryBirthDate = phoneNumber.value
                            profileForSend.value?.beneficiaryExpiryDate = lastName.value
                            profileForSend.value?.beneficiaryEmail = emailAddress.value ?: ""
                            // An unset occupation value gives an empty card number rather than
                            // null.
                            profileForSend.value?.beneficiaryCardNumber = occupation.value ?: ""
                            profileForSend.value?.beneficiaryGender = genderOptions.value?.get(
                                mGenderPosition.value ?: 0
                            )?.fallback
                            profileForSend.value?.beneficiarySocialStatus =
                                jobOptions.value?.get(
                                    areaIndex.value ?: 0
                                )?.code
                            profileForSend.value?.beneficiaryOccupation =
                                areaOptions.value?.get(
                                    nationalityIndex.value ?: 0
                                )?.code
                        }

                        // Navigates with the profile object itself. The !! throws
                        // NullPointerException if profileForSend holds null.
                        findNavController().navigate(
                            NavToRegistrationSecondaryInfoFragment(
                                viewModel.profileForSend.value!!
                            )
                        )
                    }

                    is ValidateMobileResult.Failure -> {
                        // A failed mobile check leaves profileForSend untouched and hands the
                        // throwable to mapPayError.
                        mapPayError(
                            BeneficiaryInfoClickListener(`BeneficiaryInformationFragment$v`(this@BeneficiaryInformationFragment)),
                            it.throwable
                        )
                    }
                }
            }
        }
    }


    /**
     * Nothing extra is released here. LiveData removes the observers registered with
     * viewLifecycleOwner when the view lifecycle ends.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Lets the look-up and mobile listeners of app/registration/navigation reach the view model. */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: BeneficiaryInformationFragment): RegistrationViewModel = fragment.viewModel
    }
}
