/*
 * Runs the first of two steps for editing a customer's secondary profile details: the alternative
 * mobile number, street, building, work place, email, a city and a country of work. It takes the
 * profile from the navigation arguments, pre-fills the fields and hides sections based on
 * residence and occupation. It mirrors every text edit into RegistrationViewModel2 and calls
 * validateLookups after each one. Look-up results from the view model fill the city, governorate
 * and country spinners, and submitEnabled switches the next button on or off. Pressing next asks
 * the view model to validate the alternative number, and a successful result checks the email
 * before navigating to step two with the profile.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import app.ResourceIds
import app.network.rx2.ValidateMobileApi
import app.myprofile.ui.listeners.ActionNavToProfileSecondaryInfoStepTowFragment
import app.myprofile.ui.listeners.BaseLookupComparator
import app.myprofile.ui.listeners.ProfileSecondaryInfoStepOneClickListener
import app.myprofile.ui.listeners.ProfileSecondaryInfoStepOneClickListener2
import app.myprofile.ui.listeners.ProfileSecondaryInfoStepOneFragmentArgs
import app.myprofile.ui.listeners.SecondaryInfoNoOpClickListener
import app.myprofile.ui.listeners.StepOneNoOpClickListener
import app.lookup.LookUpRepository
import app.registration.viewmodel.SearchCitySelectListener as CitySelectedListener
import app.registration.viewmodel.SearchDistrictSelectListener as CountryOfWorkSelectedListener
import app.registration.viewmodel.RegistrationViewModel2
import io.reactivex.rxkotlin.addTo as bind
import app.util.ViewUtils

/**
 * Text fields are stored in view model entries whose names differ from the fields: the alternative
 * mobile goes in idNumber, street in address, building in nationality, work place in employer, and
 * email in fullName.
 */
class ProfileSecondaryInfoStepOneFragment : AbstractBaseFragment() {
    private val navArgs: ProfileSecondaryInfoStepOneFragmentArgs by navArgs()
    private lateinit var viewModel: RegistrationViewModel2
    /**
     * Holds the next-button click subscription, which is cleared in onDestroyView so that each new
     * view hierarchy subscribes afresh instead of adding to the old one.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Set only when the profile carries a non-empty alternative mobile number, and only then do
     * the city and country spinners take their selection from the profile.
     */
    private var prefilled: Boolean = false

    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the system never calls onCreateOptionsMenu, so the step indicator
        // would not be shown.
        setHasOptionsMenu(true)
        // Scoped to this fragment, so the view model and its LiveData survive view recreation but
        // are not shared with other fragments.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel2::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's inflater rather than the one passed in; the step indicator
        // lives in the action view of the stepMenuProgress item.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)

