/*
 * Gathers the second registration step's personal, card and residence details and writes them onto
 * the RegisterCustProfile received as a navigation argument. A fragment-scoped view model holds
 * every field as LiveData. Text watchers, date pickers and spinner listeners write into it and
 * call updateValidity. Observers push look-up lists into the spinners and push validity flags into
 * the Next button and the three collapsible group titles. onCreate must run before onViewCreated,
 * because the view model and its profile are set there. Pressing Next copies the LiveData values
 * and the selected list entries onto that profile, then navigates according to the beneficiary
 * answer.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import app.util.ViewUtils
import app.locale.LocaleHelper
import app.lookup.LookUpRepository.LookUpResult
import app.registration.navigation.BaseLookupComparatorOne as BaseLookupComparator
import app.registration.navigation.NavToBeneficiaryInformationDirections
import app.registration.navigation.NavToRegistrationSecondaryInfoFragment as NavToRegistrationSecondaryInfoDirections
import app.registration.navigation.RegistrationStepTwoArgs
import app.registration.navigation.RegistrationStepTwoClickListener
import app.registration.viewmodel.FormCitySelectListener as CitySelectedListener
import app.registration.viewmodel.FormNationalitySelectListener as CountryOfBirthSelectedListener
import app.registration.viewmodel.FormGenderSelectListener as GenderSelectedListener
import app.registration.viewmodel.FormDistrictSelectListener as OccupationSelectedListener
import app.registration.viewmodel.FormAreaSelectListener as PurposeSelectedListener
import app.registration.viewmodel.FormFirstYesNoSelectListener as RealBeneficiarySelectedListener
import app.registration.viewmodel.RegistrationViewModel4 as RegistrationStepTwoViewModel
import app.registration.viewmodel.FormCountrySelectListener as ResidenceSelectedListener
import java.util.Calendar
import java.util.Date

class RegistrationStepTwoFragment :
    AbstractBaseFragment() {

    /**
     * Assigned in onCreate. Every listener and observer, and the companion getViewModel, read it,
     * so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RegistrationStepTwoViewModel
    /**
     * Holds the Next-button click subscription. It is cleared in onDestroyView so that a recreated
     * view does not keep the old subscription alive.
     */
    private val viewDisposables = CompositeDisposable()
    private val args by navArgs<RegistrationStepTwoArgs>()
    /**
     * Evaluated once, when the fragment object is constructed, so MyApp.currentActivity must be
     * non-null at that moment or the !! throws. updateGroupTitle falls back to "en" if this holds
     * null.
     */
    val language = MutableLiveData((LocaleHelper.getLanguage(MyApp.currentActivity!!)))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so its LiveData values
        // survive view recreation but are dropped when the fragment is removed.
        viewModel = ViewModelProvider(this).get(RegistrationStepTwoViewModel::class.java)
        viewModel.apply {
            // The Next handler fills in and forwards whatever object this LiveData holds, so it
            // has to be set here, before any click can happen.
            profile.value = args.registerCustProfile
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_registration_step_two, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An ID type whose code contains "888" gets plain text input with no length filter added
        // here. Every other type gets numeric input capped at 10 characters.
        if(args.registerCustProfile.custIDType.orEmpty().contains("888")){
            view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).inputType =
                InputType.TYPE_CLASS_TEXT
        }else{
            view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).filters =
                arrayOf(
                    InputFilter.LengthFilter(
                        10
                    )
                )
            view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).inputType =
                InputType.TYPE_CLASS_NUMBER
        }
        view.findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView)
            .setOnClickListener { toggleGroup(0, view) }
        // This field's trimmed text goes into viewModel.email after each edit, and validity is
        // then recomputed, the same pattern that watchField applies to the other text inputs.
        view.findViewById<TextView>(R.id.mCardNumberTextInputEditText)
            .apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.email.value = s.toString().trim()
                        viewModel.updateValidity()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }
        view.findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView)
            .setOnClickListener { toggleGroup(1, view) }
        view.findViewById<AppCompatTextView>(R.id.mThirdGroupAppCompatTextView)
            .setOnClickListener { toggleGroup(2, view) }
        // Null emissions are ignored, so the button keeps its previous enabled state until a real
        // value arrives.
        viewModel.isFormValid.observe(viewLifecycleOwner) { formValid ->
            if (null != formValid) {
                view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).isEnabled = formValid
            }
        }

        viewModel.isContactValid.observe(viewLifecycleOwner) { formValid ->
            if (null != formValid) {
                // The first section title's activated state mirrors isContactValid; the second
                // title mirrors isNameValid in the same way.
                view.findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView).isActivated =
                    formValid
            }
        }
        viewModel.isNameValid.observe(viewLifecycleOwner) { formValid ->
            if (null != formValid) {
                view.findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView).isActivated =
                    formValid
            }
        }

        // group 3 update title
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner) { busy ->
            if (null != busy) {
                // The third title's activated state comes from isSubmitEnabled, not from a
                // validity flag of its own.
                view.findViewById<AppCompatTextView>(R.id.mThirdGroupAppCompatTextView).isActivated =
                    busy
            }
        }

        // group 3 update inputs
        viewModel.isBusy.observe(viewLifecycleOwner) { busy ->
            if (null != busy) {
                // When busy is true, the four governorate and city widgets are shown only if the
                // third group is already open; otherwise the observer returns with no change, and
                // toggleThirdGroup shows them later when the group opens. When busy is false, they
                // are always hidden.
                val visibleOrGone = if (busy) {
                    if (view.findViewById<Group>(R.id.mThirdGroup).visibility != VISIBLE) {
                        return@observe
                    } else {
                        VISIBLE
                    }
                } else {
                    GONE
                }
                view.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility =
                    visibleOrGone
                view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility =
                    visibleOrGone
                view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility =
                    visibleOrGone
                view.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility =
                    visibleOrGone
            }
        }

        viewModel.lookupEvent.observe(
            viewLifecycleOwner,
            object : Observer<LookUpResult> {
                override fun onChanged(lookUpResult: LookUpResult?) {
                    if (lookUpResult != null) {
                        // The progress indicator shows only for Loading. Any other result, Success
                        // or Failure, hides it before being handled.
                        showProgress(lookUpResult == LookUpResult.Loading)
                        when (lookUpResult) {
                            is LookUpResult.Success -> {
                                lookUpResult.response.response?.body?.also { body ->
                                    if (!body.nationality.isNullOrEmpty()) {
                                        val nationality = body.nationality
                                        val united = nationality?.get(0)
                                        val uae = nationality?.filter { it?.eValue == "275" }
                                        val qatar = nationality?.filter { it?.eValue == "760" }
                                        val saudi = nationality?.filter { it?.eValue == "368" }
                                        // Orders the list as follows: the response's first entry,
                                        // then the first entry with eValue "275", "760" and "368"
                                        // in that order, then the remaining entries sorted by
                                        // BaseLookupComparator with those three codes and "400"
                                        // removed. Example: [P(400), B(275), C] gives united P,
                                        // uae [B], and nationalFiltered [C], so the result is [P,
                                        // B, C].
                                        val nationalFiltered =
                                            nationality!!.sortedWith(BaseLookupComparator())
                                                .filterNot { it?.eValue == "400" }
                                                .filter { it?.eValue != "275" }
                                                .filter { it?.eValue != "760" }
                                                .filter { it?.eValue != "368" }
                                        // getOrNull adds null for any code that is absent from the
                                        // response. filterNotNull drops those nulls before the
                                        // list is published.
                                        val united2 = arrayListOf(united)
                                        united2.add(uae?.getOrNull(0))
                                        united2.add(qatar?.getOrNull(0))
                                        united2.add(saudi?.getOrNull(0))
                                        united2.addAll(nationalFiltered)

                                        // The nationality and residence spinners receive the same
                                        // reordered list, so nationalityIndex and countryIndex
                                        // index into identical lists.
                                        viewModel.nationalities.value =
                                            united2.filterNotNull()
                                        viewModel.countries.value =
                                            united2.filterNotNull()
                                    }

                                    // Each list replaces the view-model value only when the
                                    // response carries a non-empty one; otherwise the previous
                                    // list stays in place.
                                    if (!body.occupation.isNullOrEmpty()) {
                                        viewModel.districts.value = body.occupation
                                    }
                                    if (!body.purposeOfOpeningWallet.isNullOrEmpty()) {
                                        viewModel.areas.value = body.purposeOfOpeningWallet
                                    }
                                    if (!body.city.isNullOrEmpty()) {
                                        viewModel.cities.value = body.city
                                    }
                                }
                            }
                            is LookUpResult.Failure -> {
                                // A failed look-up is passed to mapPayError together with a
                                // RegistrationStepTwoClickListener that wraps this fragment.
                                mapPayError(RegistrationStepTwoClickListener(ValidateIdentityHandler(this@RegistrationStepTwoFragment)),lookUpResult.throwable)
                            }
                        }
                    }
                }
            })
        // spinner update data
        viewModel.nationalities.observe(viewLifecycleOwner) { nat ->
            fillSpinner(view, R.id.mCountryBirthAAppCompatSpinner, nat, viewModel.nationalityIndex)
        }
        // fillSpinner builds a new adapter on every emission and reapplies the stored index, so
        // the selection survives a list refresh or a recreated view.
        viewModel.areas.observe(viewLifecycleOwner) { arr ->
            fillSpinner(view, R.id.mPurposeAppCompatSpinner, arr, viewModel.areaIndex)
        }
        viewModel.countries.observe(viewLifecycleOwner) { arr ->
            fillSpinner(view, R.id.mResidenceAppCompatSpinner, arr, viewModel.countryIndex)
        }
        viewModel.districts.observe(viewLifecycleOwner) { arr ->
            fillSpinner(view, R.id.mOccupationAppCompatSpinner, arr, viewModel.districtIndex)
        }
        viewModel.cities.observe(viewLifecycleOwner) { arr ->
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView, arr
            )
            // The city list feeds two spinners that share one adapter. The governorate spinner is
            // disabled and only mirrors the city selection, which the cityIndex observer further
            // below also keeps in step.
            view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).also { spinner ->
                spinner.isEnabled = false
            }
            view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).also { spinner ->
                spinner.adapter = adapter
            }
            view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).also { spinner ->
                spinner.adapter = adapter
                // The saved city index is applied to both spinners only after both adapters are
                // set, so each spinner has its items in place when it is selected.
                viewModel.cityIndex.value?.also { index ->
                    view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
                        .setSelection(index)
                    spinner.setSelection(index)
                }
            }
        }
        viewModel.genders.observe(viewLifecycleOwner) { arr ->
            fillSpinner(view, R.id.mGenderAppCompatSpinner, arr, viewModel.genderIndex)
        }
        viewModel.firstYesNoOptions.observe(viewLifecycleOwner) { arr ->
            fillSpinner(view, R.id.mRealBenefAppCompatSpinner, arr, viewModel.firstYesNoIndex)
        }

        // The birth date is stored as a formatted string in viewModel.password. The picker opens
        // on that stored date when one exists, and on today otherwise.
        view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText).apply {
            setOnClickListener {
                ViewUtils.hideKeyboard(view)
                val calendar = Calendar.getInstance()
                if(viewModel.password.value.isNullOrEmpty().not()){
                    calendar.time = ViewUtils.parseDate(viewModel.password.value.toString())
                }
                val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                    val calendar1 = Calendar.getInstance()
                    val calendar2 = Calendar.getInstance()

                    calendar1.set(year, month, day)
                    // The dates are compared as formatted day strings, and maxDate limits the
                    // picker to now, so today is the only reachable value that is rejected.
                    // Example: picking today clears the field and viewModel.password and shows the
                    // alert. Picking yesterday stores the date and reruns updateValidity.
                    if(ViewUtils.formatDate(calendar1.time)!= ViewUtils.formatDate(calendar2.time))
                    {
                        setText(ViewUtils.formatDate(calendar1.time))
                        viewModel.password.value = ViewUtils.formatDate(calendar1.time)
                        viewModel.updateValidity()
                    }
                    else
                    {
                        setText("")
                        viewModel.password.value = ""
                        showAlertDialog(DateErrorDismissListener, getString(R.string.The_specified_date_must_be_before_today_date))
                    }

                }
                val datepickerdialog =DatePickerDialog(
                    requireContext(),
                    dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Caps the picker at the current moment, so no day after today can be chosen.
                datepickerdialog.datePicker.maxDate = Date().time
                datepickerdialog.show()
            }
        }

        // The expiry date follows the same flow as the birth date, but is stored in
        // viewModel.mobileNumber and the picker starts at the stored expiry or today.
        view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText).apply {
            setOnClickListener {
                ViewUtils.hideKeyboard(view)
                val calendar = Calendar.getInstance()
                if(viewModel.mobileNumber.value.isNullOrEmpty().not()){
                    calendar.time = ViewUtils.parseDate(viewModel.mobileNumber.value.toString())
                }
                val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                    val calendar1 = Calendar.getInstance()
                    val calendar2 = Calendar.getInstance()

                    calendar1.set(year, month, day)
                    // minDate limits the picker to now or later, so picking today is the rejected
                    // case: the field and viewModel.mobileNumber are cleared and the alert is
                    // shown. Any later day is stored and revalidated.
                    if(ViewUtils.formatDate(calendar1.time)!= ViewUtils.formatDate(calendar2.time))
                    {
                        setText(ViewUtils.formatDate(calendar1.time))
                        viewModel.mobileNumber.value = ViewUtils.formatDate(calendar1.time)
                        viewModel.updateValidity()
                    }
                    else
                    {
                        setText("")
                        viewModel.mobileNumber.value = ""
                        showAlertDialog(ExpiryDateErrorDismissListener, getString(R.string.The_specified_date_must_be_before_today_date))
                    }

                }
                val datepickerdialog =DatePickerDialog(
                    requireContext(),
                    dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Sets the lower bound of the picker to the current moment, so no past day can be
                // chosen.
                datepickerdialog.datePicker.minDate = Date().time
                datepickerdialog.show()
            }
        }
        // inputs
        watchField(view.findViewById(R.id.mFirstNameTextInputEditText), viewModel.firstName)
        // Each name field and the ID field pushes its trimmed text into its LiveData, and reruns
        // updateValidity, through watchField.
        watchField(view.findViewById(R.id.mSecondNameTextInputEditText), viewModel.middleName)
        watchField(view.findViewById(R.id.mThirdNameTextInputEditText), viewModel.familyName)
        watchField(view.findViewById(R.id.mLastNameTextInputEditText), viewModel.lastName)
        watchField(view.findViewById(R.id.mIDNumberTextInputEditText), viewModel.idNumber)

        // Each spinner gets a selection listener that is constructed with the view model, so
        // choices made in the spinner reach the same view model the Next handler reads.
        view.findViewById<AppCompatSpinner>(R.id.mCountryBirthAAppCompatSpinner)
            .onItemSelectedListener = CountryOfBirthSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
            .onItemSelectedListener = CitySelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mGenderAppCompatSpinner)
            .onItemSelectedListener = GenderSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mResidenceAppCompatSpinner)
            .onItemSelectedListener = ResidenceSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mOccupationAppCompatSpinner)
            .onItemSelectedListener = OccupationSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mPurposeAppCompatSpinner)
            .onItemSelectedListener = PurposeSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mRealBenefAppCompatSpinner)
                .onItemSelectedListener = RealBeneficiarySelectedListener(viewModel)

        // Keeps the disabled governorate spinner at the same position as the city index, so both
        // always show the same entry.
        viewModel.cityIndex.observe(viewLifecycleOwner) { v ->
            if (null != v) {
                view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).setSelection(v)
            }
        }
        // The subscription is stored in viewDisposables and ended in onDestroyView.
        // profile.value!! relies on onCreate having set the profile.
        view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).clicks().subscribe {
            viewModel.profile.value!!.also { profile: RegisterCustProfile ->
                profile.apply {
                    firstName = viewModel.firstName.value
                    midName = viewModel.middleName.value
                    thirdName = viewModel.familyName.value
                    lastName = viewModel.lastName.value
                    dateBirth = viewModel.password.value
                    expiryDate = viewModel.mobileNumber.value
                    cardNumber = viewModel.email.value
                    nationalityID = viewModel.idNumber.value
                    // Each spinner-backed field takes the list entry at its stored index, using 0
                    // when no index is set. A null list gives a null field value.
                    countryOfBirth = viewModel.nationalities.value?.get(viewModel.nationalityIndex.value?:0)?.eValue
                    gender = viewModel.genders.value?.get(viewModel.genderIndex.value?:0)?.fallback
                    countryOfResidence =  viewModel.countries.value?.get(viewModel.countryIndex.value?:0)?.eValue
                    city =  viewModel.cities.value?.get(viewModel.cityIndex.value?:0)?.code
                    // governorate receives the same city code as city, consistent with the two
                    // spinners sharing one city adapter.
                    governorate = viewModel.cities.value?.get(viewModel.cityIndex.value?:0)?.code
                    occupation = viewModel.districts.value?.get(viewModel.districtIndex.value?:0)?.code
                    purposeOfOpeingWallet = viewModel.areas.value?.get(viewModel.areaIndex.value?:0)?.code
                    isBeneficiaryAccount = viewModel.firstYesNoOptions.value?.get(viewModel.firstYesNoIndex.value ?:0)?.enabled
                } }.also { profile: RegisterCustProfile ->
                when(profile.isBeneficiaryAccount){
                    true -> {
                        val action = NavToRegistrationSecondaryInfoDirections(profile)
                        findNavController().navigate(action)
                    }
                    else -> {
                        val action = NavToBeneficiaryInformationDirections(profile)
                        findNavController().navigate(action)
                    }
                }
                }
        }.addTo(viewDisposables)

    }

    /**
     * Layer 0, 1 and 2 map to the first, second and third groups. Any other value throws
     * NullPointerException.
     */
    private fun toggleGroup(layer: Int, view: View) {
        return when (layer) {
            0 -> toggleSimpleGroup(
                view,
                R.id.mFirstGroup,
                R.id.mFirstGroupAppCompatTextView
            )
            1 -> toggleSimpleGroup(
                view,
                R.id.mSecondGroup,
                R.id.mSecondGroupAppCompatTextView
            )
            2 -> toggleThirdGroup(view)
            else -> throw NullPointerException()
        }
    }

    /**
     * Flips the group between VISIBLE and GONE first, then updates the title, so the title
     * reflects the new visibility.
     */
    private fun toggleSimpleGroup(view: View, group: Int, title: Int) {
        view.findViewById<Group>(group)
            .also { g: Group ->
                if (g.visibility == VISIBLE) {
                    g.visibility = GONE
                } else {
                    g.visibility = VISIBLE
                }
            }
        updateGroupTitle(view, title, group)
    }

    /**
     * Unlike the simple groups, closing this group also hides the four governorate and city
     * widgets. Opening it shows them only when isBusy is true, matching the rule in the isBusy
     * observer.
     */
    private fun toggleThirdGroup(view: View) {
        view.findViewById<Group>(R.id.mThirdGroup)
            .also { g: Group ->
                if (g.visibility == VISIBLE) {
                    g.visibility = GONE
                    view.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility = GONE
                    view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility = GONE
                    view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility = GONE
                    view.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility = GONE

                } else {
                    val visibleOrGone = if (viewModel.isBusy.value == true) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    if (visibleOrGone == VISIBLE) {
                        view.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility = VISIBLE
                        view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility = VISIBLE
                        view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility = VISIBLE
                        view.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility = VISIBLE
                    }
                    g.visibility = VISIBLE
                }
            }
        updateGroupTitle(
            view,
            R.id.mThirdGroupAppCompatTextView,
            R.id.mThirdGroup
        )
    }

    /**
     * Passes the title view, the language (defaulting to "en"), and whether the group is currently
     * visible to ViewUtils.setGroupTitleState.
     */
    private fun updateGroupTitle(view: View, title: Int, group: Int) {
        ViewUtils.setGroupTitleState(
            view.findViewById<AppCompatTextView>(title),
            language.value ?: "en",
            (view.findViewById<Group>(group).visibility == VISIBLE)
        )
    }


    /**
     * Binds a list to the spinner identified by id through a new item_spinner adapter. It then
     * restores the selection from indexMutableLiveData, and leaves the spinner's default selection
     * when that value is null.
     */
    private fun <T> fillSpinner(
        view: View,
        id: Int,
        arr: List<T>?,
        indexMutableLiveData: MutableLiveData<Int>
    ) {
        view.findViewById<AppCompatSpinner>(id).also { spinner: AppCompatSpinner ->
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                arr
            )
            spinner.adapter = adapter
            indexMutableLiveData.value?.also {
                spinner.setSelection(it)
            }
        }
    }

    /**
     * Writes the trimmed text into prop after every edit, then reruns updateValidity so the view
     * model's validity flags track the latest input.
     */
    private fun watchField(
        view: TextView,
        prop: MutableLiveData<String>
    ) {
        view.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    prop.value = s.toString().trim()
                    viewModel.updateValidity()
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
        }
    }
    /**
     * Click listener passed to showAlertDialog for the birth-date error; its onClick does nothing.
     */
    private object DateErrorDismissListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }
    /**
     * Click listener passed to showAlertDialog for the expiry-date error; its onClick does
     * nothing.
     */
    private object ExpiryDateErrorDismissListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }
    /**
     * Clears the click subscription before super.onDestroyView, so no click handler outlives the
     * view it was bound to.
     */
    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The screen that the look-up retry (RegistrationStepTwoClickListener) acts on. */
    class ValidateIdentityHandler(@JvmField val fragment: RegistrationStepTwoFragment)

    companion object {
        /**
         * Returns the fragment's view model. It can only be called after that fragment's onCreate
         * has run, because the property is lateinit.
         */
        @JvmStatic
        fun getViewModel(fragment: RegistrationStepTwoFragment): RegistrationStepTwoViewModel = fragment.viewModel
    }
}
