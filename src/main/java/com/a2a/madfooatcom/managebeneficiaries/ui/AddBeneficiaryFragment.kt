/*
 * Collects a new beneficiary in one of two modes, mobile number with a provider or IBAN with a
 * bank, and hands the filled beneficiary to a confirmation screen. The view model is created once
 * per fragment in onCreate, which also starts the bank lookup fetch. onViewCreated binds LiveData
 * observers to the view lifecycle and feeds every text edit back through updateBeneficiaryForm,
 * while the view model's enableSaveButton LiveData drives the save button. The avatar and contact
 * buttons first check a permission, then open a picker, and onActivityResult routes the picked
 * number into the mobile field or the picked image into beneficiaryImage. Rx click subscriptions
 * share one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.a2a.madfooatcom.managebeneficiaries.ui

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.beneficiaries.callbacks.BeneficiaryTypeSelectListener
import app.network.mapping.ApiResults
import app.network.mapping.ResultTypes
import app.beneficiaries.listeners.ActionAddBeneficiariesFragmentProvidersBeneficiariesFragment
import app.beneficiaries.listeners.AddBeneficiaryStateObserver
import app.beneficiaries.listeners.BankListObserver
import app.beneficiaries.listeners.ActionAddBeneficiariesFragmentToAddConfirmationBeneficiariesFragment as BeneficiarySaveAction
import app.beneficiaries.listeners.MobileNumberTypeObserver
import app.beneficiaries.listeners.StoragePermissions as PermissionConstants
import app.beneficiaries.listeners.TypesSpinnerObserver
import app.locale.PermissionHelper
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.callback.BankIPSResultListener
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.AddBeneficiariesViewModel
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_add_beneficiary.view.*
import permissions.dispatcher.PermissionUtils
import app.util.encodeBitmap
import app.util.formatWithDescription
import app.util.hideKeyboard
import app.util.loadImage
import app.util.throttleClicks
import java.lang.ref.WeakReference

/**
 * Hosts the add-beneficiary form and, as a BankIPSResultListener, takes a chosen lookup through
 * onResult.
 */
