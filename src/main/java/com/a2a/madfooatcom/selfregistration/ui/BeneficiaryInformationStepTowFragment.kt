/*
 * Drives the second of four beneficiary registration screens. It takes the profile from navigation
 * arguments, fills the nationality, country of birth, ID type and gender spinners from a lookup
 * result, and collects the ID number, card number, birth date and expiry date. All of this state
 * lives in LiveData on a RegistrationViewModel, which the fragment observes and writes. The text
 * watchers and date pickers call validateIdentity after each edit, so saveEnabled can gate the
 * Next button. On Next, the chosen values are copied into the profile, which is then passed to
 * step three.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.registration.navigation.BeneficiaryStepTwoArgs
import app.registration.navigation.BeneficiaryStepTwoClickListener
import app.registration.navigation.LookupNameComparator
import app.registration.navigation.NavToBeneficiaryInformationStepThreeDirections
import app.lookup.LookUpRepository
import app.registration.viewmodel.ProfileProvinceSelectListener as CountryOfBirthSelectedListener
import app.registration.viewmodel.ProfileGenderSelectListener as GenderSelectedListener
import app.registration.viewmodel.ProfileIdTypeListener as IdTypeSelectedListener
import app.registration.viewmodel.ProfileEmployerSelectListener as NationalitySelectedListener
import app.registration.viewmodel.RegistrationViewModel
import io.reactivex.rxkotlin.addTo as autoDisposable
import io.reactivex.disposables.CompositeDisposable
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.fragment_beneficiary_information_step_tow.view.*
import app.util.format
import app.util.hideKeyboardIfNeeded
import app.util.toDate
import java.util.Calendar
import java.util.Date

class BeneficiaryInformationStepTowFragment : AbstractBaseFragment() {
    /**
     * Generated safe-args holder. Its registerCustProfile seeds profileForSend in onCreate, and
     * the Next handler reads that value with !!, so it relies on this seed.
     */
    private val navArgs: BeneficiaryStepTwoArgs by navArgs()
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with other
     * registration steps. The profile crosses steps only through navigation arguments. The field
     * is assigned in onCreate, before onViewCreated and getViewModel use it.
     */
    private lateinit var viewModel: RegistrationViewModel
    /**
     * Both views sit inside the menu item's action view and are assigned only in
     * onCreateOptionsMenu.
     */
    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the step indicator is never
        // shown.
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this)[RegistrationViewModel::class.java]
        // The Next handler mutates this same profile object before navigating.
        viewModel.profileForSend.value = navArgs.registerCustProfile
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menu inflater rather than the one passed in.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val menuItem = menu.findItem(R.id.stepMenuProgress)
        val view = menuItem.actionView
        // The casts require the action view to hold these ids with these types; a mismatch throws
        // ClassCastException.
        numberOfStep = view.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = view.findViewById<View>(R.id.mProgressStep) as CircularProgressBar


        // Shows a fixed progress of 2 against a maximum of 4, so the bar is half full.
        numberOfStep.text = getString(R.string.tow_of_four)
        stepProgressBar.setMaximum(4f)
        stepProgressBar.setProgress(2f)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_beneficiary_information_step_tow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading shows the progress indicator, Success rebuilds the spinner source lists, and
        // Failure hands the error to mapPayError.
        viewModel.lookupRegistrationEvent.observe(viewLifecycleOwner, Observer { lookUpResult ->
            lookUpResult?.let {
                // Only Loading passes true; Success, Failure and any other result hide the
                // progress indicator.
                showProgress(it == LookUpRepository.LookUpResult.Loading)

                if (it is LookUpRepository.LookUpResult.Success) {
                    it.response.apply {
                        response?.body?.let { safeResponse ->
                            safeResponse.nationality?.let { nationalities ->
                                if (nationalities.isNotEmpty()) {
                                    // The first lookup entry heads the list whatever its value.
                                    var defaultNationality = nationalities[0]
                                    // Each filter collects entries with one eValue, and only
                                    // element 0 of each is pinned. Indexing [0] requires each of
                                    // these values to be present; if one is absent, the code
                                    // throws IndexOutOfBoundsException.
                                    val kuwaitNationalityList = nationalities.filter {
                                        it?.eValue == "275"
                                    }
                                    val ksaNationalityList = nationalities.filter {
                                        it?.eValue == "760"
                                    }
                                    val ukNationalityList = nationalities.filter {
                                        it?.eValue == "368"
                                    }
                                    // Only the tail follows LookupNameComparator order, because
                                    // the pinned head is taken from the unsorted list.
                                    val nationalityList = nationalities.sortedWith(LookupNameComparator())
                                    // Pinned nationalities first, then the remaining ones without duplicates
                                    val firstNationalityList = listOf(

                                        defaultNationality,
                                        kuwaitNationalityList[0],
                                        ksaNationalityList[0],
                                        ukNationalityList[0]

                                    ).plus(
                                        nationalityList
                                            .filterNot { it?.eValue == "400" }
                                            .filterNot {
                                                // The tail drops the three pinned values and also
                                                // "400". The head entry therefore appears again in
                                                // the tail unless its eValue is one of these four.
                                                it?.eValue == "275"
                                            }.filterNot {
                                                it?.eValue == "760"
                                            }.filterNot {
                                                it?.eValue == "368"
                                            }
                                    )
                                    // Both lists keep this order, so the pinned entries come
                                    // first. Example: head [D, K, S, U] plus sorted tail [A, B]
                                    // gives [D, K, S, U, A, B], with the first lookup entry D at
                                    // the top.
                                    viewModel.countryOfBirthList.value = firstNationalityList
                                    // Both LiveData get the same list object, so both spinners
                                    // offer identical choices while each restores its own saved
                                    // position.
                                    viewModel.nationalityList.value = firstNationalityList
                                }
                            }
                            // Element 0 alone becomes the national ID choice, and the rest,
                            // reversed, become the resident ID choices. Example: [A, B, C, D]
                            // gives nationalIDList [A] and residentIDList [D, C, B].
                            safeResponse.idType?.let { idTypes ->
                                if (idTypes.isNotEmpty()) {
                                    viewModel.nationalIDList.value?.clear()
                                    viewModel.nationalIDList.value = arrayListOf(safeResponse.idType!![0])

                                    viewModel.residentIDList.value?.clear()
                                    viewModel.residentIDList.value =
                                        idTypes as ArrayList<BaseLookup?>
                                    viewModel.residentIDList.value?.remove(safeResponse.idType!![0])
                                    // Wrapping the reversed copy in a new ArrayList leaves
                                    // residentIDList separate from the response's list.
                                    viewModel.residentIDList.value =
                                        ArrayList(viewModel.residentIDList.value!!.reversed())
                                }
                            }
                        }
                    }
                } else if (it is LookUpRepository.LookUpResult.Failure)
                    // The throwable goes to mapPayError together with a
                    // BeneficiaryStepTwoClickListener that wraps this fragment.
                    mapPayError(BeneficiaryStepTwoClickListener(ProceedClickSetup(this@BeneficiaryInformationStepTowFragment)), it.throwable)
            }

        })
        // The ID type spinner is enabled only for foreign users. In both cases the saved position,
        // or 0, is selected again; the second isForeign observer below swaps the adapter itself.
        viewModel.isForeign.observe(viewLifecycleOwner, Observer { isForeign ->
            if (isForeign) {
                view.mIDTypeAppCompatSpinner.apply {
                    isEnabled = true


                }.setSelection(viewModel.mIDTypePosition.value ?: 0)

            } else {
                view.mIDTypeAppCompatSpinner.isEnabled = false
                view.mIDTypeAppCompatSpinner.setSelection(viewModel.mIDTypePosition.value ?: 0)
            }
        })

        // Each emission builds a fresh adapter over the list and then restores the saved position
        // when one exists.
        viewModel.nationalityList.observe(viewLifecycleOwner, Observer {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )
            view.mNationalityAppCompatSpinner.adapter = adapter
            if (viewModel.mNationalityPosition.value != null) {
                view.mNationalityAppCompatSpinner.setSelection(viewModel.mNationalityPosition.value!!)
            }
        })
        // Same pattern as the nationality spinner, using mCountryBirthPosition.
        viewModel.countryOfBirthList.observe(viewLifecycleOwner, Observer {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )

            view.mCountryBirthAAppCompatSpinner.adapter = adapter
            if (viewModel.mCountryBirthPosition.value != null)
                view.mCountryBirthAAppCompatSpinner.setSelection(viewModel.mCountryBirthPosition.value!!)
        })

        // The value is a string resource id. Only R.string.national_id switches the field to
        // digits. The mIDTypePosition observer also sets inputType, so the later of the two
        // updates decides.
        viewModel.idNumberLBL.observe(viewLifecycleOwner, Observer {
            view.mIDNumberAppCompatTextView.text = getString(it)

            view.mIDNumberTextInputEditText.inputType =
                if (it == R.string.national_id)
                    InputType.TYPE_CLASS_NUMBER
                else
                    InputType.TYPE_CLASS_TEXT


        })

        // The import aliases rename the view-model listener classes, so each name here matches the
        // spinner it is attached to rather than its class.
        view.mNationalityAppCompatSpinner.onItemSelectedListener = NationalitySelectedListener(viewModel)
        view.mIDTypeAppCompatSpinner.onItemSelectedListener = IdTypeSelectedListener(viewModel)
        view.mCountryBirthAAppCompatSpinner.onItemSelectedListener = CountryOfBirthSelectedListener(viewModel)
        view.mGenderAppCompatSpinner.onItemSelectedListener = GenderSelectedListener(viewModel)

        // Uses residentIDList when foreign and nationalIDList otherwise. If the chosen list is
        // still null, the spinner keeps its current adapter. The Next handler reads
        // beneficiaryIdtype from the same list.
        viewModel.isForeign.observe(viewLifecycleOwner, Observer { isForeign ->
            if (isForeign == true) {
                if (viewModel.residentIDList.value != null) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.item_spinner,
                        R.id.mSpinnerTextView,
                        viewModel.residentIDList.value!!
                    )
                    view.mIDTypeAppCompatSpinner.adapter = adapter
                    if (viewModel.mIDTypePosition.value != null)
                        view.mIDTypeAppCompatSpinner.setSelection(viewModel.mIDTypePosition.value!!)
                }
            } else {
                if (viewModel.nationalIDList.value != null) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.item_spinner,
                        R.id.mSpinnerTextView,
                        viewModel.nationalIDList.value!!
                    )
                    view.mIDTypeAppCompatSpinner.adapter = adapter
                    if (viewModel.mIDTypePosition.value != null)
                        view.mIDTypeAppCompatSpinner.setSelection(viewModel.mIDTypePosition.value!!)
                }
            }
        })

        // Every new ID type position clears the ID number and resets its limits. setText("") fires
        // the ID number TextWatcher, so idNumber becomes empty and validateIdentity runs again.
        viewModel.mIDTypePosition.observe(viewLifecycleOwner, Observer { position ->

            position?.also {
                if (viewModel.isForeign.value == true) {
                    // For foreign users the entry comes from residentIDList, the list the second
                    // isForeign observer puts on the spinner.
                    val text = viewModel.residentIDList.value?.get(position)
                    val mIDNumberTextInputEditText = view.mIDNumberTextInputEditText
                    // ID types whose value starts with "888" take up to 20 characters of free text
                    if (text!!.eValue.orEmpty().startsWith("888")) {
                        mIDNumberTextInputEditText.setText("")
                        mIDNumberTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(20))
                        mIDNumberTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT
                        // Returning here skips the numeric input type set at the end, so these ID
                        // types keep plain text input.
                        return@Observer
                    } else {
                        mIDNumberTextInputEditText.setText("")
                        // Other resident ID types get at most 10 characters and fall through to
                        // numeric input.
                        mIDNumberTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(10))
                    }
                } else {
                    view.mIDNumberTextInputEditText.setText("")
                    view.mIDNumberTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(10))
                }

                // Example: a foreign type "888…" gives 20 characters of text; any other foreign
                // type, or a national ID, gives 10 characters of digits.
                view.mIDNumberTextInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }

        })
        // Same pattern as the nationality spinner, using mGenderPosition.
        viewModel.genderList.observe(viewLifecycleOwner, Observer {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )
            view.mGenderAppCompatSpinner.adapter = adapter
            if (viewModel.mGenderPosition.value != null)
                view.mGenderAppCompatSpinner.setSelection(viewModel.mGenderPosition.value!!)
        })

        // The birth date is stored as formatted text in viewModel.phoneNumber. The picker opens on
        // that date when it is set, and on today otherwise.
        view.mDateOfBirthTextInputEditText.setOnClickListener {
            view.hideKeyboardIfNeeded()
            val calendar = Calendar.getInstance()
            // An empty value leaves the calendar at now; otherwise the stored text is parsed with
            // toDate.
            viewModel.phoneNumber.value?.also { if (it.isNotEmpty()) calendar.time = viewModel.phoneNumber.value.toString().toDate() }
            DatePickerDialog(

                requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val sendDate = Calendar.getInstance()
                    val date = Calendar.getInstance()
                    sendDate.set(year, month, dayOfMonth)

                    // Dates are compared as formatted text, not as Calendar fields. Since maxDate
                    // is now, a pick is today or earlier, so only today is rejected: the field and
                    // stored value are cleared and an alert is shown. Any earlier date is stored
                    // and validated.
                    if (sendDate.time.format() != date.time.format()) {
                        view.mDateOfBirthTextInputEditText.setText("${sendDate.time.format()}")
                        viewModel.phoneNumber.value = "${sendDate.time.format()}"
                        viewModel.validateIdentity()
                    } else {
                        view.mDateOfBirthTextInputEditText.setText("")
                        viewModel.phoneNumber.value = ""
                        showAlertDialog(
                            View.OnClickListener { },
                            getString(R.string.The_specified_date_must_be_before_today_date)
                        )
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // maxDate is in epoch milliseconds, so days after today cannot be picked.
                datePicker.maxDate = Date().time
            }.show()

        }
        // The expiry date is stored in viewModel.lastName, using the same pattern as the birth
        // date.
        view.mExpiryDateATextInputEditText.setOnClickListener {
            view.hideKeyboardIfNeeded()
            val calendar = Calendar.getInstance()
            viewModel.lastName.value?.also {
                if (it.isNotEmpty()) calendar.time = viewModel.lastName.value.toString().toDate()
            }
            DatePickerDialog(

                requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val sendDate = Calendar.getInstance()
                    val date = Calendar.getInstance()
                    sendDate.set(year, month, dayOfMonth)

                    // With minDate at now, a pick is today or later. Today is rejected with the
                    // same alert; a later date is stored and validated.
                    if (sendDate.time.format() != date.time.format()) {
                        view.mExpiryDateATextInputEditText.setText("${sendDate.time.format()}")
                        viewModel.lastName.value = "${sendDate.time.format()}"
                        viewModel.validateIdentity()
                    } else {
                        view.mExpiryDateATextInputEditText.setText("")
                        viewModel.lastName.value = ""
                        showAlertDialog(
                            View.OnClickListener { },
                            getString(R.string.The_specified_date_must_be_before_today_date)
                        )
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                datePicker.minDate = Date().time
            }.show()
        }
        // Stores the trimmed ID number on every change and revalidates, so saveEnabled follows the
        // field.
        view.mIDNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.idNumber.value = editable.toString().trim()
                viewModel.validateIdentity()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mCardNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The card number field is stored in occupation, which is sent as beneficiaryCardNumber. A
                // null value is sent as an empty string.
                viewModel.occupation.value = editable.toString().trim()
                viewModel.validateIdentity()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A null value leaves the button's enabled state unchanged.
        viewModel.saveEnabled.observe(viewLifecycleOwner, Observer {
            it?.also {
                view.mNextAppCompatButton.isEnabled = it

            }
        })
        // The click subscription is disposed when the view is destroyed.
        view.mNextAppCompatButton.clicks()
            .subscribe {
                // This is the view model's own object, so the assignments below change
                // profileForSend, which is what step three receives.
                val registerCustProfile = viewModel.profileForSend.value!!
                registerCustProfile.beneficiaryIdtype =
                    if (viewModel.isForeign.value == true)
                        // The ID type comes from the same list the spinner shows, at the saved
                        // position or 0.
                        viewModel.residentIDList.value?.get(viewModel.mIDTypePosition.value ?: 0)?.eValue
                    else
                        viewModel.nationalIDList.value?.get(viewModel.mIDTypePosition.value ?: 0)?.eValue

                registerCustProfile.beneficiaryIdnumber = viewModel.idNumber.value
                registerCustProfile.beneficiaryBirthDate = viewModel.phoneNumber.value
                // Gender sends the entry's fallback field, while the other lookups send eValue.
                registerCustProfile.beneficiaryGender = viewModel.genderList.value?.get(viewModel.mGenderPosition.value ?: 0)?.fallback
                registerCustProfile.beneficiaryCardNumber = viewModel.occupation.value ?: ""
                registerCustProfile.beneficiaryNationality = viewModel.nationalityList.value?.get(viewModel.mNationalityPosition.value ?: 0)?.eValue
                registerCustProfile.beneficiaryCountryOfBirth = viewModel.countryOfBirthList.value?.get(viewModel.mCountryBirthPosition.value ?: 0)?.eValue
                registerCustProfile.beneficiaryExpiryDate = viewModel.lastName.value

                // The directions carry the filled-in profile to step three as its argument.
                val action = NavToBeneficiaryInformationStepThreeDirections(viewModel.profileForSend.value!!)
                findNavController().navigate(action)
            }.autoDisposable(viewDisposables)
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable. A
        // subscription made when the view is created again is therefore not disposed at once, as
        // it would be after dispose().
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The screen that the look-up retry (BeneficiaryStepTwoClickListener) acts on. */
    class ProceedClickSetup(@JvmField val fragment: BeneficiaryInformationStepTowFragment)

    companion object {
        @JvmStatic
        fun getViewModel(fragment: BeneficiaryInformationStepTowFragment): RegistrationViewModel = fragment.viewModel
    }
}
