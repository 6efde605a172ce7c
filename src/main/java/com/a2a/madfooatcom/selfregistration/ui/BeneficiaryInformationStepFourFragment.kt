/*
 * Runs the last of four beneficiary registration steps and writes the chosen work, income,
 * bank-account and address values into the RegistrationViewModel's registerProfile before
 * navigating on. Look-up results arrive through lookupRegistrationEvent and become option lists on
 * the view model. SpinnerAdapterObserver passes those lists to the spinners and restores each
 * spinner's saved index. Boolean LiveData fields drive ToggleVisibilityObserver, which enables
 * Next and shows or hides the work-place and street groups. Text watchers copy typed text into
 * view-model fields, and the Next click reads the option lists and indices back together, treating
 * a null index as position 0.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.registration.navigation.BeneficiaryStepFourArgs
import app.registration.navigation.BeneficiaryStepFourClickListener
import app.registration.navigation.LookupTextComparator
import app.registration.navigation.NavToRegistrationSecondaryInfoStepOneFragmentAlt
import app.registration.navigation.NoOpClickListener
import app.lookup.LookUpRepository
import app.registration.viewmodel.ProfileYesNoSelectListener as BankAccountSelectedListener
import app.registration.viewmodel.ProfileDistrictSelectListener as CitySelectedListener
import app.registration.viewmodel.ProfileCitySelectListener as CountryOfWorkSelectedListener
import app.registration.viewmodel.ProfileOccupationSelectListener as IncomeSelectedListener
import app.registration.viewmodel.RegistrationViewModel
import app.registration.viewmodel.ProfileAreaSelectListener as SocialStatusSelectedListener
import app.util.ButtonBinder
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import app.util.ViewUtils

/**
 * Beyond the two menu views, the fragment keeps no screen state of its own. Every value the user
 * picks or types lives in the fragment-scoped RegistrationViewModel, which the nested observers
 * reach through getViewModel.
 */
class BeneficiaryInformationStepFourFragment : AbstractBaseFragment() {

    /**
     * Carries the profile filled by earlier steps. onCreate copies it into the view model, and
     * onViewCreated reads its occupation and residence country to set the initial toggles.
     */
    private val navArgs: BeneficiaryStepFourArgs by navArgs()
    /**
     * Created in onCreate with the fragment as owner, so it exists before onViewCreated registers
     * any observer.
     */
    private lateinit var viewModel: RegistrationViewModel
    /**
     * Assigned only in onCreateOptionsMenu, as is stepProgressBar, so reading either before the
     * menu is built throws because both are lateinit.
     */
    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework does not invoke onCreateOptionsMenu, and the step
        // indicator would not be set up.
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // The Next handler later passes registerProfile.value!! to the following screen, so this
        // assignment is what keeps that value non-null.
        viewModel.registerProfile.value = navArgs.registerCustProfile
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's inflater, not the one passed in. The code below needs the
        // stepMenuProgress item's action view to hold both mNumberOfStepTextView and
        // mProgressStep.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val progressItem = menu.findItem(R.id.stepMenuProgress)
        val actionView = progressItem.actionView
        numberOfStep = actionView.findViewById(R.id.mNumberOfStepTextView)
        stepProgressBar = actionView.findViewById(R.id.mProgressStep)
        numberOfStep.text = getString(R.string.four_of_four)
        // A maximum and progress of 4 fill the bar completely, matching the four-of-four label.
        stepProgressBar.maximum = 4f
        stepProgressBar.progress = 4f
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_beneficiary_information_step_four, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a substring test: any beneficiaryOccupation containing "Unemployed" hides the work
        // fields through toggle 2, and on Next clears the country-of-work values.
        viewModel.hasIdentity.value = navArgs.registerCustProfile.beneficiaryOccupation.orEmpty().contains("Unemployed").not()
        // termsAccepted is true when the residence country text contains "400". Toggle 3 then
        // shows the street and building fields; otherwise it hides them.
        viewModel.termsAccepted.value = navArgs.registerCustProfile.beneficiaryCountryOfResidence.orEmpty().contains("400")

