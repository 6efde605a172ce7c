/*
 * A registration screen, the second of two steps, that collects a bank-account answer, monthly
 * income, social status, a further yes/no answer and an optional identification number, then
 * writes them into the profile received as a navigation argument. The profile is put into
 * RegistrationViewModel2 in onCreate, before any view exists. onViewCreated then observes the view
 * model's lookup result and option lists to fill four spinners. It gives each spinner a listener
 * built on the view model, and sends check box and text changes to the view model, calling
 * updateSelectionState so submitEnabled can change. Click subscriptions go into viewDisposables
 * and are cleared in onDestroyView. The Next click copies the current selections into the profile
 * and navigates with it.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lookup.LookUpRepository
import app.registration.navigation.NavToCreatePasswordAndPinSecondDirections
import app.registration.navigation.RegistrationStepOneArgs
import app.registration.navigation.RegistrationStepTwoNextClickListener
import app.registration.viewmodel.SearchYesNoSelectListener as BankAccountSelectedListener
import app.registration.viewmodel.SearchEmployerSelectListener as IncomeSelectedListener
import app.registration.viewmodel.RegistrationViewModel2
import app.registration.viewmodel.SearchJobSelectListener as SocialStatusSelectedListener
import app.registration.viewmodel.SearchFlagListener as UnhcrSelectedListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.view.clicks
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.budiyev.android.circularprogressbar.CircularProgressBar
import kotlinx.android.synthetic.main.fragment_registration_secondary_info_step_tow.view.*
import app.util.throttleClicks
import app.util.toBaseLookups

class RegistrationSecondaryInfoStepTowFragment : AbstractBaseFragment() {
    /**
     * registerCustProfile from these arguments becomes the profile that the Next handler fills in
     * and passes on.
     */
    private val args by navArgs<RegistrationStepOneArgs>()
    /**
     * Scoped to this fragment through ViewModelProvider(this), so a re-created view finds the same
     * lists, indexes and profile.
     */
    private lateinit var viewModel: RegistrationViewModel2
    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar
    /**
     * Holds the identification-icon and Next click subscriptions for the current view only.
     */
    private val viewDisposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel2::class.java)
        // Seeded here because the Next handler later dereferences profileForSend with !!.
        viewModel.profileForSend.value = args.registerCustProfile
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val menuItem: MenuItem = menu.findItem(R.id.stepMenuProgress)
        val actionView = menuItem.actionView
        // The step counter and progress ring live inside the action view of stepMenuProgress, so
        // they are looked up from that view rather than the fragment layout.
        numberOfStep = actionView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = actionView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar
        numberOfStep.text = getString(R.string.tow_of_tow)
        // Maximum and progress are both 2, so the ring is drawn full for the last of two steps.
        stepProgressBar.setMaximum(2F)
        stepProgressBar.setProgress(2F)

        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_registration_secondary_info_step_tow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any non-null lookup result updates the progress state. Success may refill the income and
        // social-status lists, and Failure goes to mapPayError with a
        // RegistrationStepTwoNextClickListener wrapped around this fragment.
        viewModel.registrationEvent.observe(viewLifecycleOwner, object : Observer<LookUpRepository.LookUpResult?> {
            override fun onChanged(t: LookUpRepository.LookUpResult?) {
                if (t != null) {
                    // Only Loading passes true, so both Success and Failure hide the progress
                    // indicator.
                    showProgress(t == LookUpRepository.LookUpResult.Loading)
                    if (t is LookUpRepository.LookUpResult.Success) {
                        // Only non-empty lookup lists replace the spinner contents
                        val body = t.response.response?.body
                        // Monthly income goes into employerLookups, which backs the income
                        // spinner, and social status goes into jobLookups, which backs the
                        // social-status spinner.
                        val monthlyIncome = body?.monthlyIncome
                        if (monthlyIncome != null && monthlyIncome.isNotEmpty()) {
                            viewModel.employerLookups.setValue(monthlyIncome.toBaseLookups())
                        }
                        val socialStatus = body?.socialStatus
                        if (socialStatus != null && socialStatus.isNotEmpty()) {
                            viewModel.jobLookups.setValue(socialStatus.toBaseLookups())
                        }
                    } else if (t is LookUpRepository.LookUpResult.Failure) {
                        mapPayError(RegistrationStepTwoNextClickListener(NextClickSetup(this@RegistrationSecondaryInfoStepTowFragment)), t.throwable)
                    }
                }
            }
        })
        // Each new list replaces the adapter, which resets the spinner. The stored index is
        // applied again, so for example a yesNoIndex of 1 reselects the second item after a
        // refresh.
        viewModel.yesNoOptions.observe(viewLifecycleOwner, Observer { objects ->
            val arrayAdapter = ArrayAdapter(requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    objects)
            val spinner = view.mBankAccountAppCompatSpinner
            spinner.adapter = arrayAdapter
            if (viewModel.yesNoIndex.value != null) {
                spinner.setSelection(viewModel.yesNoIndex.value ?: 0)
            }
        })

        // Same rebuild-and-reselect pattern for the income spinner, using employerIndex.
        viewModel.employerLookups.observe(viewLifecycleOwner, Observer { objects ->
            val arrayAdapter = ArrayAdapter(requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    objects)
            val spinner = view.mIncomeAppCompatSpinner
            spinner.adapter = arrayAdapter
            if (viewModel.employerIndex.value != null) {
                spinner.setSelection(viewModel.employerIndex.value ?: 0)
            }
        })

        // Same pattern for the social-status spinner, using jobIndex.
        viewModel.jobLookups.observe(viewLifecycleOwner, Observer { objects ->
            val arrayAdapter = ArrayAdapter(requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    objects)
            val spinner = view.mSocialStatusAppCompatSpinner
            spinner.adapter = arrayAdapter
            if (viewModel.jobIndex.value != null) {
                spinner.setSelection(viewModel.jobIndex.value ?: 0)
            }
        })
        // Same pattern for the UNHCR spinner, using thirdYesNoIndex.
        viewModel.thirdYesNoOptions.observe(viewLifecycleOwner, Observer { objects ->
            val arrayAdapter = ArrayAdapter(requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    objects)
            val spinner = view.mUNHCRAppCompatSpinner
            spinner.adapter = arrayAdapter
            if (viewModel.thirdYesNoIndex.value != null) {
                spinner.setSelection(viewModel.thirdYesNoIndex.value ?: 0)
            }
        })
        // Repeated taps are throttled. The subscription is held until the view is destroyed.
        view.mShowIdentificationNumberImageView.clicks().throttleClicks()
                .subscribe {
                    showIdentificationDocument()
                }
                .addTo(viewDisposables)

        // Each toggle stores the checked state in showForm and recomputes the selection state,
        // which can change submitEnabled.
        view.mInfoCheckAppCompatCheckedTextView.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                viewModel.showForm.value = isChecked
                viewModel.updateSelectionState()
            }
        })

        // One flag controls the identification label, input and icon together. GONE removes them
        // from the layout rather than just hiding them, and the selection state is recomputed
        // before visibility changes.
        viewModel.showEmployer.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t != null) {
                    viewModel.updateSelectionState()
                    val visibility = if (t == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    view.mIndividualIDCompatTextView.visibility = visibility
                    view.mIndividualIDTextInputLayout.visibility = visibility
                    view.mShowIdentificationNumberImageView.visibility = visibility
                }

            }
        })
        // Each spinner gets a listener constructed on the shared view model; the adapters
        // themselves come from the observers above.
        view.mBankAccountAppCompatSpinner.onItemSelectedListener = BankAccountSelectedListener(viewModel)
        view.mIncomeAppCompatSpinner.onItemSelectedListener = IncomeSelectedListener(viewModel)
        view.mSocialStatusAppCompatSpinner.onItemSelectedListener = SocialStatusSelectedListener(viewModel)
        view.mUNHCRAppCompatSpinner.onItemSelectedListener = UnhcrSelectedListener(viewModel)

        // Only afterTextChanged does any work. It stores the trimmed text, so "  123 " is stored
        // as "123", and then recomputes the selection state.
        view.mIndividualIDTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.username.value =
                        s.toString().trim()
                viewModel.updateSelectionState()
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

        // The Next button follows submitEnabled, and a null value leaves the button's current
        // state unchanged.
        viewModel.submitEnabled.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t != null) {
                    view.mNextAppCompatButton.isEnabled = t

                }

            }
        })

        // Marks the profile verified and copies the ID text and the four selections into it. A
        // missing index falls back to 0, the first item, and a missing list leaves the field null.
        // For example, jobIndex null with jobLookups [A, B] stores A's code, and a null username
        // is stored as an empty string.
        view.mNextAppCompatButton.clicks().throttleClicks()
                .subscribe {
                    viewModel.profileForSend.value?.isVerified = true
                    viewModel.profileForSend.value?.secondaryIndividualId = viewModel.username.value ?: ""
                    viewModel.profileForSend.value?.secondaryIsUnhcrbeneficiary = viewModel.thirdYesNoOptions.value?.get(viewModel.thirdYesNoIndex.value ?: 0)?.enabled
                    viewModel.profileForSend.value?.bankAccount = viewModel.yesNoOptions.value?.get(viewModel.yesNoIndex.value ?: 0)?.enabled
                    viewModel.profileForSend.value?.monthlyIncome = viewModel.employerLookups.value?.get(viewModel.employerIndex.value ?: 0)?.code
                    viewModel.profileForSend.value?.socialStatus = viewModel.jobLookups.value?.get(viewModel.jobIndex.value ?: 0)?.code
                    // Throws if profileForSend is null; onCreate sets it from the navigation
                    // arguments.
                    val profile = viewModel.profileForSend.value!!
                    val action = NavToCreatePasswordAndPinSecondDirections(profile)
                    findNavController().navigate(action)
                }
                .addTo(viewDisposables)
    }


    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so a re-created view can add
        // its new subscriptions in onViewCreated.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The screen that the look-up retry (RegistrationStepTwoNextClickListener) acts on. */
    class NextClickSetup(@JvmField val fragment: RegistrationSecondaryInfoStepTowFragment)

    /**
     * Exposes the private viewModel of a given fragment instance to code outside this class.
     */
    companion object {
        /**
         * Lets Java callers use getViewModel as a static method on the fragment class.
         */
        @JvmStatic
        fun getViewModel(fragment: RegistrationSecondaryInfoStepTowFragment): RegistrationViewModel2 = fragment.viewModel
    }
}
