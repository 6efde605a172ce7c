/*
 * Collects the optional second-stage registration details (workplace, alternative mobile, email,
 * street, building, city and country of work) for a customer profile passed in as a navigation
 * argument. onCreate seeds the fragment-scoped view model with that profile, and onViewCreated
 * hides fields by the profile's residence and occupation, fills the spinners from look-up results
 * and copies each edit into view-model LiveData. Next first checks the alternative mobile against
 * the profile's own number, then awaits mobileValidationEvent, checks the email and moves to step
 * two. Skip goes straight to password and PIN creation. Both paths read profileForSend with !!, so
 * onCreate must have set it.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lookup.LookUpRepository
import app.network.rx2.ValidateMobileApi
import app.registration.navigation.DefaultClickListener
import app.registration.navigation.DefaultClickListenerTwo
import app.registration.navigation.LookupNameComparatorAlt
import app.registration.navigation.NavToCreatePasswordAndPinDirections
import app.registration.navigation.NavToRegistrationSecondaryInfoStepTwoDirections
import app.registration.navigation.RegistrationStepOneArgs
import app.registration.navigation.RegistrationStepOneNextClickListener2
import app.registration.navigation.RegistrationStepOneSearchClickListener
import app.registration.viewmodel.SearchCitySelectListener as CitySelectedListener
import app.registration.viewmodel.SearchDistrictSelectListener as CountryOfWorkSelectedListener
import app.registration.viewmodel.RegistrationViewModel2 as RegistrationSecondaryInfoViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.util.isValidEmail

/**
 * Each of these is compared with a look-up's eValue when the country-of-work list is ordered;
 * TRAVEL_CROSS_COUNTRY, TRAVEL_COUNTRY and ALL_SAUDI_ARABIA_GOVERNORATE entries are pinned right
 * after the first entry.
 */
const val TRAVEL_CROSS_COUNTRY = "275"

/**
 * Checked as a substring of countryOfResidence to decide whether the street and building fields
 * stay visible, and removed from the sorted tail of the country-of-work list.
 */
const val KUWAIT_COUNTRY = "400"

const val TRAVEL_COUNTRY = "760"

const val ALL_SAUDI_ARABIA_GOVERNORATE = "368"

/**
 * Checked as a substring of the profile's occupation; a match hides the governorate, city,
 * workplace and country-of-work fields.
 */
const val OCCUPATION_UNEMPLOYED = "Unemployed"

/**
 * Step one of two in secondary registration, as shown by the "one of two" progress in the options
 * menu.
 */
class RegistrationSecondaryInfoStepOneFragment : AbstractBaseFragment() {

    /**
     * Both are bound in onCreateOptionsMenu from the menu item's action view, so touching either
     * before the menu is created throws UninitializedPropertyAccessException.
     */
    private lateinit var stepProgressBar: CircularProgressBar

    private lateinit var numberOfStep: TextView

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment, outlives view
     * recreation and is not shared with other screens.
     */
    private lateinit var viewModel: RegistrationSecondaryInfoViewModel

    private val args: RegistrationStepOneArgs by navArgs()