        // A null emission is ignored. Loading shows the progress indicator, and any other state
        // hides it before the Success or Failure branch runs.
        viewModel.lookupRegistrationEvent.observe(viewLifecycleOwner, Observer {
            val loadingStep = it ?: return@Observer
            showProgress(loadingStep == LookUpRepository.LookUpResult.Loading)
            if (loadingStep is LookUpRepository.LookUpResult.Success) {
                val response = loadingStep.response.response?.body
                val nationality = response?.nationality

                // Nothing is published when the nationality list is null or empty, so the
                // country-of-work spinner keeps its previous list.
                if (!nationality.isNullOrEmpty()) {
                    val city = ArrayList<BaseLookup?>()
                    // For example, [X, P, Q, R, S, T], where P, Q and R have eValues "275", "760"
                    // and "368" and X has "400", becomes X, P, Q, R, then S and T in
                    // LookupTextComparator order.
                    val baseLookup = nationality[0]
                    val lookups275 = nationality.filter { lookup -> lookup?.eValue == "275" }
                    val lookups760 = nationality.filter { lookup -> lookup?.eValue == "760" }
                    val lookups368 = nationality.filter { lookup -> lookup?.eValue == "368" }
                    val reorder = nationality.sortedWith(LookupTextComparator())
                    city.add(baseLookup)
                    city.add(lookups275[0])
                    city.add(lookups760[0])
                    city.add(lookups368[0])

                    // the pinned entries come first, the rest follows in sorted order without them and without "400"
                    city.addAll(reorder.filter { lookup -> lookup?.eValue != "400" }
                            .filter { lookup -> lookup?.eValue != "275" }
                            .filter { lookup -> lookup?.eValue != "760" }
                            .filter { lookup -> lookup?.eValue != "368" })

                    // This list feeds SpinnerAdapterObserver index 1, the country-of-work spinner.
                    // At Next, the chosen entry's eValue, not its code, is stored as
                    // beneficiaryCountryofWork.
                    viewModel.occupationOptions.value = ViewUtils.copyOf(city)
                }
                // socialStatus feeds jobOptions (social status spinner, areaIndex), monthlyIncome
                // feeds districtOptions (income spinner, occupationIndex) and city feeds
                // cityOptions (city and governorate spinners, districtIndex). Each list is skipped
                // when null or empty.
                val socialStatus = response?.socialStatus
                if (!socialStatus.isNullOrEmpty()) {
                    viewModel.jobOptions.value = ViewUtils.copyOf(socialStatus)
                }
                val monthlyIncome = response?.monthlyIncome

                if (!monthlyIncome.isNullOrEmpty()) {
                    viewModel.districtOptions.value = ViewUtils.copyOf(monthlyIncome)
                }

                val beneficiaryCiwcity = response?.city

                if (!beneficiaryCiwcity.isNullOrEmpty()) {
                    viewModel.cityOptions.value = ViewUtils.copyOf(beneficiaryCiwcity)
                }

                // Runs after every successful load, even when none of the four lists was
                // published.
                viewModel.validateAddress()

            } else if (loadingStep is LookUpRepository.LookUpResult.Failure) {
                // A failed load goes to mapPayError with a BeneficiaryStepFourClickListener
                // wrapped around this fragment, giving the error handling a screen to act on.
                mapPayError(BeneficiaryStepFourClickListener(LoadLookupsHandler(this)), loadingStep.throwable)
            }
        })



        // Index 0 binds one adapter to both the city and governorate spinners; index 1 binds the
        // country-of-work spinner.
        viewModel.cityOptions.observe(viewLifecycleOwner, SpinnerAdapterObserver( 0,this, view))
        viewModel.occupationOptions.observe(viewLifecycleOwner, SpinnerAdapterObserver( 1,this, view))
        // useOtherAddress shows or hides only the governorate spinner and its label. Toggle 2 also
        // sets those two views, so whichever observer fires last decides their visibility.
        viewModel.useOtherAddress.observe(viewLifecycleOwner,ToggleVisibilityObserver(1,view))

        viewModel.yesNoOptions.observe(viewLifecycleOwner, Observer {
            // The yes/no list is shown as-is. The saved yesNoIndex is applied after the adapter is
            // set, so the selection refers to the new list.
            val yesNo = ArrayAdapter<Any>(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, it)
            val bankAccountAppCompatSpinner: AppCompatSpinner =
                view.findViewById(R.id.mBankAccountAppCompatSpinner)
            bankAccountAppCompatSpinner.adapter = yesNo
            viewModel.yesNoIndex.value?.let {
                bankAccountAppCompatSpinner.setSelection(it)
            }
        })

        viewModel.districtOptions.observe(viewLifecycleOwner, SpinnerAdapterObserver( 2,this, view))
        viewModel.jobOptions.observe(viewLifecycleOwner,SpinnerAdapterObserver( 3,this, view))


