/*
 * Runs the second of three registration steps, which collects a card number, a date of birth, an
 * expiry date, a country of birth and a gender into a RegisterCustProfile. The profile comes in
 * through the navigation arguments and is stored on the view model in onCreate. Text watchers and
 * date pickers write each field into view-model LiveData and call validateContact. The nationality
 * lookup result and the gender list fill two spinners. isFormValid switches the next button on or
 * off. A click on next copies the collected values onto the profile and navigates to step three
 * with it.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import app.api.validation.FormattedText
import app.lookup.LookUpRepository.LookUpResult
import app.registration.navigation.BaseLookupComparatorTwo
import app.registration.navigation.BasicInfoStepTwoArgs
import app.registration.navigation.BasicInfoStepTwoClickListener
import app.registration.navigation.NavToRegistrationBasicInfoStepThreeFragment
import app.registration.viewmodel.RegistrationViewModel4 as BasicInfoStepTwoViewModel
import app.registration.viewmodel.FormNationalitySelectListener as CountryOfBirthSelectListener
import app.registration.viewmodel.FormGenderSelectListener as GenderSelectListener
import io.reactivex.rxkotlin.addTo as disposedBy
import app.util.hideKeyboard
import app.util.mapAPIDateOfExpository
import app.util.stringFromDate
import app.util.toAPIDateOfExpository
import java.util.Calendar
import java.util.Date

/**
 * The view model is created in onCreate and the step indicator in onCreateOptionsMenu, so each
 * lateinit field must only be read after its own callback has run.
 */
class RegistrationBasicInfoStepTowFragment : AbstractBaseFragment() {
    private lateinit var viewModel: BasicInfoStepTwoViewModel
    /**
     * Reads the fragment's arguments lazily, the first time the property is used; onCreate uses it
     * to seed the profile.
     */
    private val navArgs: BasicInfoStepTwoArgs by navArgs()
    private lateinit var stepProgressBar: CircularProgressBar
    private lateinit var numberOfStep: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu would not be called, and the step
        // indicator would never be set up.
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(BasicInfoStepTwoViewModel::class.java)
        // The next-button handler later reads profile with !!, so this seeding is what keeps that
        // read from throwing.
        viewModel.profile.value = navArgs.registerCustProfile
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's inflater rather than the one passed in; if the fragment
        // has no activity, nothing is inflated.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        with(menu.findItem(R.id.stepMenuProgress).actionView) {
            numberOfStep = findViewById<View>(R.id.mNumberOfStepTextView) as TextView
            stepProgressBar = findViewById<View>(R.id.mProgressStep) as CircularProgressBar
            // Shows step 2 of 3: a maximum of 3 with a progress of 2 fills two thirds of the ring.
            numberOfStep.text = getString(R.string.tow_of_three)
            stepProgressBar.maximum = 3f
            stepProgressBar.progress = 2f
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_basic_info_step_tow,
            container,
            false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume on a
        // new view.
        viewModel.lookupEvent.observe(viewLifecycleOwner, object : Observer<LookUpResult?> {
            override fun onChanged(lookupResult: LookUpResult?) {
                lookupResult?.run {
                    // The progress indicator is on only while the result is Loading; Success and
                    // Failure both turn it off.
                    showProgress(this == LookUpResult.Loading)
                    when (this) {
                        is LookUpResult.Success -> {
                            this.response.response?.body?.nationality?.run {
                                // An empty nationality list is ignored, which leaves the spinner's
                                // previous contents in place.
                                if (this.isNotEmpty()) {
                                    // First entry and the pinned codes lead, then the sorted rest without "400" and the pinned codes
                                    val firstNationality = this[0]
                                    // Each pinned list is later read at index 0, so the response
                                    // must hold at least one entry with each of the codes 275, 760
                                    // and 368; otherwise that read throws.
                                    val nationality275 = this.filter { it?.eValue == "275" }
                                    val nationality760 = this.filter { it?.eValue == "760" }
                                    val nationality368 = this.filter { it?.eValue == "368" }
                                    val sortedNationalityList = this.sortedWith(BaseLookupComparatorTwo())

                                    val priorityNationalityList = arrayListOf(firstNationality)
                                    priorityNationalityList.add(nationality275[0])
                                    priorityNationalityList.add(nationality760[0])
                                    priorityNationalityList.add(nationality368[0])

                                    // For example, the codes [400, 100, 275, 760, 368] give the
                                    // order 400, 275, 760, 368, 100: 400 stays only because it was
                                    // the first entry.
                                    priorityNationalityList.addAll(sortedNationalityList
                                        .filter { it?.eValue != "400" }
                                        .filter { it?.eValue != "275" }
                                        .filter { it?.eValue != "760" }
                                        .filter { it?.eValue != "368" })

                                    // Setting this LiveData triggers the nationalities observer
                                    // below, which rebuilds the country-of-birth spinner.
                                    viewModel.nationalities.value = priorityNationalityList.toList()

                                }
                            }

                        }
                        is LookUpResult.Failure -> mapPayError(BasicInfoStepTwoClickListener(ValidateIdentityHandler(this@RegistrationBasicInfoStepTowFragment)),
                            this.throwable)
                        else -> {}
                    }
                }
            }
        })

