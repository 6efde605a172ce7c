/*
 * Collects the beneficiary's three Arabic name parts, the field stored as fullNameEn and a mobile
 * number for step one of four, then passes them to the next registration step. Each text field
 * writes its trimmed text into a matching LiveData on RegistrationViewModel and reruns
 * validateNameFields, and the resulting saveEnabled value switches the Next button on or off.
 * Pressing Next either shows an alert when the typed number matches the profile's own mobile
 * number, or asks the view model to validate it. The mobileValidationEvent results then drive the
 * progress indicator, navigation on success, and mapPayError on failure.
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
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.fragment_beneficiary_information_step_one.view.*
import app.network.rx2.ValidateMobileApi
import app.registration.navigation.BeneficiaryStepOneArgs
import app.registration.navigation.BeneficiaryStepOneClickListener
import app.registration.navigation.NavToBeneficiaryInformationStepTowFragment
import app.registration.navigation.NoOpListener
import app.registration.viewmodel.RegistrationViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo as bind

class BeneficiaryInformationStepOneFragment : AbstractBaseFragment() {
    /**
     * Carries registerCustProfile, which onCreate places into the view model as profileForSend.
     */
    val navArgs: BeneficiaryStepOneArgs by navArgs()
    lateinit var stepProgressBar: CircularProgressBar
    lateinit var numberOfStep: TextView
    /**
     * Only the Next-button click subscription is added here. clear() is used rather than
     * dispose(), so the same container can take a new subscription when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment and outlives view
     * recreation. It is lateinit and only usable once onCreate has run.
     */
    internal lateinit var viewModel: RegistrationViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked, and the step indicator in the
        // menu would not appear.
        setHasOptionsMenu(true)

        viewModel = ViewModelProvider(this)
                .get(RegistrationViewModel::class.java)
        // The same profile object is later filled in place on a successful check and forwarded to
        // the next step.
        viewModel.profileForSend.value = navArgs.registerCustProfile
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        // The step indicator is the action view of the stepMenuProgress item, not a view in this
        // fragment's layout.
        val menuItem = menu.findItem(R.id.stepMenuProgress)
        val rootView = menuItem.actionView

        numberOfStep = rootView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = rootView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar

        numberOfStep.text = getString(R.string.one_of_four)
        // With a maximum of 4 and a progress of 1, the ring shows one quarter, matching the "one
        // of four" text.
        stepProgressBar.maximum=4.0f
        stepProgressBar.setProgress(1.0f)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beneficiary_information_step_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All five watchers follow one pattern: afterTextChanged stores the trimmed text, so "
        // 0790 " is stored as "0790", and then revalidates. The other two callbacks are
        // intentionally empty.
        view.mMobileNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.mobileNumber.value = editable.toString().trim()
                viewModel.validateNameFields()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mFirstNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.firstNameAr.value = editable.toString().trim()
                viewModel.validateNameFields()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mSecondNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.midNameAr.value = editable.toString().trim()
                viewModel.validateNameFields()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.mThirdNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.familyNameAr.value = editable.toString().trim()
                viewModel.validateNameFields()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // This field feeds fullNameEn, which is later copied into beneficiaryLastName.
        view.mLastNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.fullNameEn.value = editable.toString().trim()
                viewModel.validateNameFields()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the view model lives on.
        viewModel.saveEnabled.observe(viewLifecycleOwner, Observer {
            view.mNextAppCompatButton.isEnabled = it
        })

        // The subscription is held by viewDisposables and cleared with the view.
        view.mNextAppCompatButton.clicks().subscribe {
            // If the typed number equals the profile's mobileNumber, only the alert is shown and
            // no validation request is made. Otherwise validateMobile runs, receiving "" when no
            // number has been entered.
            if (viewModel.profileForSend.value?.mobileNumber!! == viewModel.mobileNumber.value ) showAlertDialog(
                    NoOpListener.instance,
                    getString(R.string.the_phone_number_used_for_basic_registration_information_cannot_be_used))
            else  viewModel.validateMobile(viewModel.mobileNumber.value?:"")
        }.bind(viewDisposables)

        viewModel.mobileValidationEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.let {

                // The progress indicator is shown only while the result is Loading. Any Success or
                // Failure hides it.
                showProgress(it == ValidateMobileApi.ValidateMobileResult.Loading)
                when (it) {
                    is ValidateMobileApi.ValidateMobileResult.Success -> {
                        // Field mapping: firstNameAr, midNameAr, familyNameAr and fullNameEn
                        // become the first, middle, third and last beneficiary names, and
                        // mobileNumber becomes the beneficiary mobile number.
                        viewModel.profileForSend.value?.beneficiaryFirstName=viewModel.firstNameAr.value
                        viewModel.profileForSend.value?.beneficiaryMidName=viewModel.midNameAr.value
                        viewModel.profileForSend.value?.beneficiaryThirdName=viewModel.familyNameAr.value
                        viewModel.profileForSend.value?.beneficiaryLastName=viewModel.fullNameEn.value
                        viewModel.profileForSend.value?.beneficiaryMobileNumber=viewModel.mobileNumber.value
                        // The filled profile is the argument of the step-two destination.
                        val action = NavToBeneficiaryInformationStepTowFragment(viewModel.profileForSend.value!!)
                        findNavController().navigate(action)
                    }
                    is ValidateMobileApi.ValidateMobileResult.Failure -> mapPayError(BeneficiaryStepOneClickListener(ValidateMobileHandler(this@BeneficiaryInformationStepOneFragment)), it.throwable)
                }
            }
        })
    }

    override fun onDestroyView() {
        // Clearing happens before super, while the view still exists.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The screen that the mobile check's retry (BeneficiaryStepOneClickListener) acts on. */
    class ValidateMobileHandler(@JvmField val fragment: BeneficiaryInformationStepOneFragment)

    companion object {
        @JvmStatic
        fun getViewModel(fragment: BeneficiaryInformationStepOneFragment): RegistrationViewModel = fragment.viewModel
    }
}