class AddBeneficiaryFragment : AbstractBaseFragment(), BankIPSResultListener {
    /**
     * Holds the Rx click subscriptions made in onViewCreated, so they can be released with the
     * view that owns the clicked widgets.
     */
    private val disposables = CompositeDisposable()
    private lateinit var viewModel: AddBeneficiariesViewModel
    /**
     * Request code matched in onActivityResult for a contact pick; any other code that arrives
     * with RESULT_OK is handed to onImageResult.
     */
    private val contactRequestCode = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so form state survives the view being
        // rebuilt when the user returns from the providers or confirmation screens.
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(
                AddBeneficiariesViewModel::class.java
            )
        // Runs once per fragment instance, so rebuilding the view does not fetch the bank lookup
        // again.
        viewModel.fetchLookUp(AddBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_beneficiary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.typeOptions.observe(viewLifecycleOwner, TypesSpinnerObserver<Any>(this, view))
        view.mTypesSpinner.onItemSelectedListener = BeneficiaryTypeSelectListener(viewModel)
        viewModel.lookupsResult.observe(viewLifecycleOwner, BankListObserver.INSTANCE)
        viewModel.typeSelection.observe(
            viewLifecycleOwner, MobileNumberTypeObserver<Any>(
                this,
                view
            )
        )
        viewModel.lookUpBankResult.observe(
            viewLifecycleOwner,
            AddBeneficiaryStateObserver<Any>(this)
        )
        // A null lookup clears serviceBic and the wallet field. A lookup without eDesc still puts
        // its code in serviceBic but shows an empty field.
        viewModel.selectedLookup.observe(viewLifecycleOwner, object : Observer<BaseLookup?> {
            override fun onChanged(data: BaseLookup?) {
                viewModel.beneficiary.serviceBic = data?.code
                view.mWalletTextInputEditText.setText(
                    data?.let {
                        if (it.eDesc != null) {
                            formatWithDescription(it.eDesc, data.aDesc)
                        } else {
                            ""
                        }
                    } ?: ""
                )
            }
        })

        // Avatar Images
        view.mEditBeneficiaryAvatar.clicks().throttleClicks().subscribe(PermissionRequestAction(0,this)).addTo(disposables)
        // Kind 0 (avatar) needs storage access before choosePhoto, and kind 1 (contact) needs
        // contacts access before getContactNumber. Their permission request codes are crossed; see
        // onRequestPermissionsResult.
        view.mGetPhoneNumberContact.clicks().throttleClicks().subscribe(PermissionRequestAction(1,this)).addTo(disposables)
        // A null beneficiaryImage leaves the avatar as inflated.
        viewModel.beneficiaryImage.value?.let { view.mEditBeneficiaryAvatar.loadImage(it) }
        // Only non-null images are applied, so setting beneficiaryImage to null leaves both the
        // shown avatar and beneficiary.image unchanged.
        viewModel.beneficiaryImage.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(image: String?) {
                if (image != null) {
                    view.mEditBeneficiaryAvatar.loadImage(image)
                    viewModel.beneficiary.image = image
                }
            }
        })
        // Tab Layout
        view.mTabAddBeneficiary.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 is mobile-number mode, and every other tab index selects IBAN mode.
                when (tab.position) {
                    0 -> viewModel.isMobileNumberMode.value = true
                    else -> viewModel.isMobileNumberMode.value = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        viewModel.isMobileNumberMode.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(isMobileNumberMode: Boolean?) {
                isMobileNumberMode?.let {
                    if (isMobileNumberMode) {
                        view.mIbanGroup.visibility = View.GONE
                        view.mTypesGroup.visibility = View.VISIBLE
                        view.mProviderGroup.visibility = View.VISIBLE
                        // Posts the stored type index to typeSelection again, so
                        // MobileNumberTypeObserver runs once more. The IBAN branch hides the
                        // nickname and mobile groups, and this branch does not show them itself.
                        viewModel.typeSelection.value = viewModel.selectedTypeIndex.value
                    } else {
                        view.mNicknameGroup.visibility = View.GONE
                        view.mMobileNumberGroup.visibility = View.GONE
                        view.mTypesGroup.visibility = View.GONE
                        view.mIbanGroup.visibility = View.VISIBLE
                        view.mProviderGroup.visibility = View.GONE
                    }
                    // Runs after either visibility change and sends all four field values plus the
                    // current bank name, so the form state follows the mode now shown.
                    viewModel.updateBeneficiaryForm(
                        view.mMobileNumberTextInputEditText.text.toString(),
                        view.mNicknameTextInputEditText.text.toString(),
                        view.mBeneficiaryNameTextInputEditText.text.toString(),
                        view.mIbanTextInputEditText.text.toString(),
                        viewModel.bankName.value.toString()
                    )
                }
            }
        })

        view.mMobileNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Sends the nickname as empty while the mobile number changes. The nickname
                // watcher below does the reverse and sends the mobile number as empty.
                viewModel.updateBeneficiaryForm(
                    view.mMobileNumberTextInputEditText.text.toString(),
                    "",
                    view.mBeneficiaryNameTextInputEditText.text.toString()
                )
            }
        })
        view.mNicknameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                viewModel.updateBeneficiaryForm(
                    "",
                    view.mNicknameTextInputEditText.text.toString(),
                    view.mBeneficiaryNameTextInputEditText.text.toString()
                )
            }
        })
        view.mBeneficiaryNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                viewModel.updateBeneficiaryForm(
                    view.mMobileNumberTextInputEditText.text.toString(),
                    view.mNicknameTextInputEditText.text.toString(),
                    view.mBeneficiaryNameTextInputEditText.text.toString(),
                    view.mIbanTextInputEditText.text.toString()
                )
            }
        })
        view.mIbanTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Sends the mobile number as empty and adds the bank name. Apart from the mobile
                // field, this matches the call made when switching modes.
                viewModel.updateBeneficiaryForm(
                    "",
                    view.mNicknameTextInputEditText.text.toString(),
                    view.mBeneficiaryNameTextInputEditText.text.toString(),
                    view.mIbanTextInputEditText.text.toString(),
                    viewModel.bankName.value.toString()
                )
            }
        })
        view.vWallet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes this fragment, the BankIPSResultListener whose onResult sets
                // selectedLookup, which in turn fills the wallet field and serviceBic.
                findNavController().navigate(
                    ActionAddBeneficiariesFragmentProvidersBeneficiariesFragment(
                        this@AddBeneficiaryFragment
                    )
                )
            }
        })

        // A null emission leaves the button's enabled state as it was.
        viewModel.enableSaveButton.observe(viewLifecycleOwner, SaveButtonObserver(view))
        // Unlike the avatar and contact buttons, these clicks are not throttled, so each tap that
        // reaches the subscriber navigates.
        view.mAddtBeneficiarySaveButton.clicks().subscribe(object : Consumer<Unit> {
            override fun accept(unit: Unit) {
                view.hideKeyboard()
                // Clears the fields of the mode not shown, so the saved beneficiary carries only
                // the active mode's data. In mobile mode serviceBic is the chosen provider's code.
                if (viewModel.isMobileNumberMode.value == true) {
                    viewModel.beneficiary.accId = ""
                    viewModel.beneficiary.serviceBic = viewModel.selectedLookup.value?.code ?: ""
                } else {
                    viewModel.beneficiary.mobileNumber = ""
                    viewModel.beneficiary.alias = ""
                }
                // Navigates with the view model's beneficiary object after the fields of the
                // hidden mode have been blanked above.
                findNavController().navigate(
                    BeneficiarySaveAction(
                        viewModel.beneficiary
                    )
                )
            }

        }).addTo(disposables)

        viewModel.repositoryResultEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                // The event is cast to ResultTypes.State?, so a value of another type throws, and
                // a null event does nothing.
                val state = data as ResultTypes.State?
                state?.let {
                    // The progress indicator shows only while the state is Idle and hides on
                    // Failure or Success.
                    showProgress(state == ResultTypes.State.Idle)
                    when (state) {
                        is ResultTypes.State.Failure -> {
                            // The retry action calls addBeneficiaryRequest on the view model
                            // again.
                            mapPayError({
                                viewModel.addBeneficiaryRequest()
                            }, state.throwable)
                        }

                        is ResultTypes.State.Idle -> {
                        }
                        is ResultTypes.State.Success -> {
                            // The success dialog's action pops back to the previous screen. Its
                            // message is the header result's eDesc formatted with aDesc, or null
                            // when the apiResponse, header, result or eDesc is missing.
                            showSuccessResponse({
                                findNavController().navigateUp()
                            }, state.response.apiResponse?.header?.result?.let { result ->
                                result.eDesc?.let { formatWithDescription(it, result.aDesc) }
                            })
                        }
                    }
                }
            }
        })

        // Handled the same way as repositoryResultEvent, but the event is cast to
        // ApiResults.Result? and the retry calls merchantAddBeneficiary.
        viewModel.merchantResultEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                val state = data as ApiResults.Result?
                state?.let {
                    showProgress(state == ApiResults.Result.Idle)
                    when (state) {
                        is ApiResults.Result.Failure -> mapPayError({
                            viewModel.merchantAddBeneficiary()
                        }, state.throwable)

                        is ApiResults.Result.Idle -> {
                        }

                        is ApiResults.Result.Success -> showSuccessResponse(
                            {
                                findNavController().navigateUp()
                            }, state.response.apiResponse?.header?.result?.let { result ->
                                result.eDesc?.let { formatWithDescription(it, result.aDesc) }
                            })
                    }
                }
            }
        })
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Code 0 is the contacts request made by kind 1, and code 1 is the storage request
            // made by kind 0, so each grant opens the picker its request was for. A denial opens
            // nothing.
            when (requestCode) {
                0 -> if (PermissionUtils.verifyPermissions(*grantResults)) { //permission granted
                    PermissionHelper.getContactNumber(this)
                }
                1 -> if (PermissionUtils.verifyPermissions(*grantResults)) { //permission granted
                    PermissionHelper.choosePhoto(this)
                }
            }
    }

    /**
     * Copies each non-null Boolean from enableSaveButton onto the save button of the given view.
     */
    class SaveButtonObserver<T>(val view: View) : Observer<T> {
        override fun onChanged(data: T) {
            (data as Boolean?)?.let {
                view.mAddtBeneficiarySaveButton.isEnabled = it
            }
        }
    }

    // Kind 0 asks for storage access to pick an avatar, kind 1 asks for contacts access to pick a number
    class PermissionRequestAction<T>(val kind: Int, val target: Any) : Consumer<T> {

        /**
         * The target must be an AddBeneficiaryFragment or the cast throws. If the permission is
         * already held, the picker opens at once. Otherwise the rationale branch and the plain
         * branch ask for the same permissions with the same code, and the picker opens later from
         * onRequestPermissionsResult.
         */
        override fun accept(unit: T) {
            when(kind) {
                0 -> {
                    (target as AddBeneficiaryFragment).apply {
                        if (PermissionUtils.hasSelfPermissions(requireActivity(), *PermissionConstants.STORAGE_PERMISSIONS)) {
                            PermissionHelper.choosePhoto(this)
                        } else {
                            if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.STORAGE_PERMISSIONS)) {
                                WeakReference(this).get()?.requestPermissions(
                                    PermissionConstants.STORAGE_PERMISSIONS,
                                    1
                                )
                                return
                            } else {
                                requestPermissions(PermissionConstants.STORAGE_PERMISSIONS, 1)
                            }
                        }
                    }
                }
                1 -> {
                    (target as AddBeneficiaryFragment).apply {
                        if (PermissionUtils.hasSelfPermissions(requireActivity(), *PermissionConstants.CONTACT_PERMISSIONS)) {
                            PermissionHelper.getContactNumber(this)
                        } else {
                            if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.CONTACT_PERMISSIONS)) {
                                WeakReference(this).get()?.requestPermissions(
                                    PermissionConstants.CONTACT_PERMISSIONS,
                                    0
                                )
                                return
                            } else {
                                requestPermissions(PermissionConstants.CONTACT_PERMISSIONS, 0)
                            }
                        }
                    }
                }
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picks that do not end in RESULT_OK are ignored, leaving the mobile field and avatar
        // unchanged.
        if (resultCode == RESULT_OK) {
            // A request code other than contactRequestCode goes to onImageResult. The encoded
            // bitmap, or null, is put in beneficiaryImage, whose observer shows it and copies it
            // to beneficiary.image.
            when (requestCode) {
                contactRequestCode -> {
                    // The picked number is stripped of whitespace, parentheses, plus signs and
                    // hyphens before it fills the mobile field. For example, "+1 (555) 010-0199"
                    // becomes "15550100199".
                    PermissionHelper
                        .onContactResult(
                            requireContext(), requestCode, resultCode, data
                        ) { phoneNumber ->
                            var filteredPhoneNumber =
                                phoneNumber.replace("\\s".toRegex(), "")
                            filteredPhoneNumber = filteredPhoneNumber.replace("(", "")
                            filteredPhoneNumber =
                                filteredPhoneNumber.replace(")", "")
                            filteredPhoneNumber =
                                filteredPhoneNumber.replace("+", "")
                            filteredPhoneNumber =
                                filteredPhoneNumber.replace("-", "")
                            // The view is null when no view exists, and the number is then
                            // dropped. When it is set, the mobile text watcher passes the number
                            // to updateBeneficiaryForm.
                            view?.mMobileNumberTextInputEditText?.setText(
                                filteredPhoneNumber
                            )
                        }
                }
                else -> PermissionHelper.onImageResult(this, requestCode, resultCode, data) { bitmap ->
                    viewModel.beneficiaryImage.value = bitmap?.encodeBitmap()
                }
            }
        }
    }

    /**
     * Setting selectedLookup updates serviceBic and the wallet field through the observer
     * registered in onViewCreated.
     */
    override fun onResult(data: BaseLookup) {
        viewModel.selectedLookup.value = data
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container open, so the next onViewCreated can
        // add new subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /** The form's view model, for the listeners of this screen. */
        @JvmStatic
        fun getViewModel(fragment: AddBeneficiaryFragment) = fragment.viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing an already empty container has no effect, so this second clear after
        // onDestroyView only disposes subscriptions added since then.
        disposables.clear()
    }
}