        val countryWorkAppCompatSpinner: AppCompatSpinner =
            view.findViewById(R.id.mCountryWorkAppCompatSpinner)
        // Each spinner gets a listener imported under a local alias. At Next, the handler reads
        // cityIndex for country of work, yesNoIndex for bank account, occupationIndex for income,
        // areaIndex for social status and districtIndex for city.
        countryWorkAppCompatSpinner.onItemSelectedListener = CountryOfWorkSelectedListener(viewModel)

        val bankAccountAppCompatSpinner: AppCompatSpinner =
            view.findViewById(R.id.mBankAccountAppCompatSpinner)
        bankAccountAppCompatSpinner.onItemSelectedListener = BankAccountSelectedListener(viewModel)

        val incomeAppCompatSpinner: AppCompatSpinner =
            view.findViewById(R.id.mIncomeAppCompatSpinner)
        incomeAppCompatSpinner.onItemSelectedListener = IncomeSelectedListener(viewModel)

        val socialStatusAppCompatSpinner: AppCompatSpinner =
            view.findViewById(R.id.mSocialStatusAppCompatSpinner)
        socialStatusAppCompatSpinner.onItemSelectedListener = SocialStatusSelectedListener(viewModel)

        val cityFourthAppCompatSpinner: AppCompatSpinner =
            view.findViewById(R.id.mCityFourthAppCompatSpinner)
        cityFourthAppCompatSpinner.onItemSelectedListener = CitySelectedListener(viewModel)


