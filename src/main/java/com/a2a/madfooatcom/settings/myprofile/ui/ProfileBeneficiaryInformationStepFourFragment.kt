/*
 * Runs the fourth and last step of editing a profile's beneficiary information. It copies the
 * navigation-argument profile into a fragment-scoped RegistrationViewModel, fills spinners from
 * look-up results, mirrors text fields into view-model values and submits the update from the Next
 * button. Data goes into the view model through the spinner listeners and text watchers, and comes
 * back out through LiveData observed with SpinnerObserver and VisibilityObserver, each told by an
 * index which views to touch. Look-up and update results arrive as Loading, Success or Failure
 * events: each one toggles the progress indicator, then fills options, shows a success message or
 * hands the error to mapPayError.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.common.live.DebugFlags
import app.profile.remote.ProfileRepository
import app.myprofile.ui.listeners.BaseLookupSortComparator
import app.myprofile.ui.listeners.BeneficiaryInformationFragmentArgs
import app.myprofile.ui.listeners.NoOpClickListener.INSTANCE as InvalidEmailDialogListener
import app.myprofile.ui.listeners.ProfileBeneficiaryInformationStepFourClickListener
import app.myprofile.ui.listeners.ProfileBeneficiaryNavigateClickListener
import app.myprofile.ui.listeners.NoOpClickListener.INSTANCE as UpdateProfileErrorListener
import app.lookup.LookUpRepository
import app.registration.viewmodel.ProfileYesNoSelectListener as BankAccountSelectedListener
import app.registration.viewmodel.ProfileDistrictSelectListener as CitySelectedListener
import app.registration.viewmodel.ProfileCitySelectListener as CountryWorkSelectedListener
import app.registration.viewmodel.ProfileOccupationSelectListener as IncomeSelectedListener
import app.registration.viewmodel.RegistrationViewModel
import app.registration.viewmodel.ProfileAreaSelectListener as SocialStatusSelectedListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import app.util.displayFormat
import app.util.getCalendar
import app.util.getSuccessMessage
import app.util.isValidEmail
import app.util.toValueLabelPairList

/**
 * Views are found with findViewById each time they are used, and every observer is bound to
 * viewLifecycleOwner, so none outlives the view.
 */
