/*
 * Runs the first registration step by wiring the fragment's view model to the nationality and ID
 * type spinners, the ID and mobile fields and the next button. A lookup result fills the
 * nationality and ID type lists, and observers turn those lists into spinner adapters. Each edit
 * to either field reruns checkMobileAndIdNumber, whose isIdentityValid result enables the next
 * button. A click then starts a chain of view model events: validateMobileNumber, then on success
 * sendNewToken with both field values, then on success navigation to the OTP step. The view model
 * is set in onCreate and must exist before onViewCreated and the helper observers read it.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ResourceIds
import app.auth.token.ResendTokenRepository
import app.network.rx2.LookUpApi
import app.network.rx2.ValidateMobileApi
import app.registration.navigation.ActionToOtp
import app.registration.navigation.LookupLabelComparator
import app.registration.navigation.RegistrationStepOneMobileClickListener
import app.registration.navigation.RegistrationStepOneNextClickListener
import app.registration.navigation.RegistrationStepOneValidateClickListener
import app.registration.viewmodel.DependentIdTypeListener as DependentIdTypeListenerX
import app.registration.viewmodel.LookupSpinnerListener
import app.registration.viewmodel.RegistrationViewModel3
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.google.android.material.textfield.TextInputEditText

class RegistrationStepOneFragment : AbstractBaseFragment() {

    private lateinit var viewModel: RegistrationViewModel3

    /**
     * Gives the observer classes access to the private view model. It throws if called before
     * onCreate has set the lateinit field.
     */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: RegistrationStepOneFragment): RegistrationViewModel3 =
            fragment.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registration_step_one, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewModel.lookUpRegistrationSpinnerLiveEvent.observe(
            viewLifecycleOwner,
            object : Observer<LookUpApi.Result> {
                override fun onChanged(t: LookUpApi.Result?) {
                    t?.let {
                        // showProgress gets true only while the result is Loading, so any other
                        // result hides the progress.
                        showProgress(it == LookUpApi.Result.Loading)
                        when (it) {
                            is LookUpApi.Result.Success -> {

                                val nationality =
                                    it.response.response?.body?.nationality

                                // A null or empty nationality list leaves nationalityList as it
                                // was.
                                if (nationality != null && nationality.isNotEmpty()) {
                                    // Each of the three filtered lists below may be empty when
                                    // the response has no entry with that eValue. Only their
                                    // first entry, if any, is taken.
                                    val lookup = nationality[0]
                                    val lAE =
                                        ArrayList<BaseLookup?>().apply {
                                            addAll(nationality.filter
                                            { it?.eValue == "275" })
                                        }
                                    val ksa =
                                        ArrayList<BaseLookup?>().apply {
                                            addAll(nationality.filter
                                            { it?.eValue == "760" })
                                        }
                                    val kuwait =
                                        ArrayList<BaseLookup?>().apply {
                                            addAll(nationality.filter
                                            { it?.eValue == "368" })
                                        }
                                    // the first entry and the 275, 760 and 368 entries lead,
                                    // the rest follows sorted, without 400 and the leading codes
                                    val list = arrayListOf<BaseLookup?>(lookup).apply {
                                        // take(1) adds nothing when no entry matched a code, so
                                        // the head holds between one and four entries.
                                        addAll(lAE.take(1))
                                        addAll(ksa.take(1))
                                        addAll(kuwait.take(1))
                                    }
                                    // Example: entries A(e=1), B(e=368), C(e=275), D(e=400),
                                    // E(e=2) give the head [A, C, B] and a tail of A and E in
                                    // comparator order, so A appears twice. The tail drops only
                                    // the four codes, so the first entry repeats unless its code
                                    // is one of them. If its code is 275, it also fills the 275
                                    // slot.
                                    list.addAll(
                                        nationality.sortedWith(
                                            LookupLabelComparator()
                                        )
                                            .filter { it?.eValue != "400" }
                                            .filter { it?.eValue != "275" }
                                            .filter { it?.eValue != "760" }
                                            .filter { it?.eValue != "368" }
                                    )

                                    // Setting the value triggers the nationalityList observer
                                    // below, which rebuilds the spinner adapter.
                                    viewModel.nationalityList.value =
                                        list.toMutableList()
                                }

                                val idType =
                                    it.response.response?.body?.idType

                                // Example: idType [X, Y, Z] gives the person list [X] and the
                                // company list [Y, Z].
                                if (idType != null && idType.isNotEmpty()) {
                                    viewModel.idTypeListPerson.value?.clear()
                                    viewModel.idTypeListPerson.value = arrayListOf(idType[0])

                                    viewModel.idTypeListCompany.value?.clear()
                                    // The cast makes the company value the very list from the
                                    // response, so the remove below also takes the first entry out
                                    // of that list. The reassignment after it copies what remains
                                    // into a new list and sets it again so observers see the
                                    // trimmed contents.
                                    viewModel.idTypeListCompany.value = idType as ArrayList<BaseLookup?>
                                    viewModel.idTypeListCompany.value?.remove(idType[0])
                                    viewModel.idTypeListCompany.value =
                                        (viewModel.idTypeListCompany.value?.toMutableList() as ArrayList<BaseLookup?>?)!!

                                }

                            }
                            is LookUpApi.Result.Failure -> mapPayError(
                                RegistrationStepOneNextClickListener(`RegistrationStepOneFragment$f`(this@RegistrationStepOneFragment)),
                                it.throwable
                            )
                            else -> {}
                        }
                    }
                }

            }
        )

        // Action 0 runs on each change of the registration flag: it rechecks the fields and
        // enables the ID type spinner only for true.
        viewModel.isCompanyRegistration.observe(
            viewLifecycleOwner,
            IdTypeObserver(0, this@RegistrationStepOneFragment,view)
        )

        view.findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
            .addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // Stores the trimmed ID text in selectedValue, which StepOneIdNumberObserver
                // writes back into the field, then reruns the check with the untrimmed text of
                // both fields.
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.selectedValue.value =
                        StringBuilder().apply { append(p0.toString().trim()) }.toString()
                    viewModel.checkMobileAndIdNumber(
                        requireView()
                            .findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText)
                            .text.toString(),
                        requireView()
                            .findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                            .text.toString()
                    )
                }
            })

        viewModel.nationalityList.observe(
            viewLifecycleOwner,
            object : Observer<List<BaseLookup?>> {
                override fun onChanged(list: List<BaseLookup?>?) {
                    // Every new list replaces the spinner's adapter. The saved
                    // nationalityPosition, if any, is then reapplied so the selection survives the
                    // swap.
                    val adapter =
                        ArrayAdapter(
                            this@RegistrationStepOneFragment.requireContext(),
                            R.layout.item_spinner,
                            R.id.mSpinnerTextView,
                            list
                        )
                    view.findViewById<AppCompatSpinner>(ResourceIds.mNationalityAppCompatSpinner).adapter =
                        adapter

                    if (viewModel.nationalityPosition.value != null) {
                        view.findViewById<Spinner>(ResourceIds.mNationalityAppCompatSpinner)
                            .setSelection(viewModel.nationalityPosition.value!!)

                    }
                }

            })

        view.findViewById<Spinner>(ResourceIds.mNationalityAppCompatSpinner).onItemSelectedListener =
            (LookupSpinnerListener(viewModel))

        view.findViewById<Spinner>(ResourceIds.mIDTypeAppCompatSpinner).onItemSelectedListener =
            (DependentIdTypeListenerX(viewModel))

        // Action 1: the same flag swaps the ID type spinner between the company and person lists.
        viewModel.isCompanyRegistration.observe(
            viewLifecycleOwner,
            IdTypeObserver(1, this@RegistrationStepOneFragment,view)
        )

        view.findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText)
            .addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // Mobile edits rerun the same check but, unlike ID edits, leave selectedValue
                // untouched.
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.checkMobileAndIdNumber(
                        requireView()
                            .findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText)
                            .text.toString(),
                        requireView()
                            .findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                            .text.toString()
                    )
                }
            })

        // The next button follows isIdentityValid, the result of checkMobileAndIdNumber.
        viewModel.isIdentityValid.observe(viewLifecycleOwner, NextButtonObserver(view))

        view.findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(arg: View?) {
                    // Only the mobile number is sent here; the ID number is read again once
                    // validation succeeds.
                    viewModel.validateMobileNumber(
                        requireView()
                            .findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText)
                            .text.toString()
                    )
                }
            })

        viewModel.validationMobileNumberLiveEvent.observe(
            viewLifecycleOwner,
            object : Observer<ValidateMobileApi.ValidateMobileResult> {
                override fun onChanged(t: ValidateMobileApi.ValidateMobileResult?) {
                    t?.let {
                        showProgress(it == ValidateMobileApi.ValidateMobileResult.Loading)
                        when (it) {
                            is ValidateMobileApi.ValidateMobileResult.Success -> {
                                // Both fields are read when the success arrives, so edits made
                                // during the request are the ones sent.
                                viewModel.sendNewToken(
                                    requireView()
                                        .findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText)
                                        .text.toString(),
                                    requireView()
                                        .findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText)
                                        .text.toString()
                                )
                            }
                            is ValidateMobileApi.ValidateMobileResult.Failure -> mapPayError(
                                RegistrationStepOneMobileClickListener(`RegistrationStepOneFragment$j`(this@RegistrationStepOneFragment)),
                                it.throwable
                            )
                            else -> {}
                        }
                    }
                }

            }
        )

        viewModel.sendNewTokenLiveEvent.observe(
            viewLifecycleOwner,
            object : Observer<ResendTokenRepository.ResendResult> {
                override fun onChanged(t: ResendTokenRepository.ResendResult?) {
                    t?.let {
                        showProgress(it == ResendTokenRepository.ResendResult.Loading)
                        when (it) {
                            is ResendTokenRepository.ResendResult.Success -> {
                                // With this flag true, StepOneIdNumberObserver restores
                                // selectedValue into the ID field instead of clearing it.
                                viewModel.isRegistrationEnabled.value = true

                                // registerCustProfileLiveData must hold a value, and the response
                                // must carry a UTR and oTPlength, or these !! reads throw.
                                // otpTimer may be null, and only its first entry's eValue is
                                // passed.
                                val data =
                                    viewModel.registerCustProfileLiveData.value!!

                                val utr =
                                    it.response.a2AResponse?.body?.authenticate?.uTR!!
                                val otpTimer =
                                    it.response.a2AResponse?.body?.otpTimer?.get(0)?.eValue
                                // otpLength takes the length property of oTPlength, not a value
                                // parsed from it.
                                val otpLength =
                                    it.response.a2AResponse?.body?.oTPlength?.length!!

                                findNavController().navigate(
                                    ActionToOtp(
                                        data,
                                        utr,
                                        otpTimer,
                                        otpLength
                                    )
                                )
                            }
                            is ResendTokenRepository.ResendResult.Failure -> mapPayError(
                                RegistrationStepOneValidateClickListener(`RegistrationStepOneFragment$e`(this@RegistrationStepOneFragment)),
                                it.throwable
                            )
                            else -> {}
                        }
                    }
                }
            }
        )

        // loadingState carries a string resource ID for the ID label. errorState carries an
        // optional maximum ID length.
        viewModel.loadingState.observe(viewLifecycleOwner, StepOneIdNumberObserver(0,this@RegistrationStepOneFragment,view))

        viewModel.errorState.observe(viewLifecycleOwner, StepOneIdNumberObserver(1,this@RegistrationStepOneFragment,view))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment and is created here, so it exists before
        // onViewCreated registers observers on it.
        viewModel = ViewModelProvider(this@RegistrationStepOneFragment).get(
            RegistrationViewModel3::class.java)

    }

}
