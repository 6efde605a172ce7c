/*
 * Collects the beneficiary's mobile number and four name fields on step one of four. Each edit is
 * stored trimmed in a screen-scoped RegistrationViewModel and revalidated, and saveEnabled decides
 * whether Next can be pressed. Next rejects the profile's own number and otherwise asks the view
 * model to validate the number with the server. mobileValidationEvent then drives the screen:
 * Loading shows progress, Success copies the fields into the profile and moves to step two, and
 * Failure goes to mapPayError. onCreate must seed viewModel.profile from the navigation arguments
 * before any of these view callbacks read it.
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks

import app.ResourceIds
import app.common.live.DebugFlags
import app.network.rx2.ValidateMobileApi
import app.registration.viewmodel.RegistrationViewModel
import app.myprofile.ui.listeners.ActionNavToProfileBeneficiaryInformationStepTowFragment
import app.myprofile.ui.listeners.BeneficiaryInformationFragmentArgs
import app.myprofile.ui.listeners.BeneficiaryStepOneClickListener

import io.reactivex.rxkotlin.addTo as bindTo

class ProfileBeneficiaryInformationStepOneFragment : AbstractBaseFragment() {

    /**
     * Both step-indicator views are set only in onCreateOptionsMenu and are read nowhere else.
     */
    private lateinit var numberOfStep: TextView
    private lateinit var stepProgressBar: CircularProgressBar
    /**
     * Scoped to this fragment by ViewModelProvider(this), so the entered values are not shared
     * with the other steps; the profile travels between steps through navigation arguments
     * instead.
     */
    private lateinit var viewModel: RegistrationViewModel
    private val navArgs by navArgs<BeneficiaryInformationFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // This runs on every onCreate, so the profile from the arguments replaces any value the
        // view model already holds.
        viewModel.profile.value = navArgs.profile
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated through the activity's inflater, not the one passed in, and it
        // supplies the action view that holds the step indicator.
        activity?.menuInflater?.inflate(R.menu.registrion_menu, menu)
        val stepMenuProgress = menu.findItem(R.id.stepMenuProgress)
        val actionView = stepMenuProgress.actionView
        numberOfStep =
            actionView.findViewById<View>(R.id.mNumberOfStepTextView) as TextView
        stepProgressBar = actionView.findViewById<View>(R.id.mProgressStep) as CircularProgressBar
        // Shows step 1 of 4: with a maximum of 4.0 and progress of 1.0, a quarter of the ring is
        // filled.
        numberOfStep.text = getString(R.string.one_of_four)
        stepProgressBar.maximum = 4.0f
        stepProgressBar.setProgress(1.0f)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_beneficiary_information_step_one, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugFlags.enabled = true
        // Each watcher acts only in afterTextChanged: it stores the trimmed text, so " 0791 " is
        // kept as "0791", then calls validateNameFields so that saveEnabled follows every edit.
        view.findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.mobileNumber.value = editable.toString().trim()
                    viewModel.validateNameFields()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        view.findViewById<TextInputEditText>(ResourceIds.mFirstNameTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.firstNameAr.value = editable.toString().trim()
                    viewModel.validateNameFields()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        view.findViewById<TextInputEditText>(ResourceIds.mSecondNameTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.middleNameAr.value = editable.toString().trim()
                    viewModel.validateNameFields()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        view.findViewById<TextInputEditText>(ResourceIds.mThirdNameTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.familyNameAr.value = editable.toString().trim()
                    viewModel.validateNameFields()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        // This field writes fullNameEn, which the Success branch copies into beneficiaryLastName.
        view.findViewById<TextInputEditText>(ResourceIds.mLastNameTextInputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.fullNameEn.value = editable.toString().trim()
                    viewModel.validateNameFields()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        // The observer is tied to viewLifecycleOwner, so button updates stop when the view is
        // destroyed.
        viewModel.saveEnabled.observe(viewLifecycleOwner, {
            view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton).isEnabled = it
        })
        // The click subscription is added to the view model's disposables, so it lasts as long as
        // those disposables do, not as long as the view.
        view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton).clicks().subscribe {
            // The beneficiary may not use the profile's own mobile number
            if (viewModel.profile.value?.mobileNumber!! == viewModel.mobileNumber.value) {
                val errorText =
                    getString(R.string.the_phone_number_used_for_basic_registration_information_cannot_be_used)
                showAlertDialog(
                    NoOpClickListener,
                    errorText
                )
            } else {
                // A null number is sent as an empty string.
                viewModel.validateMobile(viewModel.mobileNumber.value ?: "")
            }
        }.bindTo(viewModel.disposables)

        viewModel.mobileValidationEvent.observe(viewLifecycleOwner, object :
            Observer<ValidateMobileApi.ValidateMobileResult> {
            override fun onChanged(data: ValidateMobileApi.ValidateMobileResult?) {
                if (data != null) {

                    // Progress is shown only while the result is Loading, and any later result
                    // hides it.
                    showProgress(data == ValidateMobileApi.ValidateMobileResult.Loading)
                    when (data) {
                        is ValidateMobileApi.ValidateMobileResult.Success -> {

                            // The profile is filled only after the server accepts the number, so
                            // step two gets the values the view model holds when Success arrives.
                            viewModel.profile.value?.beneficiaryFirstName =
                                viewModel.firstNameAr.value
                            viewModel.profile.value?.beneficiaryMidName =
                                viewModel.middleNameAr.value
                            viewModel.profile.value?.beneficiaryThirdName =
                                viewModel.familyNameAr.value
                            viewModel.profile.value?.beneficiaryLastName =
                                viewModel.fullNameEn.value
                            viewModel.profile.value?.beneficiaryMobileNumber =
                                viewModel.mobileNumber.value

                            // The updated profile goes to step two as a navigation argument.
                            val action =
                                ActionNavToProfileBeneficiaryInformationStepTowFragment(
                                    viewModel.profile.value!!
                                )
                            findNavController().navigate(action)
                        }
                        is ValidateMobileApi.ValidateMobileResult.Failure -> {
                            // The listener wraps a NextHandler so that the error dialog can reach
                            // this fragment again.
                            mapPayError(BeneficiaryStepOneClickListener(
                                NextHandler(this@ProfileBeneficiaryInformationStepOneFragment)
                            ), data.throwable)
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Holds this fragment for BeneficiaryStepOneClickListener, which retries the mobile check. */
    class NextHandler(@JvmField val fragment: ProfileBeneficiaryInformationStepOneFragment)

    companion object {
        /**
         * Gives static Java access to the private viewModel property.
         */
        @JvmStatic
        fun getViewModel(fragment: ProfileBeneficiaryInformationStepOneFragment) = fragment.viewModel
    }
}