        val homeMenu = menu.findItem(R.id.stepMenuProgress)
        val rootView = homeMenu.actionView
        numberOfStep = rootView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = rootView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar
        // Shows step one of two; with a maximum of 2 and a progress of 1, the circle is half full.
        numberOfStep.text = getString(R.string.one_of_tow)
        stepProgressBar.let {
            it.setMaximum(2f)
            it.progress = 1f
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the click subscription but keeps the container usable for the next
        // onViewCreated, which binds a new one.
        viewDisposables.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_profile_secondary_info_step_one,
            container,
            false
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a profile, nothing is pre-filled, no section is hidden, and showExtra is never
        // observed.
        val profile: CustProfile? = navArgs.profile
        if (profile != null) {
            if (!profile.alternativeMobileNumber.isNullOrEmpty()) {
                prefilled = true
                // Pre-filled values are also written to the view model directly, because the text
                // watchers are attached further down, after these setText calls, and so never see
                // them.
                val text = view.findViewById<TextInputEditText>(ResourceIds.mAlternativeMobileNumberTextInputEditText)
                text.setText(profile.alternativeMobileNumber)
                viewModel.idNumber.value = profile.alternativeMobileNumber

            }
            if (!profile.street.isNullOrEmpty()) {
                view.findViewById<TextInputEditText>(ResourceIds.mStreetTextInputEditText)
                    .let {
                        it.setText(profile.street)
                        viewModel.address.value = profile.street
                    }
            }
            // The building number is stored as its string form, both in the field and in the view
            // model.
            if (profile.buildingNo != null) {
                view.findViewById<TextInputEditText>(ResourceIds.mBuildingTextInputEditText)
                    .let {
                        it.setText(profile.buildingNo.toString())
                        viewModel.nationality.value = profile.buildingNo.toString()
                    }
            }
            if (profile.workPlace != null) {
                view.findViewById<TextInputEditText>(ResourceIds.mWorkPlaceTextInputEditText)
                    .let {
                        it.setText(profile.workPlace)
                        viewModel.employer.value = profile.workPlace
                    }
            }
            if (profile.email != null) {
                view.findViewById<TextInputEditText>(ResourceIds.mEmailTextInputEditText)
                    .let {
                        it.setText(profile.email)
                        viewModel.fullName.value = (profile.email).toString()
                    }
            }
            // Street and building are hidden whenever countryOfResidence is any value other than
            // "400".
            if (!profile.countryOfResidence.equals("400")) {
                view.findViewById<AppCompatTextView>(ResourceIds.mStreetAppCompatTextView).visibility =
                    View.GONE
                view.findViewById<TextInputLayout>(ResourceIds.mStreetTextInputLayout).visibility =
                    View.GONE
                view.findViewById<AppCompatTextView>(ResourceIds.mBuildingAppCompatTextView).visibility =
                    View.GONE
                view.findViewById<TextInputLayout>(ResourceIds.mBuildingTextInputLayout).visibility =
                    View.GONE
            }
            // "Unemployed" hides the governorate, city, work place and country-of-work sections,
            // and any other occupation sets showAddress instead; view model values pre-filled
            // above remain in either case.
            if (profile.occupation.equals("Unemployed")) {
                view.findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView).visibility =
                    View.GONE
                view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).visibility =
                    View.GONE
                view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).visibility =
                    View.GONE
                view.findViewById<AppCompatTextView>(ResourceIds.mCityAppCompatTextView).visibility =
                    View.GONE