        viewModel.hasIdentity.observe(viewLifecycleOwner, ToggleVisibilityObserver(2,view))
        viewModel.termsAccepted.observe(viewLifecycleOwner,ToggleVisibilityObserver(3,view))
        // The governorate spinner shares the city adapter and is disabled, so moving it to
        // districtIndex on each change keeps it on the same entry as the city spinner.
        viewModel.districtIndex.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val mGovernorateFourthAppCompatSpinner: AppCompatSpinner =
                    view.findViewById(R.id.mGovernorateFourthAppCompatSpinner)
                viewModel.districtIndex.value?.let { mGovernorateFourthAppCompatSpinner.setSelection(it) }
            }
        })

        // Each watcher copies the whole text into a view-model field after every change; the other
        // two callbacks stay empty.
        val mEmailTextInputEditText: TextInputEditText =
            view.findViewById(R.id.mEmailTextInputEditText)
        mEmailTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.emailAddress.value = s.toString()
            }

        })

        val mStreetTextInputEditText: TextInputEditText =
            view.findViewById(R.id.mStreetTextInputEditText)
        mStreetTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.addressLine.value = s.toString()

            }
        })

        // The building field's text is kept in phoneCode, and Next stores it as
        // beneficiaryBuildNo.
        val mBuildingTextInputEditText: TextInputEditText =
            view.findViewById(R.id.mBuildingTextInputEditText)
        mBuildingTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.phoneCode.value = s.toString()
            }
        })

        val mWorkPlaceTextInputEditText: TextInputEditText =
            view.findViewById(R.id.mWorkPlaceTextInputEditText)
        mWorkPlaceTextInputEditText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Of the four text fields, only the work-place field calls validateAddress after
            // updating its value.
            override fun afterTextChanged(s: Editable?) {
                viewModel.occupationDetail.value = s.toString()
                viewModel.validateAddress()
            }
        })


        // nextEnabled sets the Next button's enabled state through toggle 0; a null value leaves
        // the button unchanged.
        viewModel.nextEnabled.observe(viewLifecycleOwner,ToggleVisibilityObserver(0,view))

        val mNextAppCompatButton: AppCompatButton = view.findViewById(R.id.mNextAppCompatButton)
        // The click subscription is handed to ButtonBinder.bind together with
        // viewModel.disposables.
        ButtonBinder.bind(mNextAppCompatButton.clicks().subscribe{
            val emailValue = viewModel.emailAddress.value
            // A null or empty email passes, as does one that is valid after trimming. Only a
            // non-empty, invalid email reaches the else branch.
            if (emailValue.isNullOrEmpty() || ViewUtils.isValidEmail(emailValue.toString().trim())) {
                (viewModel.hasIdentity.value ?: false).also {
                    // The pairings are crossed: areaIndex selects from jobOptions and
                    // occupationIndex from districtOptions. A null index falls back to 0, so with
                    // areaIndex unset the first social status code is stored.
                    viewModel.registerProfile.value?.beneficiarySocialStatus = viewModel.jobOptions.value?.get(viewModel.areaIndex.value ?: 0)?.code
                    viewModel.registerProfile.value?.beneficiaryMonthlyIncome = viewModel.districtOptions.value?.get(viewModel.occupationIndex.value ?: 0)?.code

                    // isBeneficiaryAccount is always set to false. beneficiaryBankAccount takes
                    // the enabled value of the chosen yes/no entry.
                    viewModel.registerProfile.value?.isBeneficiaryAccount = false
                    viewModel.registerProfile.value?.beneficiaryBankAccount = viewModel.yesNoOptions.value?.get(viewModel.yesNoIndex.value ?: 0)?.enabled

                    // Here `it` is hasIdentity, with null treated as false. When false, all four
                    // country-of-work fields are stored as empty strings, whatever was chosen
                    // before the fields were hidden.
                    if (it) {
                        viewModel.registerProfile.value?.beneficiaryCowcity = viewModel.cityOptions.value?.get(viewModel.districtIndex.value ?: 0)?.code
                        // The governorate gets the same city code as beneficiaryCowcity, but only
                        // when useOtherAddress is true; otherwise it is an empty string.
                        viewModel.registerProfile.value?.beneficiaryCowgovernorate = if (viewModel.useOtherAddress.value ?: false) viewModel.cityOptions.value?.get(viewModel.districtIndex.value
                                ?: 0)?.code else ""
                        viewModel.registerProfile.value?.beneficiaryCountryofWork = viewModel.occupationOptions.value?.get(viewModel.cityIndex.value ?: 0)?.eValue
                        viewModel.registerProfile.value?.beneficiaryWorkPlace = viewModel.occupationDetail.value
                    } else {
                        viewModel.registerProfile.value?.beneficiaryCowcity = ""
                        viewModel.registerProfile.value?.beneficiaryCowgovernorate = ""
                        viewModel.registerProfile.value?.beneficiaryWorkPlace = ""
                        viewModel.registerProfile.value?.beneficiaryCountryofWork = ""
                    }

                    // Street falls back to an empty string when nothing was typed, while building
                    // number falls back to "0".
                    viewModel.registerProfile.value?.beneficiaryStreet = viewModel.addressLine.value ?: ""
                    viewModel.registerProfile.value?.beneficiaryBuildNo = viewModel.phoneCode.value ?: "0"
                    // Here emailAddress is null, empty or valid, so the stored email is "0" when null
                    // and the typed text otherwise.
                    viewModel.registerProfile.value?.beneficiaryEmail = viewModel.emailAddress.value ?: "0"

                }
                // Navigation comes only after every field is written, so the next step receives
                // the updated profile.
                val action = NavToRegistrationSecondaryInfoStepOneFragmentAlt(viewModel.registerProfile.value!!)
                findNavController().navigate(action)
            } else {
                // With a non-empty email that fails validation, the alert appears and the block
                // returns without navigating.
                if (!ViewUtils.isValidEmail(emailValue.toString().trim())) {
                    showAlertDialog(NoOpClickListener, getString(R.string.invalid_email))
                    return@subscribe
                }
                val directions = NavToRegistrationSecondaryInfoStepOneFragmentAlt(viewModel.registerProfile.value!!)
                findNavController().navigate(directions)
            }

        },viewModel.disposables)
    }

    /**
     * Only delegates to the superclass; no view-model subscription is disposed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The screen that the look-up retry (BeneficiaryStepFourClickListener) acts on. */
    class LoadLookupsHandler(@JvmField val fragment: BeneficiaryInformationStepFourFragment)

    companion object {
        /**
         * Gives the nested observer classes access to the private viewModel. Calling it before
         * onCreate throws, since the field is lateinit.
         */
        fun getViewModel(fragment: BeneficiaryInformationStepFourFragment): RegistrationViewModel{
            return fragment.viewModel
        }
    }

    /**
     * Registered only on cityOptions, occupationOptions, districtOptions and jobOptions, because
     * each value is cast to List<BaseLookup>.
     */
    class SpinnerAdapterObserver(private val index: Int, private val fragment: BeneficiaryInformationStepFourFragment,private val view: View): Observer<Any> {
        override fun onChanged(value: Any?) {
            val cityOptions = value as List<BaseLookup>
            // A new adapter is built on every change, which is why each branch re-applies the
            // stored index after setting it.
            val adapter = ArrayAdapter<BaseLookup>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, cityOptions)
            // Index 0 is city plus governorate, 1 country of work, 2 income and 3 social status.
            // Any other index builds an adapter that is never attached.
            when (index) {
                1 -> {
                    val countryWorkAppCompatSpinner: AppCompatSpinner = view.findViewById(R.id.mCountryWorkAppCompatSpinner)
                    countryWorkAppCompatSpinner.adapter = adapter
                    getViewModel(fragment).cityIndex.value?.let { countryWorkAppCompatSpinner.setSelection(it) }
                }

                2 -> {
                    val income: AppCompatSpinner = view.findViewById(R.id.mIncomeAppCompatSpinner)
                    income.adapter = adapter
                    getViewModel(fragment).occupationIndex.value?.let { income.setSelection(it) }
                }

                3 -> {
                    val socialStatus: AppCompatSpinner = view.findViewById(R.id.mSocialStatusAppCompatSpinner)
                    socialStatus.adapter = adapter
                    getViewModel(fragment).areaIndex.value?.let {socialStatus.setSelection(it) }
                }

                0 -> {
                    val cityFourthAppCompatSpinner: AppCompatSpinner = view.findViewById(R.id.mGovernorateFourthAppCompatSpinner)
                    // Disabled so that the governorate follows districtIndex through the shared
                    // adapter and cannot be changed on its own.
                    cityFourthAppCompatSpinner.isEnabled = false
                    view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).adapter =  adapter
                    view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).adapter =  adapter
                    // One districtIndex positions both spinners. For example, districtIndex 2
                    // shows the third city entry in both.
                    getViewModel(fragment).districtIndex.value?.let {
                        view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).setSelection(it)
                        view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).setSelection(it)
                    }
                }
            }
        }
    }

    /**
     * Applies a boolean LiveData value to one group of views chosen by index: 0 the Next button, 1
     * the governorate pair, 2 the work fields, 3 the street and building fields.
     */
    class ToggleVisibilityObserver(private val index: Int,private val view: View): Observer<Any> {
        override fun onChanged(value: Any?) {
            when (index) {
                0 -> {
                    val enabled = value as Boolean?
                    if (enabled != null) {
                        val mNextAppCompatButton: AppCompatButton = view.findViewById(R.id.mNextAppCompatButton)
                        mNextAppCompatButton.isEnabled = enabled
                    }
                }

                1 -> {
                    val visibile =  value as Boolean
                    // True shows the governorate spinner and its label; false sets both to GONE,
                    // so they take no layout space.
                    val cityFourthAppCompatSpinner: AppCompatSpinner = view.findViewById(R.id.mGovernorateFourthAppCompatSpinner)
                    cityFourthAppCompatSpinner.visibility = if (visibile) View.VISIBLE else View.GONE
                    val mGovernorateFourthAppCompatTextView: AppCompatTextView = view.findViewById(R.id.mGovernorateFourthAppCompatTextView)
                    mGovernorateFourthAppCompatTextView.visibility = if (visibile) View.VISIBLE else View.GONE
                }

                2 -> {
                    val visibile = value as Boolean?
                    if (visibile != null) {
                        // True shows the work-place, country-of-work, city and governorate views
                        // together, and false sets all eight to GONE. A null value leaves them
                        // unchanged.
                        if (visibile) {
                            view.findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView).visibility = View.VISIBLE
                            view.findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout).visibility = View.VISIBLE
                            view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).visibility = View.VISIBLE
                            view.findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView).visibility = View.VISIBLE
                            view.findViewById<AppCompatTextView>(R.id.mCityFourthAppCompatTextView).visibility = View.VISIBLE
                            view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).visibility = View.VISIBLE
                            view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).visibility = View.VISIBLE
                            view.findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView).visibility = View.VISIBLE
                        } else {
                            view.findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView).visibility = View.GONE
                            view.findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout).visibility = View.GONE
                            view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).visibility = View.GONE
                            view.findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView).visibility = View.GONE
                            view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).visibility = View.GONE
                            view.findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView).visibility = View.GONE
                            view.findViewById<AppCompatTextView>(R.id.mCityFourthAppCompatTextView).visibility = View.GONE
                            view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).visibility = View.GONE
                        }
                    }
                }

                3 -> {
                    val visible = value as Boolean?
                    if (visible != null) {
                        // The street and building labels and inputs always share one visibility,
                        // driven by termsAccepted.
                        view.findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView).visibility = if (visible) View.VISIBLE else View.GONE
                        view.findViewById<TextInputLayout>(R.id.mStreetTextInputLayout).visibility = if (visible) View.VISIBLE else View.GONE
                        view.findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView).visibility = if (visible) View.VISIBLE else View.GONE
                        view.findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout).visibility = if (visible) View.VISIBLE else View.GONE
                    }
                }
            }


        }
    }
}
