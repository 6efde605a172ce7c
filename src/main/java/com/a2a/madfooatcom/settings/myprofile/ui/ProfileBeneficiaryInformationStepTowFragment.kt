/*
 * Runs the second of four steps of editing a beneficiary profile. It puts the profile from the
 * navigation arguments into a fragment-scoped RegistrationViewModel, fills the nationality,
 * country of birth, ID type and gender spinners from lookup data, and collects an ID number, a
 * card number and two dates. Lookup results arrive through lookupRegistrationEvent and are split
 * into view model option lists, and small observer classes rebuild spinner adapters whenever those
 * lists or isForeign change. Each text or date edit writes into the view model and calls
 * validateIdentity, and the saveEnabled value that follows toggles the Next button. Next copies
 * the chosen values onto the profile and navigates to step three with it.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo
import app.lookup.LookUpRepository
import app.registration.viewmodel.ProfileProvinceSelectListener as CountryOfBirthSelectedListener
import app.registration.viewmodel.ProfileGenderSelectListener as GenderSelectedListener
import app.registration.viewmodel.ProfileIdTypeListener as IdTypeSelectedListener
import app.registration.viewmodel.ProfileEmployerSelectListener as NationalitySelectedListener
import app.registration.viewmodel.RegistrationViewModel
import app.myprofile.ui.listeners.ActionNavToProfileBeneficiaryInformationStepThreeFragment
import app.myprofile.ui.listeners.BeneficiaryInformationFragmentArgs
import app.myprofile.ui.listeners.BeneficiaryStepTwoClickListener
import app.myprofile.ui.listeners.LookupDisplayComparator
import app.util.ViewUtils
import java.util.Calendar
import java.util.Date

/**
 * Keeps its data in the view model and in viewDisposables. The nested observer classes each keep
 * the root view passed to onViewCreated and look up their widgets through it.
 */
class ProfileBeneficiaryInformationStepTowFragment : AbstractBaseFragment() {

    /**
     * Supplies profile, which onCreate places in profileUpDate; Next reads that value back and
     * passes it to step three.
     */
    private val navArgs: BeneficiaryInformationFragmentArgs by navArgs()

    /**
     * Created in onCreate with this fragment as owner, so it is ready before onViewCreated runs
     * and lives as long as the fragment, across recreations of its view.
     */
    private lateinit var viewModel:RegistrationViewModel
    /**
     * Holds the Next button click subscription; onDestroyView clears it so a recreated view does
     * not leave the old subscription firing.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Both are assigned only in onCreateOptionsMenu, from the step indicator's action view.
     */
    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // Runs on every onCreate, so profileUpDate is reset to the argument profile whenever the
        // fragment is created.
        viewModel.profileUpDate.value = navArgs.profile

    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Inflates with the activity's inflater rather than the one passed in; the menu must hold
        // stepMenuProgress with an action view for the lookups below.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)