    /**
     * Holds the Next and Skip click subscriptions; onDestroyView clears it so clicks never outlive
     * the view, and clear() rather than dispose() keeps it usable when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called and the step indicator fields stay
        // uninitialized.
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationSecondaryInfoViewModel::class.java)
        // Runs on every onCreate, so after recreation profileForSend is reset to the argument
        // profile even though the view model itself survived.
        viewModel.profileForSend.value = args.registerCustProfile
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Inflates through the activity's inflater rather than the one passed in.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val menuItem = menu.findItem(R.id.stepMenuProgress)
        val actionView: View = menuItem.actionView
        numberOfStep = actionView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = actionView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar
        numberOfStep.text = getString(R.string.one_of_tow)
        // A maximum of 2 with progress 1 draws the ring half full, matching the one-of-two label.
        stepProgressBar.maximum = 2f
        stepProgressBar.progress = 1f
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_secondary_info_step_one, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty makes a null residence count as not containing KUWAIT_COUNTRY, so street and
        // building are hidden; the match is a substring test, so any residence string that embeds
        // those digits keeps them visible.
        if (!args.registerCustProfile.countryOfResidence.orEmpty().contains(KUWAIT_COUNTRY)) {

            view.findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView).visibility =
                View.GONE
            view.findViewById<TextInputLayout>(R.id.mStreetTextInputLayout).visibility =
                View.GONE

            view.findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView).visibility =
                View.GONE
            view.findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout).visibility =
                View.GONE
        }
        // A null occupation does not match, so it takes the else branch and sets showAddress to
        // true.
        if (args.registerCustProfile.occupation.orEmpty().contains(OCCUPATION_UNEMPLOYED)) {
            view.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility =
                View.GONE
            view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility =
                View.GONE

            view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility =
                View.GONE
            view.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility =
                View.GONE

            view.findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView).visibility =
                View.GONE
            view.findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout).visibility =
                View.GONE
            view.findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView).visibility =
                View.GONE
            view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).visibility =
                View.GONE
        } else {
            viewModel.showAddress.value = true
        }

        // Can set the governorate and city views back to VISIBLE after the occupation check above
        // hid them, because the latest showExtra value wins.
        viewModel.showExtra.observe(viewLifecycleOwner) {
            view.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility =
                if (it) View.VISIBLE else View.GONE
            view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility =
                if (it) View.VISIBLE else View.GONE
            view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility =
                if (it) View.VISIBLE else View.GONE
            view.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility =
                if (it) View.VISIBLE else View.GONE
        }

        viewModel.registrationEvent.observe(viewLifecycleOwner) { event ->
            event?.run {

                // Loading shows the progress indicator; Success, Failure and any other result hide
                // it before being handled.
                showProgress(this == LookUpRepository.LookUpResult.Loading)

                when (this) {

                    is LookUpRepository.LookUpResult.Success -> {
                        val nationality =
                            response.response?.body?.nationality
                        if (!nationality.isNullOrEmpty()) {
                            val predicate1 =
                                nationality.filter { item -> item?.eValue == TRAVEL_CROSS_COUNTRY }
                            val predicate2 =
                                nationality.filter { item -> item?.eValue == TRAVEL_COUNTRY }
                            val predicate3 =
                                nationality.filter { item -> item?.eValue == ALL_SAUDI_ARABIA_GOVERNORATE }
                            // Sorted copy used only for the tail of the list; the head is taken
                            // from the unsorted response.
                            val sortedWith = nationality.sortedWith(LookupNameComparatorAlt())
                            // First entry and the pinned countries lead, followed by the sorted rest without them
                            val arrayList = arrayListOf<BaseLookup?>()
                            // Order built here: the raw first entry, the first 275, 760 and 368
                            // entries, then the sorted list without 400 and the three pinned
                            // values. Example: raw [A, X(760), B, Y(275), Z(368), K(400)] gives
                            // [A, Y, X, Z] followed by A and B in LookupNameComparatorAlt order,
                            // so A appears twice unless it carries one of the removed values.
                            arrayList.add(nationality[0])
                            arrayList.add(predicate1[0])
                            arrayList.add(predicate2[0])
                            arrayList.add(predicate3[0])
                            val rest = arrayListOf<BaseLookup?>()
                            for (lookup in sortedWith) {
                                if (lookup?.eValue != KUWAIT_COUNTRY) {
                                    rest.add(lookup)
                                }
                            }
                            val t1 =
                                rest.filter { it?.eValue != TRAVEL_CROSS_COUNTRY }
                            val t2 =
                                t1.filter { it?.eValue != TRAVEL_COUNTRY }
                            val t3 =
                                t2.filter { it?.eValue != ALL_SAUDI_ARABIA_GOVERNORATE }
                            arrayList.addAll(t3)
                            // Posting a new list triggers the districtLookups observer below,
                            // which rebuilds the country-of-work spinner.
                            viewModel.districtLookups.value = arrayList.toList()
                        }
                        // A null or empty city list leaves the previous cityLookups value
                        // untouched, so the spinners keep their old entries.
                        response.response?.body?.city?.let {
                            if (!it.isNullOrEmpty()) {
                                viewModel.cityLookups.value = it.toList()
                            }
                        }
                    }

                    is LookUpRepository.LookUpResult.Failure -> {

                        // The retry listener wraps this fragment so the error handling can act on
                        // this screen.
                        mapPayError(
                            RegistrationStepOneNextClickListener2(NextClickSetup(this@RegistrationSecondaryInfoStepOneFragment)),
                            throwable
                        )
                    }
                    else -> {}
                }
            }
        }
        // City and governorate share one adapter built from the same list; governorate is
        // disabled, so it only mirrors the city choice.
        viewModel.cityLookups.observe(viewLifecycleOwner) { item ->

            view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).isEnabled =
                false

            val adapter =
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    item
                )
            view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).adapter = adapter
            view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).adapter =
                adapter

            // Setting a new adapter resets the selection, so the stored misCityPosition is
            // reapplied to both spinners after each list update.
            viewModel.misCityPosition.value?.let { it ->
                view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).setSelection(
                    it
                )
                view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner)
                    .setSelection(it)
            }
        }
        // Same restore pattern as the city list, using districtIndex for the country-of-work
        // spinner.
        viewModel.districtLookups.observe(viewLifecycleOwner) { item ->

             val adapter =
                 ArrayAdapter(
                     requireContext(),
                     R.layout.item_spinner,
                     R.id.mSpinnerTextView,
                     item
                 )

            view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).adapter =
                adapter
            viewModel.districtIndex.value?.let { it ->
                view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
                    .setSelection(it)
            }
        }

        view.findViewById<TextInputEditText>(R.id.mWorkPlaceTextInputEditText).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Trimmed before storing, so "  Shop  " is kept as "Shop"; validateLookups is
                    // re-run after every edit.
                    viewModel.employer.value = editable.toString().trim()
                    viewModel.validateLookups()
                }
            })
        }


        view.findViewById<TextInputEditText>(R.id.mAlternativeMobileNumberTextInputEditText).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Stored untrimmed in idNumber, the value the Next click compares with the
                    // profile's mobile number and sends for validation.
                    viewModel.idNumber.value = editable.toString()
                    viewModel.validateLookups()
                }
            })
        }

        view.findViewById<TextInputEditText>(R.id.mEmailTextInputEditText).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // The email text is kept in fullName, which the mobile-validation success
                    // branch reads for its email check; no validateLookups call follows this edit.
                    viewModel.fullName.value = editable.toString()
                }
            })
        }

        view.findViewById<TextInputEditText>(R.id.mBuildingTextInputEditText).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Building text is stored in nationality.
                    viewModel.nationality.value = editable.toString()
                }
            })
        }
        view.findViewById<TextInputEditText>(R.id.mStreetTextInputEditText).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Street text is stored in address.
                    viewModel.address.value = editable.toString()
                }
            })
        }

        // The Next button follows submitEnabled, so it is only clickable while the view model
        // reports the entries as valid.
        viewModel.submitEnabled.observe(viewLifecycleOwner) { enabled ->
            view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).isEnabled =
                enabled
        }

        /**
         * on submit click validate the alternative mobile number unless it is the registered one
         */
        view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton)
            .clicks()
            .subscribe {
                // Exact string comparison, so a copy of the profile number with an extra space
                // counts as different; the !! requires both profileForSend and its mobileNumber to
                // be set.
                if (viewModel.profileForSend.value?.mobileNumber!! == viewModel.idNumber.value)
                    showAlertDialog(DefaultClickListener.INSTANCE, getString(R.string.the_phone_number_used_for_basic_registration_information_cannot_be_used))
                else {
                    // A null alternative number is sent as an empty string; the result arrives
                    // through mobileValidationEvent, handled below.
                    viewModel.validateMobileNumber(viewModel.idNumber.value ?: "")
                }
            }
            .addTo(viewDisposables)

        // Keeps the disabled governorate spinner on the same position as the city choice whenever
        // misCityPosition changes.
        viewModel.misCityPosition.observe(viewLifecycleOwner) { position ->
            position?.let {
                view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner)
                    .setSelection(it)
            }
        }

        viewModel.mobileValidationEvent.observe(viewLifecycleOwner) { event ->
            event?.run {

                // Same progress rule as the look-up events: only Loading shows it.
                showProgress(this == ValidateMobileApi.ValidateMobileResult.Loading)

                when (this) {

                    is ValidateMobileApi.ValidateMobileResult.Success -> {

                        // An empty email lets the flow continue; a non-empty one must pass
                        // isValidEmail after trimming, otherwise an alert is shown and the user
                        // stays on this step.
                        if (viewModel.fullName.value.isNullOrEmpty()) {
                            // fillRegisterOptionals(false) runs before each navigation to step
                            // two, while Skip calls it with true.
                            viewModel.fillRegisterOptionals(false)
                            findNavController().navigate(
                                NavToRegistrationSecondaryInfoStepTwoDirections(
                                    viewModel.profileForSend.value!!
                                )
                            )
                        } else
                            if (viewModel.fullName.value.toString().trim().isValidEmail()) {
                                viewModel.fillRegisterOptionals(false)
                                findNavController().navigate(
                                    NavToRegistrationSecondaryInfoStepTwoDirections(
                                        viewModel.profileForSend.value!!
                                    )
                                )
                            } else {
                                showAlertDialog(
                                    DefaultClickListenerTwo.INSTANCE,
                                    getString(R.string.invalid_email)
                                )
                            }
                    }

                    is ValidateMobileApi.ValidateMobileResult.Failure -> {
                        // Mobile-check failures use a different retry listener from the look-up
                        // failures above.
                        mapPayError(
                            RegistrationStepOneSearchClickListener(SearchClickSetup(this@RegistrationSecondaryInfoStepOneFragment)),
                            throwable
                        )
                    }
                    else -> {}
                }
            }
        }
        // Skip bypasses mobile and email checks entirely and goes straight to password and PIN
        // creation with the current profile.
        view.findViewById<AppCompatButton>(R.id.mSkiptButtonAppCompatButton)
            .clicks()
            .subscribe {

                viewModel.fillRegisterOptionals(true)
                findNavController().navigate(
                    NavToCreatePasswordAndPinDirections(
                        viewModel.profileForSend.value!!
                    )
                )
            }
            .addTo(viewDisposables)

        // City and governorate report through the same listener type, so a selection on either
        // spinner reaches the view model the same way.
        view.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
            .onItemSelectedListener = CitySelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner)
            .onItemSelectedListener = CitySelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
            .onItemSelectedListener = CountryOfWorkSelectedListener(viewModel)


    }
    override fun onDestroyView() {
        // Subscriptions are cleared before the view is torn down so no click handler runs against
        // a destroyed view.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The screen that the look-up retry (RegistrationStepOneNextClickListener2) acts on. */
    class NextClickSetup(@JvmField val fragment: RegistrationSecondaryInfoStepOneFragment)

    /** The screen that the mobile check's retry (RegistrationStepOneSearchClickListener) acts on. */
    class SearchClickSetup(@JvmField val fragment: RegistrationSecondaryInfoStepOneFragment)

    /**
     * Lets code that only holds a fragment reach its private view model; calling it before
     * onCreate throws because the field is lateinit.
     */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: RegistrationSecondaryInfoStepOneFragment): RegistrationSecondaryInfoViewModel = fragment.viewModel
    }
}