class ProfileBeneficiaryInformationStepFourFragment : AbstractBaseFragment() {
    /**
     * Navigation arguments; profile is read in onCreate and again in onViewCreated to seed the
     * view model.
     */
    private val args by navArgs<BeneficiaryInformationFragmentArgs>()
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives configuration changes but
     * not leaving the fragment; it is assigned in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegistrationViewModel
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take the new subscription
     * when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Only inflates the layout; all wiring happens in onViewCreated once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_profile_beneficiary_information_step_four, container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the step indicator appears in the
        // toolbar.
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)

        // Runs on every onCreate, so after a configuration change the surviving view model gets
        // the argument profile written over it again.
        viewModel.profile.value = args.profile
        // Null when there is no date of birth or when getCalendar returns null for it; otherwise
        // it holds the date in displayFormat.
        viewModel.profileNote.value = args.profile?.dateOfBirth?.let { dateOfBirth ->
            dateOfBirth.getCalendar()?.let { dateOfBirthCalendar ->
                dateOfBirthCalendar.displayFormat()
            }
        }

    }

    /**
     * Shows step four of four: a label and a circular bar whose maximum and progress are both 4,
     * so the bar is full.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menuInflater rather than the inflater passed in; if
        // activity is null, nothing is inflated.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val menuItem = menu.findItem(R.id.stepMenuProgress)
        val actionView = menuItem.actionView
        numberOfStep = actionView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = actionView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar
        numberOfStep.text = getString(R.string.four_of_four)
        stepProgressBar.maximum = 4.toFloat()
        stepProgressBar.progress = 4.toFloat()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Set only in onCreateOptionsMenu; reading either field before the menu is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var numberOfStep: TextView
    lateinit var stepProgressBar: CircularProgressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the work-place group (VisibilityObserver index 2) unless the occupation text
        // contains "Unemployed"; a null occupation gives null != true, so the group is shown.
        viewModel.hasIdentity.value = args.profile.beneficiaryOccupation?.contains("Unemployed") != true
        // Shows the street and building fields (index 3) only when the country-of-residence text
        // contains "400"; a null value gives false and hides them.
        viewModel.termsAccepted.value = args.profile.beneficiaryCountryOfResidence?.contains("400") == true
        // Each look-up event sets the progress indicator first: Loading shows it, and any other
        // result hides it before that result is handled.
        viewModel.lookupRegistrationEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                showProgress(it == LookUpRepository.LookUpResult.Loading)
                when (it) {
                    is LookUpRepository.LookUpResult.Success -> {
                        // A missing body or missing list leaves that spinner's options as they
                        // were rather than clearing them.
                        it.response.response?.body?.let { lookUpSpinnerResponse ->
                            lookUpSpinnerResponse.nationality?.let { baseLookups ->
                                if (baseLookups.isNotEmpty()) {
                                    // The first entry is added whatever its code. Then come the
                                    // first 275, 760 and 368 entries, if there are any, then every
                                    // sorted entry whose code is none of 275, 760, 368 or 400. For
                                    // [D(400), Y(100), C(275)] the result is [D, C, Y].
                                    // BaseLookupSortComparator orders only that last part.
                                    val cityOptions = mutableListOf<BaseLookup?>(baseLookups[0])
                                    // A code missing from the list is left out.
                                    val occupationOptions =
                                        baseLookups.filter { baseLookup -> baseLookup?.eValue == "275" }
                                    val districtOptions =
                                        baseLookups.filter { baseLookup -> baseLookup?.eValue == "760" }
                                    val areaOptions =
                                        baseLookups.filter { baseLookup -> baseLookup?.eValue == "368" }

                                    val sortedBaseLookups = baseLookups.sortedWith(
                                        BaseLookupSortComparator()
                                    )
                                    // the entries for 275, 760 and 368 follow the first entry
                                    cityOptions.addAll(occupationOptions.take(1))
                                    cityOptions.addAll(districtOptions.take(1))
                                    cityOptions.addAll(areaOptions.take(1))

                                    val filteredSortedBaseLookups =
                                        sortedBaseLookups.filter { baseLookup ->
                                            baseLookup?.eValue != "400"
                                        }
                                    cityOptions.addAll(filteredSortedBaseLookups.filter { baseLookup -> // leave out 400 and the entries already added
                                        baseLookup?.eValue != "400" && baseLookup?.eValue != "275" && baseLookup?.eValue != "760" && baseLookup?.eValue != "368"
                                    })

                                    // The nationality list ends up in occupationOptions, which
                                    // SpinnerObserver index 1 binds to
                                    // mCountryWorkAppCompatSpinner.
                                    viewModel.occupationOptions.value =
                                        cityOptions.toValueLabelPairList()
                                }
                            }
                            // socialStatus feeds jobOptions, which SpinnerObserver index 3 shows
                            // in mSocialStatusAppCompatSpinner; an empty list is ignored.
                            lookUpSpinnerResponse.socialStatus?.let { baseLookups ->
                                if (!baseLookups.isNullOrEmpty()) {
                                    viewModel.jobOptions.value = baseLookups.toValueLabelPairList()
                                }
                            }
                            // monthlyIncome feeds districtOptions, which SpinnerObserver index 2
                            // shows in mIncomeAppCompatSpinner.
                            lookUpSpinnerResponse.monthlyIncome?.let { baseLookups ->
                                if (!baseLookups.isNullOrEmpty()) {
                                    viewModel.districtOptions.value =
                                        baseLookups.toValueLabelPairList()
                                }
                            }
                            // city feeds cityOptions, which index 0 shows in both the city spinner
                            // and the disabled governorate spinner.
                            lookUpSpinnerResponse.city?.let { baseLookups ->
                                if (!baseLookups.isNullOrEmpty()) {
                                    viewModel.cityOptions.value = baseLookups.toValueLabelPairList()
                                }
                            }
                        }

                        // Runs after every Success, even when the body is missing, so validation
                        // sees whatever options were just set.
                        viewModel.validateAddress()
                    }
                    is LookUpRepository.LookUpResult.Failure -> {
                        // The retry goes through the listener built around ClickHandler, which
                        // gives it this fragment.
                        mapPayError(
                            clickEvent = ProfileBeneficiaryInformationStepFourClickListener(ClickHandler(this@ProfileBeneficiaryInformationStepFourFragment)),
                            mapPayError = it.throwable
                        )
                    }
                }
            }

        })
        // Each observer gets the current value once the view lifecycle starts, so options already
        // held in the view model fill the spinners without a new look-up.
        viewModel.cityOptions.observe(viewLifecycleOwner, SpinnerObserver(
            view = view, index = 0, fragment = this@ProfileBeneficiaryInformationStepFourFragment))
        viewModel.occupationOptions.observe(viewLifecycleOwner, SpinnerObserver(
            view = view, index = 1, fragment = this@ProfileBeneficiaryInformationStepFourFragment))
        // useOtherAddress shows or hides the governorate spinner and its label (index 1).
        // hasIdentity at index 2 also sets those two views, so whichever value arrives later
        // decides.
        viewModel.useOtherAddress.observe(viewLifecycleOwner, VisibilityObserver(
            view = view, index = 1))
        // Built inline rather than through SpinnerObserver. The adapter shows each item's
        // toString(), and yesNoIndex is applied after the adapter is set so that the position
        // refers to the new list.
        viewModel.yesNoOptions.observe(viewLifecycleOwner, {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                R.id.mSpinnerTextView,
                it
            )
            view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner).adapter = adapter

            viewModel.yesNoIndex.value?.let { yesNoIndex ->
                (view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner)).setSelection(
                    yesNoIndex
                )
            }
        })
        viewModel.districtOptions.observe(viewLifecycleOwner, SpinnerObserver(
            view = view, index = 2, fragment = this@ProfileBeneficiaryInformationStepFourFragment))
        viewModel.jobOptions.observe(viewLifecycleOwner, SpinnerObserver(
            view = view, index = 3, fragment = this@ProfileBeneficiaryInformationStepFourFragment))

        // Each spinner gets a listener built from the view model. The import aliases differ from
        // the class names; for example, CountryWorkSelectedListener is ProfileCitySelectListener.
        view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).onItemSelectedListener =
            CountryWorkSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner).onItemSelectedListener =
            BankAccountSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mIncomeAppCompatSpinner).onItemSelectedListener =
            IncomeSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mSocialStatusAppCompatSpinner).onItemSelectedListener =
            SocialStatusSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).onItemSelectedListener =
            CitySelectedListener(viewModel)

        viewModel.hasIdentity.observe(viewLifecycleOwner, VisibilityObserver(
            view = view,
            index = 2
        ))
        viewModel.termsAccepted.observe(viewLifecycleOwner, VisibilityObserver(
            view = view, index = 3
        ))
        // Moves only the governorate spinner; the city spinner takes districtIndex from
        // SpinnerObserver index 0 when its options arrive. A null index is ignored.
        viewModel.districtIndex.observe(viewLifecycleOwner, {
            it?.let { districtIndex ->
                view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner)
                    .setSelection(viewModel.districtIndex.value ?: 0)
            }
        })
        // Each watcher copies the whole text into the view model after every edit;
        // beforeTextChanged and onTextChanged do nothing.
        view.findViewById<TextInputEditText>(R.id.mEmailTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.emailAddress.value = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

            })
        view.findViewById<TextInputEditText>(R.id.mStreetTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.addressLine.value = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

            })
        // The building field's text is stored in phoneCode.
        view.findViewById<TextInputEditText>(R.id.mBuildingTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.phoneCode.value = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

            })

        // Only the work-place field re-runs validateAddress on each edit; the other three fields
        // just store their text.
        view.findViewById<TextInputEditText>(R.id.mWorkPlaceTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.occupationDetail.value = s.toString()
                    viewModel.validateAddress()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

            })
        // saveEnabled enables or disables the Next button (index 0) rather than hiding it.
        viewModel.saveEnabled.observe(viewLifecycleOwner, VisibilityObserver(
            view = view, index = 0))

        view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).apply {
            // The subscription is added to viewDisposables, so it is tied to the view's lifetime
            // and is cleared when the view is destroyed.
            clicks().subscribe {
                // A null or empty email passes; otherwise the trimmed text must satisfy
                // isValidEmail. The trim applies only to this check, and emailAddress keeps the
                // text as typed.
                if (viewModel.emailAddress.value.isNullOrEmpty() || viewModel.emailAddress.value.toString().trim().isValidEmail()) {
                    viewModel.updateProfile()
                } else {
                    // Invalid input only shows a dialog with NoOpClickListener.INSTANCE as its
                    // listener, and no update is sent.
                    showAlertDialog(
                        clickEvent = InvalidEmailDialogListener,
                        message = getString(R.string.invalid_email)
                    )
                }

            }.addTo(viewDisposables)
        }


        // Follows the same pattern as the look-up events: the progress indicator for Loading, then
        // a success message or an error.
        viewModel.updateProfileEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                showProgress(it == ProfileRepository.UpdateProfileResult.Loading)
                when (it) {
                    is ProfileRepository.UpdateProfileResult.Success -> {
                        // DebugFlags.enabled is switched off only on a successful update, before
                        // the message is shown.
                        DebugFlags.enabled = false
                        // The message is eDesc, or empty when any part of the header chain is
                        // null, passed through getSuccessMessage together with aDesc; the listener
                        // holding NavigateHandler handles the response to it.
                        showSuccessResponse(ProfileBeneficiaryNavigateClickListener(NavigateHandler(this@ProfileBeneficiaryInformationStepFourFragment)), it.response.apiResponse?.header?.result?.eDesc.orEmpty()
                            .getSuccessMessage(it.response.apiResponse?.header?.result?.aDesc)
                        )
                    }
                    is ProfileRepository.UpdateProfileResult.Failure -> {
                        // Uses the same NoOpClickListener.INSTANCE object as the invalid-email
                        // dialog, under a different alias.
                        mapPayError(
                            clickEvent = UpdateProfileErrorListener,
                            mapPayError = it.throwable
                        )
                    }
                }
            }
        })


    }

    override fun onDestroyView() {
        // Disposes the click subscription before the view goes, so a click can no longer reach
        // updateProfile; the LiveData observers detach by themselves through viewLifecycleOwner.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** Holds this fragment for ProfileBeneficiaryInformationStepFourClickListener, which loads the look-ups again. */
    class ClickHandler(@JvmField val fragment: ProfileBeneficiaryInformationStepFourFragment)

    /** Holds this fragment for ProfileBeneficiaryNavigateClickListener, which leaves the steps after the update. */
    class NavigateHandler(@JvmField val fragment: ProfileBeneficiaryInformationStepFourFragment)

    companion object {
        /**
         * Exposes getViewModel as a static method for Java callers; it returns the lateinit field,
         * so calling it before onCreate throws.
         */
        @JvmStatic
        fun getViewModel(fragment: ProfileBeneficiaryInformationStepFourFragment) = fragment.viewModel
    }
}
