/*
 * Runs the second of two steps for editing a profile's secondary details: an individual ID field,
 * four spinners fed from view-model lists, and a checkbox that turns the form on or off. The
 * profile from the navigation arguments seeds the field, the checkbox and the spinner selections.
 * Checkbox and text changes are written to RegistrationViewModel2 and followed by
 * updateSelectionState, whose submitEnabled result drives the Next button. Look-up results fill
 * the income and social-status lists, and Next sends the profile through submitProfile, whose
 * outcome comes back on profileUpdateEvent. The view model must exist, from onCreate, before
 * onViewCreated reads it.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.lookup.LookUpRepository
import app.registration.viewmodel.SearchYesNoSelectListener as BankAccountSelectedListener
import app.registration.viewmodel.SearchEmployerSelectListener as IncomeSelectedListener
import app.registration.viewmodel.RegistrationViewModel2
import app.registration.viewmodel.SearchJobSelectListener as SocialStatusSelectedListener
import app.registration.viewmodel.SearchFlagListener as UnhcrSelectedListener
import app.profile.remote.ProfileRepository
import app.myprofile.ui.listeners.ProfileSecondaryInfoStepTowClickListener
import app.myprofile.ui.listeners.ProfileSecondaryInfoStepTowFragmentArgs
import io.reactivex.rxkotlin.addTo as bind
import com.jakewharton.rxbinding3.view.clicks
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.throttle
import app.util.ViewUtils
import unnamed.ProfileStepTwoClickListener

class ProfileSecondaryInfoStepTowFragment : AbstractBaseFragment() {
    /**
     * Read from the fragment's arguments by the navArgs delegate. The profile inside is nullable,
     * and the seeding in onViewCreated is skipped when it is null.
     */
    val navArgs :ProfileSecondaryInfoStepTowFragmentArgs by navArgs()
    lateinit var viewModel: RegistrationViewModel2
    /**
     * Holds the Rx click subscriptions. onDestroyView calls clear rather than dispose, so the same
     * container can take new subscriptions when the view is created again.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var numberOfStepTextView: TextView
    lateinit var stepProgressBar: CircularProgressBar
    /**
     * Becomes true only when the incoming profile has a non-empty socialStatus. It sets the
     * checkbox's start state, decides whether showEmployer is seeded, and decides whether spinner
     * entries are matched against the profile.
     */
    var hasIndividualId = false
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val menuStepProgressBar = menu.findItem(R.id.stepMenuProgress)
        val view = menuStepProgressBar.actionView
        // These views come from the menu item's action layout, so the lateinit fields are set only
        // once the options menu is built; reading them earlier throws.
        numberOfStepTextView = view.findViewById(R.id.mNumberOfStepTextView)
        stepProgressBar = view.findViewById(R.id.mProgressStep)
        numberOfStepTextView.text = getString(R.string.tow_of_tow)
        stepProgressBar.apply {
            // Maximum and progress are both 2, so the ring shows full, in step with the two-of-two
            // label.
            maximum = 2.0f
            progress = 2.0f
        }

        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_secondary_info_step_tow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      // The ID goes straight into viewModel.username because the TextWatcher that normally writes
      // it is attached further down, so setting the text here does not reach the view model.
      navArgs.profile?.let {
            if(navArgs.profile?.secondaryIndividualId != null){
                view.findViewById<TextInputEditText>(R.id.mIndividualIDTextInputEditText).setText(navArgs.profile?.secondaryIndividualId)
                viewModel.username.value = navArgs.profile?.secondaryIndividualId.toString()
            }
          // For example, a null or empty socialStatus leaves the box unchecked and showForm false.
          // The checkbox is set before its listener is attached, which is why showForm is written
          // directly as well.
          hasIndividualId = !navArgs.profile?.socialStatus.isNullOrEmpty()
          view.findViewById<AppCompatCheckBox>(R.id.mInfoCheckAppCompatCheckedTextView).isChecked = hasIndividualId
          viewModel.showForm.value = hasIndividualId
      }
        // The progress indicator shows only while the result is Loading. A Failure goes to
        // mapPayError with a listener that wraps this fragment.
        viewModel.registrationEvent.observe(viewLifecycleOwner,  object : Observer<LookUpRepository.LookUpResult>{
            override fun onChanged(lookUpResult: LookUpRepository.LookUpResult?) {
                lookUpResult?.let { result ->
                    showProgress(result is LookUpRepository.LookUpResult.Loading)
                    when (result) {
                        is LookUpRepository.LookUpResult.Success -> {
                            val monthlyIncome = result.response.response?.body?.monthlyIncome
                            // Comparing with false makes both a null list and an empty list skip
                            // the update, so an empty response keeps whatever list was there
                            // before.
                            if (monthlyIncome?.isNullOrEmpty() == false) viewModel.employerLookups.value = monthlyIncome.toList()
                            val socialStates = result.response.response?.body?.socialStatus
                            if (socialStates?.isNullOrEmpty() == false) viewModel.jobLookups.value = socialStates.toList()
                            // Runs after both lists may have changed, so the selection state is
                            // computed from the new lists.
                            viewModel.updateSelectionState()

                        }
                        is LookUpRepository.LookUpResult.Failure -> {
                            mapPayError(ProfileSecondaryInfoStepTowClickListener(ClickHandler(this@ProfileSecondaryInfoStepTowFragment)), result.throwable)
                        }
                        else -> {}
                    }
                }
            }
        })

        // Each time the list changes, the adapter is rebuilt. When hasIndividualId is true, the
        // index of the option whose enabled equals profile.bankAccount is stored in yesNoIndex;
        // the loop does not stop, so the last match wins. For example, a match on the second
        // option stores 1.
        viewModel.yesNoOptions.observe(viewLifecycleOwner) { options ->
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView,options)
            view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner).let{
                it.adapter =adapter
                if(hasIndividualId)  options.forEachIndexed {  index, SPOption ->
                    if(navArgs.profile?.bankAccount== SPOption?.enabled) viewModel.yesNoIndex.value =index
                }
                // The stored index is applied to the new adapter. With no match and no earlier
                // index, the spinner keeps whatever selection the adapter gives it.
                viewModel.yesNoIndex.value?.let { index -> it.setSelection(index)}
            }
        }
        // Same pattern as the bank-account spinner: profile.monthlyIncome is matched against each
        // option's code, and the hit goes into employerIndex.
        viewModel.employerLookups.observe(viewLifecycleOwner) { options ->
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView,options)
            view.findViewById<AppCompatSpinner>(R.id.mIncomeAppCompatSpinner).let{
                it.adapter =adapter
                if(hasIndividualId)  options.forEachIndexed { index, SPOption ->
                    if (navArgs.profile?.monthlyIncome== SPOption?.code) viewModel.employerIndex.value = index
                }
                viewModel.employerIndex.value?.let { index -> it.setSelection(index)}
            }
        }
        // Same pattern again: profile.socialStatus is matched against each option's code into
        // jobIndex.
        viewModel.jobLookups.observe(viewLifecycleOwner) { options ->
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView,options)
            view.findViewById<AppCompatSpinner>(R.id.mSocialStatusAppCompatSpinner).let{
                it.adapter =adapter
                if(hasIndividualId)  options.forEachIndexed {  index, SPOption ->
                    if(navArgs.profile?.socialStatus== SPOption?.code) viewModel.jobIndex.value =index
                }
                viewModel.jobIndex.value?.let { index -> it.setSelection(index)}
            }
        }
        // Same pattern again: secondaryIsUnhcrbeneficiary is matched against each option's enabled
        // into thirdYesNoIndex.
        viewModel.thirdYesNoOptions.observe(viewLifecycleOwner) { options ->
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView,options)
            view.findViewById<AppCompatSpinner>(R.id.mUNHCRAppCompatSpinner).let{
                it.adapter =adapter
                if(hasIndividualId)  options.forEachIndexed { index, SPOption ->
                    if(navArgs.profile?.secondaryIsUnhcrbeneficiary== SPOption?.enabled)
                        viewModel.thirdYesNoIndex.value =index
                }
                viewModel.thirdYesNoIndex.value?.let { index -> it.setSelection(index)}
            }
        }
        // From here on, every change of the check state is copied to showForm, and the selection
        // state is computed again.
        view.findViewById<AppCompatCheckBox>(R.id.mInfoCheckAppCompatCheckedTextView)
            .setOnCheckedChangeListener { _, b ->
                viewModel.showForm.value = b
                viewModel.updateSelectionState()
            }

  // Set before the observer below is attached. LiveData hands its current value to a new observer,
  // so the seeded visibility is applied at once.
  if(hasIndividualId){
      viewModel.showEmployer.value = !navArgs.profile?.secondaryIndividualId.isNullOrEmpty()
  }
        // A null value changes nothing. Otherwise the ID label, the field and the eye icon share
        // one visibility, and GONE also removes their space from the layout.
        viewModel.showEmployer.observe(viewLifecycleOwner) { b ->
            if (b != null) {
                viewModel.updateSelectionState()
                val visibility = if (b) View.VISIBLE else View.GONE
                view.findViewById<AppCompatTextView>(R.id.mIndividualIDCompatTextView).visibility = visibility
                view.findViewById<TextInputLayout>(R.id.mIndividualIDTextInputLayout).visibility = visibility
                view.findViewById<ImageView>(R.id.mShowIdentificationNumberImageView).visibility = visibility
            }
        }
        // Throttled so rapid taps open the document once. The subscription ends with the view.
        view.findViewById<ImageView>(R.id.mShowIdentificationNumberImageView).clicks()
            .throttle()
            .subscribe { showIdentificationDocument() }
            .bind(viewDisposables)
        // Each spinner gets a listener built on the view model. These are attached after the
        // adapters are bound in the observers above.
        view.findViewById<AppCompatSpinner>(R.id.mBankAccountAppCompatSpinner).onItemSelectedListener =
            BankAccountSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mIncomeAppCompatSpinner).onItemSelectedListener =
            IncomeSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mSocialStatusAppCompatSpinner).onItemSelectedListener =
            SocialStatusSelectedListener(viewModel)
        view.findViewById<AppCompatSpinner>(R.id.mUNHCRAppCompatSpinner).onItemSelectedListener =
            UnhcrSelectedListener(viewModel)
        // The text is trimmed before it is stored, so " 123 " becomes "123". Each edit then makes
        // the view model compute the selection state again.
        view.findViewById<TextInputEditText>(R.id.mIndividualIDTextInputEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val number = s.toString().trim()
                    viewModel.username.value = number.trim()
                    viewModel.updateSelectionState()
                }
            })

        // The Next button follows submitEnabled. A null value leaves the button as it is.
        viewModel.submitEnabled.observe(viewLifecycleOwner) { isEnabled ->
            isEnabled?.let {
                view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).isEnabled = it
            }
        }
        // On Success, a message is built with ViewUtils.localized from the header's eDesc and
        // aDesc and shown with a listener coded 0. On Failure, the error is mapped with a listener
        // coded 1, and both listeners wrap this fragment.
        viewModel.profileUpdateEvent.observe(viewLifecycleOwner,  object : Observer<ProfileRepository.UpdateProfileResult>{
            override fun onChanged(updateResult: ProfileRepository.UpdateProfileResult?) {
                updateResult?.let { result ->
                    showProgress(result is ProfileRepository.UpdateProfileResult.Loading)
                    when (result) {
                        is ProfileRepository.UpdateProfileResult.Success -> {
                            val desc = result.response.response?.header?.result?.eDesc
                            val desc2 = result.response.response?.header?.result?.aDesc
                            showSuccessResponse(ProfileStepTwoClickListener(0, StateObserver(this@ProfileSecondaryInfoStepTowFragment)), ViewUtils.localized(desc.toString(), desc2))
                        }
                        is ProfileRepository.UpdateProfileResult.Failure -> mapPayError(ProfileStepTwoClickListener(
                            1, StateObserver(this@ProfileSecondaryInfoStepTowFragment)), result.throwable)
                        else -> { }
                    }
                }
            }
        })

        // Each click sends the argument profile to submitProfile. The result comes back through
        // the profileUpdateEvent observer above.
        view.findViewById<AppCompatButton>(R.id.mNextAppCompatButton).clicks()
            .subscribe{
                viewModel.submitProfile(navArgs.profile!!)
            }.bind(viewDisposables)

    }

    /**
     * setHasOptionsMenu is what makes onCreateOptionsMenu run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to this fragment, so the view model outlives view re-creation, and onViewCreated
        // can rely on it being set.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel2::class.java)

    }

    /**
     * Stops the click streams tied to the destroyed view, so the old buttons no longer call into
     * the view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
    }

    /** The profile the screen was opened with, for ProfileStepTwoClickListener, which sends it again. */
    fun getArgs() = navArgs

    /** The screen whose look-ups ProfileSecondaryInfoStepTowClickListener loads again. */
    class ClickHandler(@JvmField val fragment: ProfileSecondaryInfoStepTowFragment)

    /** The screen that ProfileStepTwoClickListener acts on, as this$0. */
    class StateObserver(@JvmField val `this$0`: ProfileSecondaryInfoStepTowFragment)

    companion object {
        /** The screen's view model, for the listeners that act on it. */
        @JvmStatic
        fun getViewModel(fragment: ProfileSecondaryInfoStepTowFragment) = fragment.viewModel
    }
}