        // Validation observers and handlers start
        view.findViewById<TextInputEditText>(R.id.mCardNumberTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                // Not used; afterTextChanged alone reacts to edits.
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(text: Editable?) {
                    // The trimmed card number is stored in viewModel.email, and the whole contact
                    // form is revalidated after every edit.
                    viewModel.email.value = text.toString().trim()
                    viewModel.validateContact()
                }
            })


        // Date of birth
        view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText)
            .apply {
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Hides the keyboard before the dialog opens, because the field is filled
                        // by the picker rather than by typing.
                        view.hideKeyboard()
                        val myCalendar: Calendar = Calendar.getInstance()
                        // When a date of birth is already stored, the picker opens on that date;
                        // otherwise it opens on today.
                        if (viewModel.password.value.isNullOrEmpty().not()){
                            myCalendar.time = viewModel.password.value.toString().mapAPIDateOfExpository()
                        }

                        val datePickerDialog = DatePickerDialog(requireContext(),
                            object : DatePickerDialog.OnDateSetListener {
                                // p1 is the year, p2 the month counting from 0, and p3 the day of
                                // the month, as DatePickerDialog supplies them.
                                override fun onDateSet(p0: DatePicker?, p1: Int, p2: Int, p3: Int) {
                                    var userAge: Int
                                    val dob: Calendar = Calendar.getInstance()
                                    val today: Calendar = Calendar.getInstance()
                                    dob.set(p1, p2, p3)
                                    val todayYear = today.getTime().stringFromDate()
                                        .toInt()
                                    // Falls back to 0 when the formatted text is not a whole
                                    // number.
                                    val birthYear = dob.getTime().stringFromDate()
                                        .toIntOrNull() ?: 0
                                    // The years are subtracted, less one while this year's birthday
                                    // is still ahead. For example, 2024 minus 2006 gives 18 and
                                    // passes from the birthday on.
                                    userAge = todayYear - birthYear
                                    // Both sides encode the date as month*100+day, and both months
                                    // count from 0. For example, today 10 June gives 5*100+10=510
                                    // and a birthday on 1 July gives 6*100+1=601; since 510<601,
                                    // one year is taken off.
                                    if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) < p2 * 100 + p3) userAge--
                                    if (userAge >= 18) {
                                        view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText).setText(
                                            dob.time.toAPIDateOfExpository())
                                        viewModel.password.value =
                                            dob.time.toAPIDateOfExpository()
                                        viewModel.validateContact()
                                    } else {
                                        view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText).setText(
                                            "")
                                        viewModel.password.value =
                                            ""
                                        // Passes the listener that does nothing, so closing the
                                        // alert has no further effect.
                                        showAlertDialog(AgeWarningDismissListener,
                                            getString(R.string.the_age_must_not_be_less_than_18_years_old_based_on_the_specified_date_of_birth))
                                    }

                                }
                            },
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH))

                        // Caps the picker at the current moment, so no future date of birth can be
                        // chosen.
                        datePickerDialog.datePicker.maxDate = Date().time

                        datePickerDialog.show()

                    }

                })
            }

        // Expiry date
        view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText)
            .apply {
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        view.hideKeyboard()
                        val myCalendar: Calendar = Calendar.getInstance()
                        // The expiry date is kept in viewModel.mobileNumber; when one is set, the
                        // picker reopens on it.
                        if (viewModel.mobileNumber.value.isNullOrEmpty().not()){
                            myCalendar.time = viewModel.mobileNumber.value.toString().mapAPIDateOfExpository()
                        }

                        val datePickerDialog = DatePickerDialog(requireContext(),
                            object : DatePickerDialog.OnDateSetListener {
                                override fun onDateSet(p0: DatePicker?, p1: Int, p2: Int, p3: Int) {
                                    val expiryDate: Calendar = Calendar.getInstance()
                                    val today: Calendar = Calendar.getInstance()
                                    expiryDate.set(p1, p2, p3)
                                    // Compares formatted strings rather than instants, so the time
                                    // of day is ignored: only a date that formats the same as
                                    // today is rejected, and every other date is stored and
                                    // validated.
                                    if(expiryDate.time.toAPIDateOfExpository() != today.time.toAPIDateOfExpository()){
                                        view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText).setText(
                                            expiryDate.time.toAPIDateOfExpository())
                                        viewModel.mobileNumber.value =
                                            expiryDate.time.toAPIDateOfExpository()
                                        viewModel.validateContact()
                                    }else{
                                        // On rejection the field and the stored value are both
                                        // cleared, then the alert with the no-op listener is
                                        // shown.
                                        view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText).setText(
                                            "")
                                        viewModel.mobileNumber.value =
                                            ""
                                        showAlertDialog(ExpiryWarningDismissListener,
                                            getString(R.string.The_specified_date_must_be_before_today_date))
                                    }

                                }
                            },
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH))
                        // Sets today as the earliest date the picker allows, so earlier dates
                        // cannot be chosen.
                        datePickerDialog.datePicker.minDate = Date().time
                        datePickerDialog.show()

                    }

                })
            }

        // Validation observers and handlers End

        // Format Spinners Observers and handlers Start
        viewModel.nationalities.observe(viewLifecycleOwner, object : Observer<List<BaseLookup?>> {
            // Each emission replaces the adapter wholesale with the new list and then re-applies
            // any stored index.
            override fun onChanged(nationalityList: List<BaseLookup?>) {
                val nationalityListAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    nationalityList
                )
                view.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.mCountryBirthAAppCompatSpinner)
                    .apply {
                        adapter = nationalityListAdapter
                    }

                // The stored index is applied after the new adapter is set; applying it before
                // would be lost, because setting an adapter resets the selection.
                viewModel.nationalityIndex.value?.let {
                    view.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.mCountryBirthAAppCompatSpinner)
                        .setSelection(it)
                }
            }
        })

        viewModel.genders.observe(viewLifecycleOwner, object : Observer<List<FormattedText?>> {
            override fun onChanged(gendersList: List<FormattedText?>) {
                val gendersListAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    gendersList
                )
                view.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.mGenderAppCompatSpinner)
                    .apply {
                        adapter = gendersListAdapter
                    }

                // Restores the gender selection kept in the view model, for example when the view
                // is rebuilt while the view model survives.
                viewModel.genderIndex.value?.let {
                    view.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.mGenderAppCompatSpinner)
                        .setSelection(it)
                }
            }
        })

        view.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.mGenderAppCompatSpinner)
            .apply {
                // Spinner selections are handed to the view model through these listeners, which
                // receive it as a constructor argument.
                onItemSelectedListener = GenderSelectListener(viewModel)
            }

        view.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.mCountryBirthAAppCompatSpinner)
            .apply {
                onItemSelectedListener = CountryOfBirthSelectListener(viewModel)
            }
        // Format Spinners Observers and handlers End



        // Final Validation
        viewModel.isFormValid.observe(viewLifecycleOwner, NextButtonEnabledObserver(view))

        // The click subscription is added to viewModel.disposables, which therefore decides how
        // long it lives.
        view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).clicks()
            .subscribe {

                // The profile seeded in onCreate is filled in place with the current values, then
                // passed on.
                val registerCustProfile: RegisterCustProfile =
                    viewModel.profile.value!!.apply {
                        this.dateBirth = viewModel.password.value
                        this.expiryDate = viewModel.mobileNumber.value
                        this.cardNumber = viewModel.email.value
                        this.countryOfBirth =
                            viewModel.nationalities.value?.get(viewModel.nationalityIndex.value ?: 0)?.eValue
                        this.gender =
                            viewModel.genders.value?.get(viewModel.genderIndex.value ?: 0)?.fallback
                    }

                // Hands the completed profile on to step three as a navigation argument.
                findNavController().navigate(NavToRegistrationBasicInfoStepThreeFragment(
                    registerCustProfile))
            }.disposedBy(viewModel.disposables)

    }


    /**
     * Only calls super; the LiveData observers are released through viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The screen that the look-up retry (BasicInfoStepTwoClickListener) acts on. */
    class ValidateIdentityHandler(@JvmField val fragment: RegistrationBasicInfoStepTowFragment)

    companion object {
        /**
         * Exposes the private lateinit viewModel to other code; calling it before the fragment's
         * onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getViewModel(fragment: RegistrationBasicInfoStepTowFragment): BasicInfoStepTwoViewModel = fragment.viewModel
    }
}