        val item: MenuItem = menu.findItem(R.id.stepMenuProgress)
        val view: View = item.actionView
        numberOfStep = view.findViewById(R.id.mNumberOfStepTextView)
        stepProgressBar = view.findViewById(R.id.mProgressStep)
        // Shows step 2 of 4: the text resource, plus a progress bar with maximum 4 and progress 2.
        numberOfStep.text =getString(R.string.tow_of_four)
        stepProgressBar.maximum = 4f
        stepProgressBar.progress = 2f
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_beneficiary_information_step_tow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.lookupRegistrationEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event != null) {
                    // showProgress gets true only for Loading, so a Success or Failure event hides
                    // it again.
                    showProgress(event is LookUpRepository.LookUpResult.Loading)
                    // Success fills the option lists; Failure goes to mapPayError with its
                    // throwable and a BeneficiaryStepTwoClickListener built around this fragment.
                    when (event) {
                        is LookUpRepository.LookUpResult.Success -> {
                            event.response.response?.body?.nationality?.let {
                                if (it.isNullOrEmpty()==false){
                                    // The first nationality entry always stays on top. One entry
                                    // each for eValue "275", "760" and "368" follows it, in that
                                    // order; a code missing from the list is left out.
                                    val list =   it[0]
                                    val listForeing = it.filter { lookup -> lookup?.eValue == "275" }
                                    val listLocal = it.filter { lookup -> lookup?.eValue == "760" }
                                    val listWorld = it.filter { lookup -> lookup?.eValue == "368" }
                                    // Example: for eValues [400, 368, 275, 100] the result is
                                    // [400, 275, 368, 100]: the first entry, then 275, no 760
                                    // entry, then 368, then the sorted remainder without 400, 275,
                                    // 760 and 368.
                                    val list2 = arrayListOf(list)
                                    list2.addAll(listForeing.take(1))
                                    list2.addAll(listLocal.take(1))
                                    list2.addAll(listWorld.take(1))
                                    // Pinned entries stay on top, the rest follows in sorted order without them
                                    list2.addAll(it.sortedWith(LookupDisplayComparator())
                                        .filter { lookup -> lookup?.eValue != "400" }
                                        .filter { lookup -> lookup?.eValue != "275" }
                                        .filter { lookup -> lookup?.eValue != "760" }
                                        .filter { lookup -> lookup?.eValue != "368" })
                                    // The same list feeds both option sets: employerOptions drives
                                    // the nationality spinner and provinceOptions the country of
                                    // birth spinner, each through a SpinnerAdapterObserver.
                                    viewModel.provinceOptions.value = ViewUtils.asLookupList(list2)
                                    viewModel.employerOptions.value = ViewUtils.asLookupList(list2)

                                }
                            }
                            // Splits the ID types so that localOptions holds only the first entry
                            // and foreignOptions the rest; for [X, Y, Z], local becomes [X] and
                            // foreign [Y, Z].
                            event.response.response?.body?.idType?.let { list1 ->
                                if (list1.isNullOrEmpty()==false){
                                    viewModel.localOptions.value?.clear()
                                    viewModel.localOptions.value = arrayListOf(list1[0])
                                    viewModel.foreignOptions.value?.clear()
                                    // The cast does not copy, so the remove below also takes the
                                    // first entry out of the list held in the response.
                                    viewModel.foreignOptions.value = list1 as ArrayList<BaseLookup?>
                                    viewModel.foreignOptions.value?.remove(list1[0])
                                }
                            }
                        }
                        is LookUpRepository.LookUpResult.Failure -> mapPayError(
                            BeneficiaryStepTwoClickListener(
                                BeneficiaryStepTwoHandler(this@ProfileBeneficiaryInformationStepTowFragment)
                            ), event.throwable
                        )
                    }
                }
            }
        )
        // Observer 0 enables or disables the ID type spinner from isForeign and reselects
        // mIDTypePosition, or 0 when unset. Observer 1, registered further down, swaps the
        // spinner's adapter.
        viewModel.isForeign.observe(viewLifecycleOwner, IdTypeSpinnerObserver(0, this, view))
        // employerOptions feed the nationality spinner (which 0).
        viewModel.employerOptions.observe(viewLifecycleOwner, SpinnerAdapterObserver(0, this, view))

        (view.findViewById<AppCompatSpinner>(R.id.mNationalityAppCompatSpinner)).onItemSelectedListener = NationalitySelectedListener(viewModel)
        (view.findViewById<AppCompatSpinner>(R.id.mIDTypeAppCompatSpinner)).onItemSelectedListener = IdTypeSelectedListener(viewModel)
        (view.findViewById<AppCompatSpinner>(R.id.mCountryBirthAAppCompatSpinner)).onItemSelectedListener = CountryOfBirthSelectedListener(viewModel)
        (view.findViewById<AppCompatSpinner>(R.id.mGenderAppCompatSpinner)).onItemSelectedListener = GenderSelectedListener(viewModel)
        // When isForeign is true the ID type spinner shows foreignOptions, otherwise localOptions;
        // nothing changes while the chosen list is null.
        viewModel.isForeign.observe(viewLifecycleOwner,IdTypeSpinnerObserver(1,this,view))
        // Rebuilds the gender adapter on each list change and restores mGenderPosition when one is
        // stored.
        viewModel.genderOptions.observe(viewLifecycleOwner,Observer {
            val spinnerAdapter = ArrayAdapter(this.requireContext(),R.layout.item_spinner, R.id.mSpinnerTextView,it)
            (view.findViewById<AppCompatSpinner>(R.id.mGenderAppCompatSpinner)).adapter = spinnerAdapter
            if (viewModel.mGenderPosition.value!=null){
                (view.findViewById<AppCompatSpinner>(R.id.mGenderAppCompatSpinner)).setSelection(viewModel.mGenderPosition.value!!)
            }
        }
        )

        // Reconfigures the ID number field on each ID type change. Each branch first clears the
        // field, which also runs the text watcher below, so idNumber becomes empty and validation
        // reruns. A foreign type whose eValue contains "888" takes free text up to 20 characters;
        // every other type takes digits up to 10.
        viewModel.mIDTypePosition.observe(viewLifecycleOwner,(Observer {
            if (it!=null){
                if (viewModel.isForeign.value == true) {
                    val filter = viewModel.foreignOptions.value?.get(it)!!
                    if (filter.eValue?.contains("888") == true) {
                        (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).setText("")
                        (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).filters = arrayOf(
                            InputFilter.LengthFilter(20)
                        )
                        (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).inputType = InputType.TYPE_CLASS_TEXT
                        // Returning here keeps the TYPE_CLASS_TEXT set just above; every other
                        // path falls through to the numeric input type.
                        return@Observer
                    } else {
                (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).setText("")
                (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).filters = arrayOf(InputFilter.LengthFilter(10))
                    }
                } else {
                (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).setText("")
                (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).filters = arrayOf(InputFilter.LengthFilter(10))
                }
                (view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText)).inputType = InputType.TYPE_CLASS_NUMBER
            }
        }))

        // provinceOptions feed the country of birth spinner (which 1).
        viewModel.provinceOptions.observe(viewLifecycleOwner,SpinnerAdapterObserver(1,this,view))

        // The listener does nothing; it only fills the argument of showAlertDialog.
        val dateOfBirthErrorListener = View.OnClickListener {  }
        view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText).apply {
            setOnClickListener {

                ViewUtils.hideKeyboard(view)
                // The picker opens on the stored date of birth, which is kept in phoneNumber, or
                // on today when none is stored.
                val dateOfBirthDate = Calendar.getInstance()
                if (viewModel.phoneNumber.value.isNullOrEmpty() == false)
                    dateOfBirthDate.time =  ViewUtils.parseDate(viewModel.phoneNumber.value.toString())
                val datePickerDialog = DatePickerDialog(requireContext(), object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view1: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        val newDate = Calendar.getInstance()
                        val currentDate = Calendar.getInstance()
                        // Calendar.set(year, month, day) keeps the current time of day, so only
                        // the formatted dates are compared below.
                        newDate[year, month] = dayOfMonth
                        // Picking today makes both strings equal, so the field and phoneNumber are
                        // cleared and an alert is shown; an earlier date is stored in formatted
                        // form and validated.
                        if (ViewUtils.formatDate(newDate.time)!=ViewUtils.formatDate(currentDate.time)) {
                            (view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText)).setText(ViewUtils.formatDate(newDate.time))
                            viewModel.phoneNumber.value =  ViewUtils.formatDate(newDate.time)
                            viewModel.validateIdentity()
                        }
                        else {
                            (view.findViewById<TextInputEditText>(R.id.mDateOfBirthTextInputEditText)).setText("")
                            viewModel.phoneNumber.value =""
                            showAlertDialog(dateOfBirthErrorListener,getString(R.string.The_specified_date_must_be_before_today_date))
                        }
                    }
                }, dateOfBirthDate.get(Calendar.YEAR), dateOfBirthDate.get(Calendar.MONTH), dateOfBirthDate.get(Calendar.DAY_OF_MONTH))
                val datePicker = datePickerDialog.datePicker
                // Days after today cannot be picked.
                datePicker.maxDate = Date().time

                datePickerDialog.show()
            }
        }

        val expiryDateErrorListener = View.OnClickListener {  }
        view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText).apply {
            setOnClickListener {
                ViewUtils.hideKeyboard(view)
                // Follows the date of birth flow, but the expiry date is kept in lastName.
                val expiryDate = Calendar.getInstance()
                if (viewModel.lastName.value.isNullOrEmpty() == false)
                    expiryDate.time = ViewUtils.parseDate(viewModel.lastName.value.toString())
                val datePickerDialog = DatePickerDialog(requireContext(), object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view1: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        val newDate = Calendar.getInstance()
                        val currentDate = Calendar.getInstance()
                        newDate[year, month] = dayOfMonth
                        // Picking today clears the field and lastName and shows the same alert
                        // text as for the date of birth; a later day is stored and validated.
                        if (ViewUtils.formatDate(newDate.time)!=ViewUtils.formatDate(currentDate.time)) {
                          (view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText)).setText(ViewUtils.formatDate(newDate.time))
                            viewModel.lastName.value =  ViewUtils.formatDate(newDate.time)
                            viewModel.validateIdentity()
                        }
                        else {
                            (view.findViewById<TextInputEditText>(R.id.mExpiryDateATextInputEditText)).setText("")
                            viewModel.lastName.value =""
                            showAlertDialog(expiryDateErrorListener,getString(R.string.The_specified_date_must_be_before_today_date))
                        }
                    }
                }, expiryDate.get(Calendar.YEAR), expiryDate.get(Calendar.MONTH), expiryDate.get(Calendar.DAY_OF_MONTH))
                val datePicker = datePickerDialog.datePicker
                // Days before today cannot be picked, so together with the check above only future
                // days are kept.
                datePicker.minDate = Date().time

                datePickerDialog.show()

            }
        }

        view.findViewById<TextInputEditText>(R.id.mIDNumberTextInputEditText).apply {
            addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Each edit stores the trimmed text and reruns validation.
                    viewModel.idNumber.value = editable.toString().trim()
                    viewModel.validateIdentity()

                }
            })
        }
        view.findViewById<TextInputEditText>(R.id.mCardNumberTextInputEditText).apply {
            addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // The card number is kept in occupation, trimmed, and validated on each edit.
                    viewModel.occupation.value = editable.toString().trim()
                    viewModel.validateIdentity()

                }
            })
        }
        // The Next button's enabled state follows saveEnabled.
        viewModel.saveEnabled.observe(viewLifecycleOwner, NextButtonObserver(view))

        view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton)
            .clicks()
            .subscribe {
                // Reads every value at click time, so whatever the spinners and fields hold at
                // that moment goes into the profile.
                var foreign = (viewModel.isForeign.value == true)
                val beneficiaryInformationInfo = viewModel.profileUpDate.value

                beneficiaryInformationInfo?.apply {
                    // Takes the ID type from whichever list isForeign selects, at mIDTypePosition
                    // or 0; with isForeign false and no stored position this is
                    // localOptions[0].eValue.
                    beneficiaryIdtype = (if (foreign) viewModel.foreignOptions.value else viewModel.localOptions.value)?.get(viewModel.mIDTypePosition.value ?: 0)?.eValue
                    beneficiaryIdnumber = viewModel.idNumber.value
                    // Nationality and country of birth come from employerOptions and
                    // provinceOptions at their stored positions, each defaulting to 0.
                    beneficiaryNationality = viewModel.employerOptions.value?.get(viewModel.mNationalityPosition.value
                        ?: 0)?.eValue
                    beneficiaryCountryOfBirth = viewModel.provinceOptions.value?.get(viewModel.mCountryBirthPosition.value
                        ?: 0)?.eValue
                    // Both dates are the formatted strings written by the pickers; a missing card
                    // number becomes an empty string.
                    beneficiaryBirthDate = viewModel.phoneNumber.value
                    beneficiaryExpiryDate = viewModel.lastName.value
                    beneficiaryCardNumber = (viewModel.occupation.value ?: "")
                    // Gender stores the entry's fallback field, while the other lookups store
                    // eValue.
                    beneficiaryGender = viewModel.genderOptions.value?.get(viewModel.mGenderPosition.value ?: 0)?.fallback
                }

                // The non-null assertion throws if profileUpDate holds null when Next is clicked.
                val action = ActionNavToProfileBeneficiaryInformationStepThreeFragment(
                    beneficiaryInformationInfo!!
                )
                findNavController().navigate(action)

            }
            .addTo(viewDisposables)

    }

    /**
     * Rebuilds an adapter from the new list: which 0 targets the nationality spinner, any other
     * value the country of birth spinner. A null value makes the cast to List throw.
     */
    private class SpinnerAdapterObserver(private val which: Int, private val fragment: ProfileBeneficiaryInformationStepTowFragment, private val root: View) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            val list = value as List<BaseLookup>
            if (which == 0) {
                val spinnerAdapter = ArrayAdapter(fragment.requireContext(), R.layout.item_spinner,R.id.mSpinnerTextView, list)
                (root.findViewById<AppCompatSpinner>(R.id.mNationalityAppCompatSpinner)).adapter = spinnerAdapter
                // Reapplies the stored position after the new adapter is set, so a rebuilt list
                // keeps the user's choice.
                if (fragment.viewModel.mNationalityPosition.value != null) {
                    (root.findViewById<AppCompatSpinner>(
                        R.id.mNationalityAppCompatSpinner
                    )).setSelection(fragment.viewModel.mNationalityPosition.value!!)
                }
            } else {
                val spinnerAdapter =
                    ArrayAdapter(fragment.requireContext(), R.layout.item_spinner,R.id.mSpinnerTextView, list)
                (root.findViewById<AppCompatSpinner>(R.id.mCountryBirthAAppCompatSpinner)).adapter =
                    spinnerAdapter
                if (fragment.viewModel.mCountryBirthPosition.value != null) {
                    (root.findViewById<AppCompatSpinner>(
                        R.id.mCountryBirthAAppCompatSpinner
                    )).setSelection(fragment.viewModel.mCountryBirthPosition.value!!)
                }
            }
        }
    }

    /**
     * Serves two isForeign observers. which 0 casts the value to Boolean and uses it as the
     * spinner's enabled state; any other value chooses foreignOptions or localOptions and installs
     * them as the adapter.
     */
    private class IdTypeSpinnerObserver(val which: Int, val fragment: ProfileBeneficiaryInformationStepTowFragment, val root: View) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            if (which == 0) {
                val enabled = value as Boolean
                root.findViewById<AppCompatSpinner>(R.id.mIDTypeAppCompatSpinner)
                    .apply {
                        isEnabled = enabled
                        val mValue = fragment.viewModel.mIDTypePosition.value ?: 0
                        setSelection(mValue)
                    }
            } else {
                // Any value other than true, null included, counts as local.
                val isForeign = value == true
                val options = (if (isForeign) fragment.viewModel.foreignOptions.value else fragment.viewModel.localOptions.value)
                    ?: return
                val spinnerAdapter = ArrayAdapter(
                    fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView,
                    options
                )
                root.findViewById<AppCompatSpinner>(R.id.mIDTypeAppCompatSpinner)
                    .apply {
                        adapter = spinnerAdapter
                        // With no stored position the lambda returns before setSelection, and the
                        // new adapter keeps the spinner's default selection.
                        setSelection(fragment.viewModel.mIDTypePosition.value ?: return)
                    }
            }
        }
    }

    private class NextButtonObserver(private val root: View) : Observer<Boolean?> {
        /**
         * A null value leaves the button as it is.
         */
        override fun onChanged(value: Boolean?) {
            value?.apply {
                root.findViewById<AppCompatButton>(R.id.mNextAppCompatButton)
                    .setEnabled(value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose, so the same composite can take the subscription made when the
        // view is created again.
        viewDisposables.clear()
    }

    companion object {
        /**
         * Reads the lateinit viewModel, which throws if called before the fragment's onCreate has
         * run.
         */
        @JvmStatic
        fun getViewModel(fragment: ProfileBeneficiaryInformationStepTowFragment) = fragment.viewModel
    }
}