                view.findViewById<AppCompatTextView>(ResourceIds.mWorkPlaceAppCompatTextView).visibility =
                    View.GONE
                view.findViewById<TextInputLayout>(ResourceIds.mWorkPlaceTextInputLayout).visibility =
                    View.GONE
                view.findViewById<AppCompatTextView>(ResourceIds.mCountryWorkAppCompatTextView).visibility =
                    View.GONE
                view.findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner).visibility =
                    View.GONE
            }
            else {
                viewModel.showAddress.value = true
            }

            // showExtra can later show or hide the governorate and city pair again, overriding the
            // hiding above.
            viewModel.showExtra.observe(viewLifecycleOwner, { show ->
                view.findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView).visibility =
                    if (show) View.VISIBLE else View.GONE
                view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).visibility =
                    if (show) View.VISIBLE else View.GONE
                view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).visibility =
                    if (show) View.VISIBLE else View.GONE
                view.findViewById<AppCompatTextView>(ResourceIds.mCityAppCompatTextView).visibility =
                    if (show) View.VISIBLE else View.GONE

            })
        }

        // Like every LiveData observer here, this one receives values only once the view lifecycle
        // is started, so the spinner listeners and text watchers set up later in this method are
        // already attached when it first fires.
        viewModel.registrationEvent.observe(viewLifecycleOwner,
            object : Observer<LookUpRepository.LookUpResult?> {
                override fun onChanged(result: LookUpRepository.LookUpResult?) {
                    // A null result is ignored.
                    result ?: return

                    // The progress indicator is shown for Loading and hidden for any other result.
                    showProgress(result == LookUpRepository.LookUpResult.Loading)
                    when (result) {
                        is LookUpRepository.LookUpResult.Success -> {
                            val countries = result.response.response?.body?.nationality
                            if (!countries.isNullOrEmpty()) {
                                // the first entry and the preferred countries go on top, the rest follows sorted
                                val emptyCountry = countries[0]
                                // A value missing from the list is left out.
                                val firstPreferred = countries.filter { it?.eValue == "275" }
                                // take(1) below keeps only the first entry for each preferred
                                // code, even if the list holds several.
                                val secondPreferred = countries.filter { it?.eValue == "760" }
                                val thirdPreferred = countries.filter { it?.eValue == "368" }
                                val sortedCountries = countries.sortedWith(BaseLookupComparator())
                                val allCountries = arrayListOf<BaseLookup?>(emptyCountry)
                                allCountries.addAll(firstPreferred.take(1))
                                allCountries.addAll(secondPreferred.take(1))
                                allCountries.addAll(thirdPreferred.take(1))
                                // Example: if the entries after the first carry 400, 760, 111 and
                                // 275, the list becomes the first entry, the 275 entry and the 760
                                // entry, then the 111 entry among the sorted rest; the 400 entry
                                // is dropped.
                                val notPreferred = sortedCountries
                                    .filter { it?.eValue != "400" }
                                    .filter { it?.eValue != "275" }
                                    .filter { it?.eValue != "760" }
                                    .filter { it?.eValue != "368" }
                                allCountries.addAll(notPreferred)
                                // A missing or empty nationality list leaves districtLookups as it
                                // was; a missing or empty city list likewise leaves cityLookups
                                // unchanged below.
                                viewModel.districtLookups.value = allCountries
                            }
                            val cities = result.response.response?.body?.city
                            if (!cities.isNullOrEmpty()) {
                                viewModel.cityLookups.value = cities
                            }
                            // Runs after both lists are handled, even when neither of them
                            // changed.
                            viewModel.validateLookups()
                        }
                        is LookUpRepository.LookUpResult.Failure -> {
                            // The listener reaches this fragment through ClickHandler, which is
                            // how a retry can reload the look-ups.
                            mapPayError(
                                ProfileSecondaryInfoStepOneClickListener2(ClickHandler(this@ProfileSecondaryInfoStepOneFragment)),
                                result.throwable
                            )
                        }
                    }
                }

            })

        viewModel.cityLookups.observe(viewLifecycleOwner, Observer {
            // The governorate spinner shares the city spinner's adapter and is disabled, so it
            // only mirrors the city selection.
            val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            val governorate = view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).apply { isEnabled = false }
            val stateSpinner = view.findViewById<AppCompatSpinner>(
                ResourceIds.mCityAppCompatSpinner
            ).apply { adapter = spinnerAdapter }
            governorate.adapter = spinnerAdapter

            // When prefilled, cityIndex becomes the index whose eValue equals secondaryCowcity.
            // With several matches the last one wins, and with none cityIndex keeps its previous
            // value.
            if (prefilled) {
                it.forEachIndexed { index, item ->
                    if (navArgs.profile?.secondaryCowcity == item?.eValue)
                        viewModel.cityIndex.value = index
                }
            }
            // A null cityIndex leaves both spinners at their current selection.
            viewModel.cityIndex.value?.let {
                stateSpinner.setSelection(it)
                governorate.setSelection(it)

            }

        })

        // Keeps the governorate in step with every cityIndex change; a null index maps to position
        // 0.
        viewModel.cityIndex.observe(viewLifecycleOwner) {
            val governorate = view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner)
            governorate.setSelection(it ?: 0)

        }
        // Uses the same matching as the cities, against countryOfWork and the reordered list built
        // above, so indexes count the first entry and the preferred entries at the top.
        viewModel.districtLookups.observe(viewLifecycleOwner, Observer {
            val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            val countrySpinner = view.findViewById<AppCompatSpinner>(
                ResourceIds.mCountryWorkAppCompatSpinner
            ).apply { adapter = spinnerAdapter }
            if (prefilled) {
                it.forEachIndexed { index, item ->
                    if (navArgs.profile?.countryOfWork == item?.eValue)
                        viewModel.districtIndex.value = index
                }
            }
            viewModel.districtIndex.value?.let {
                countrySpinner.setSelection(it)

            }

        })

        // The city and country spinners each get a selection listener built with the view model.
        view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner)
            .apply {
                onItemSelectedListener = CitySelectedListener(viewModel)
            }

        view.findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner)
            .apply {
                onItemSelectedListener = CountryOfWorkSelectedListener(viewModel)
            }

        // A null submitEnabled value leaves the button as it was.
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            if (it != null) {
                val button = view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton)
                button.isEnabled = it
            }
        }

        // The alternative number is stored untrimmed, unlike the other four fields, and each edit
        // reruns validateLookups.
        view.findViewById<TextInputEditText>(ResourceIds.mAlternativeMobileNumberTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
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

                override fun afterTextChanged(s: Editable?) {

                    viewModel.idNumber.value = s.toString()
                    viewModel.validateLookups()
                }

            })

        view.findViewById<TextInputEditText>(ResourceIds.mEmailTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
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

                override fun afterTextChanged(s: Editable?) {

                    // The email is stored trimmed in fullName, which is the value the format check
                    // reads after validation.
                    viewModel.fullName.value = s.toString().trim()
                    viewModel.validateLookups()
                }

            })
        view.findViewById<TextInputEditText>(ResourceIds.mStreetTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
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

                override fun afterTextChanged(s: Editable?) {

                    viewModel.address.value = s.toString().trim()
                    viewModel.validateLookups()
                }

            })

        view.findViewById<TextInputEditText>(ResourceIds.mBuildingTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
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

                override fun afterTextChanged(s: Editable?) {

                    viewModel.nationality.value = s.toString().trim()
                    viewModel.validateLookups()
                }

            })

        view.findViewById<TextInputEditText>(ResourceIds.mWorkPlaceTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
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

                override fun afterTextChanged(s: Editable?) {

                    viewModel.employer.value = s.toString().trim()
                    viewModel.validateLookups()
                }

            })
        val button = view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton)
        // clicks emits once per tap, and the subscription is added to viewDisposables so that
        // onDestroyView ends it.
        button.clicks().subscribe {
            // An alternative number equal to the profile's main mobile number shows an alert and
            // skips validation; a null alternative is sent as an empty string.
            if (navArgs.profile?.mobileNumber!! == viewModel.idNumber.value) {
                showAlertDialog(
                    SecondaryInfoNoOpClickListener.instance,
                    getString(R.string.the_phone_number_used_for_basic_registration_information_cannot_be_used)
                )
            } else {
                viewModel.validateMobileNumber(viewModel.idNumber.value ?: "")
            }
        }.bind(viewDisposables)

        viewModel.mobileValidationEvent.observe(viewLifecycleOwner,
            object : Observer<ValidateMobileApi.ValidateMobileResult?> {
                override fun onChanged(result: ValidateMobileApi.ValidateMobileResult?) {
                    result ?: return

                    // The progress indicator is shown for Loading and hidden for any other result.
                    showProgress(result == ValidateMobileApi.ValidateMobileResult.Loading)
                    when (result) {
                        is ValidateMobileApi.ValidateMobileResult.Success -> {
                            val action : ActionNavToProfileSecondaryInfoStepTowFragment
                            // An empty email skips the format check. Otherwise an invalid email
                            // shows an alert and returns without navigating, leaving the user on
                            // this step.
                            if (viewModel.fullName.value.isNullOrEmpty()) {
                                val profile = navArgs.profile!!
                                // Both branches call copyToCustProfile with false and the
                                // navigation-argument profile, then hand that same profile object
                                // to step two.
                                viewModel.copyToCustProfile(false, profile)
                                action = ActionNavToProfileSecondaryInfoStepTowFragment(profile)

                            } else {
                                if (!ViewUtils.isValidEmail(viewModel.fullName.value.toString().trim())) {
                                    showAlertDialog(
                                        StepOneNoOpClickListener.instance,
                                        getString(R.string.invalid_email)
                                    )
                                    return
                                }
                                val profile = navArgs.profile!!
                                viewModel.copyToCustProfile(false, profile)
                                action = ActionNavToProfileSecondaryInfoStepTowFragment(profile)

                            }
                            findNavController().navigate(action)
                        }
                        is ValidateMobileApi.ValidateMobileResult.Failure -> {
                            // Validation failures go to mapPayError with a listener that wraps
                            // this fragment in ProfileSecondaryInfoStepOneHost.
                            mapPayError(ProfileSecondaryInfoStepOneClickListener(ProfileSecondaryInfoStepOneHost(this@ProfileSecondaryInfoStepOneFragment)), result.throwable)
                        }
                    }
                }

            })
    }

    /** The screen whose look-ups ProfileSecondaryInfoStepOneClickListener2 loads again. */
    class ClickHandler(@JvmField val fragment: ProfileSecondaryInfoStepOneFragment)

    /**
     * getViewModel reads the lateinit field, so it can be used only after onCreate has run.
     */
    companion object {
        /** The screen's view model, for the listeners that act on it. */
        @JvmStatic
        fun getViewModel(fragment: ProfileSecondaryInfoStepOneFragment) = fragment.viewModel
    }
}
