/*
 * Shows one beneficiary from the view model for editing: a name field, a picked avatar image, and
 * either IBAN and bank name rows or mobile and nickname rows. onCreate must run before
 * onViewCreated, because onViewCreated reads the view model at once. onViewCreated links click
 * streams, held in a CompositeDisposable, and LiveData observers tied to viewLifecycleOwner. Name
 * edits go through validateName to nameValid, which enables the save button. Save sends the shared
 * beneficiaryLive object to submitEdit, and a success on either result event navigates up. The
 * avatar path runs through a permission check, the helper's picker and onActivityResult, which
 * stores the image as a Base64 WEBP string.
 */
package com.a2a.madfooatcom.managebeneficiaries.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import app.util.ViewUtils
import app.util.goneAll
import app.util.setVisible
import app.util.visibleAll
import app.locale.PermissionHelper as ContactPickerHelper
import app.network.mapping.DataResults
import app.network.mapping.ItemResults
import app.network.mapping.LookUpEndpoint
import app.beneficiaries.listeners.StoragePermissions
import app.beneficiaries.callbacks.EditBeneficiaryViewModel as ManageBeneficiariesViewModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_edit_beneficiary.*
import kotlinx.android.synthetic.main.fragment_edit_beneficiary.view.*
import permissions.dispatcher.PermissionUtils
import unnamed.SessionHolder
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

class EditBeneficiaryFragment : AbstractBaseFragment() {

    /**
     * Holds the avatar and save click subscriptions made in onViewCreated. onDestroyView clears
     * it, so a recreated view starts with only its own subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in onCreate from ViewModelProvider(this), so it is scoped to this fragment. Reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ManageBeneficiariesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_beneficiary, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {

        super.onViewCreated(rootView, savedInstanceState)

        rootView.apply {
            mEditBeneficiaryAvatar.apply {
                ViewUtils.throttleClicks(clicks())
                    .subscribe {
                        // Storage access is needed before the picker can be opened; 2 is the request code
                        if (PermissionUtils.hasSelfPermissions(
                                requireActivity(),
                                *StoragePermissions.STORAGE_PERMISSIONS
                            )
                        ) {
                            // The picker opens at once only when every permission in
                            // STORAGE_PERMISSIONS is already held.
                            ContactPickerHelper.openContactPicker(this@EditBeneficiaryFragment)
                        } else {
                            if (PermissionUtils.shouldShowRequestPermissionRationale(
                                    this@EditBeneficiaryFragment,
                                    *StoragePermissions.STORAGE_PERMISSIONS
                                )
                            ) {
                                WeakReference(this@EditBeneficiaryFragment).get()?.requestPermissions(
                                    StoragePermissions.STORAGE_PERMISSIONS,
                                    2
                                )
                            } else {
                                // Whichever branch requests, the answer arrives in
                                // onRequestPermissionsResult, which opens the picker only if all
                                // were granted.
                                requestPermissions(
                                    StoragePermissions.STORAGE_PERMISSIONS,
                                    2
                                )
                            }
                        }
                    }.addTo(disposables)

            }

            viewModel.bankNameEvent.observe(viewLifecycleOwner, Observer {
                // Progress shows only while the lookup is Loading. Success and Failure both hide
                // it before their own branch runs.
                showProgress(it == LookUpEndpoint.LookUpResult.Loading)
                when (it) {
                    is LookUpEndpoint.LookUpResult.Success -> {
                        // Derives the bank name from the beneficiary's accId and the bankList
                        // returned by the lookup. A null accId is passed as an empty string.
                        mBankNameAppCompatTextView.text =
                            ViewUtils.getBankName(
                                viewModel.beneficiaryLive.value?.accId ?: "",
                                (it.response.response?.body?.bankList as ArrayList<BaseLookup>?)!!
                            )

                    }
                    is LookUpEndpoint.LookUpResult.Failure -> mapPayError(
                        {
                            // The lambda given to mapPayError repeats the same lookup, and its new
                            // result comes back through this observer.
                            viewModel.fetchIpsBankName()
                        }, it.throwable
                    )
                }
            })

            viewModel.beneficiaryName.observe(viewLifecycleOwner, Observer {
                // The value is the Base64 image string set in onActivityResult. It is loaded into
                // the avatar and copied into the beneficiary's image, so the next submitEdit
                // carries it.
                it?.let { image ->
                    ViewUtils.loadImage(mEditBeneficiaryAvatar, image)
                    viewModel.beneficiaryLive.value?.image = image
                }
            })

            // Chooses the layout. With no accId, saveSuccess becomes true when mobileNumber is
            // non-empty and false otherwise. The observer registered below then receives this
            // value once the view is started. For example, a null accId and an empty mobileNumber
            // give false, so the alias row is shown.
            if (viewModel.beneficiaryLive.value?.accId.isNullOrEmpty()) {
                val mobile = viewModel.beneficiaryLive.value?.mobileNumber
                viewModel.saveSuccess.value = !mobile.isNullOrEmpty()
            } else {
                // With an accId present, the IBAN layout hides the nickname and mobile rows and
                // shows the IBAN and bank name rows.
                arrayOf<View>(
                    mHintBeneficiaryNickNameAppCompatTextView,
                    mBeneficiaryNickNameAppCompatTextView,
                    mHintBeneficiaryMobileNumberAppCompatTextView,
                    mBeneficiaryMobileNumberAppCompatTextView
                ).goneAll()
                arrayOf<View>(
                    mHintIbanAppCompatTextView,
                    mIbanAppCompatTextView,
                    mHintBankNameAppCompatTextView,
                    mBankNameAppCompatTextView
                ).visibleAll()
                mIbanAppCompatTextView.text = viewModel.beneficiaryLive.value?.accId

                // The bank name comes from the session profile's cached bankList when it is
                // non-empty. Otherwise fetchIpsBankName is called, and the result is filled in by
                // the bankNameEvent observer above.
                if (SessionHolder.profile.custProfile?.bankList.isNullOrEmpty()) viewModel.fetchIpsBankName() else {
                    mBankNameAppCompatTextView.text = ViewUtils.getBankName(
                        viewModel.beneficiaryLive.value?.accId ?: "",
                        SessionHolder.profile.custProfile?.bankList
                    )
                }
            }

            // Pre-fills the name as formatDesc of eDesc and aDesc. A null eDesc makes the argument
            // null.
            mEditBeneficiaryNameText.setText(
                viewModel.beneficiaryLive.value?.eDesc?.let {
                    ViewUtils.formatDesc(
                        it,
                        viewModel.beneficiaryLive.value?.aDesc
                    )
                }
            )

            // Validates the starting text once, so the save button's state matches it before any
            // typing. A null eDesc throws here.
            viewModel.validateName(viewModel.beneficiaryLive.value?.eDesc?.let {
                ViewUtils.formatDesc(
                    it,
                    viewModel.beneficiaryLive.value?.aDesc
                )
            }
                ?: throw NullPointerException())


            viewModel.saveSuccess.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // True shows the mobile number, its hint and the call icon and hides the
                    // nickname rows. False shows the alias and hides the mobile rows.
                    if (it) {
                        mBeneficiaryMobileNumberAppCompatTextView.text =
                            viewModel.beneficiaryLive.value?.mobileNumber
                        mHintBeneficiaryMobileNumberAppCompatTextView.setVisible(true)
                        mBeneficiaryMobileNumberAppCompatTextView.setVisible(true)
                        imgCall.setVisible(true)
                        mHintBeneficiaryNickNameAppCompatTextView.setVisible(false)
                        mBeneficiaryNickNameAppCompatTextView.setVisible(false)
                    } else {
                        mBeneficiaryNickNameAppCompatTextView.text =
                            viewModel.beneficiaryLive.value?.alias
                        mHintBeneficiaryMobileNumberAppCompatTextView.setVisible(false)
                        mBeneficiaryMobileNumberAppCompatTextView.setVisible(false)
                        imgCall.setVisible(false)
                        mHintBeneficiaryNickNameAppCompatTextView.setVisible(true)
                        mBeneficiaryNickNameAppCompatTextView.setVisible(true)
                    }
                }
            })


            mEditBeneficiaryNameText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Revalidates the full field text after each change. The other two callbacks
                    // do nothing.
                    viewModel.validateName(mEditBeneficiaryNameText.text.toString())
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


            // nameValid drives only the save button's enabled state, through SaveButtonObserver.
            viewModel.nameValid.observe(viewLifecycleOwner, SaveButtonObserver(rootView))

            viewModel.beneficiaryNameInput.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // The same input is written to both aDesc and eDesc, so the submitted object
                    // carries one name in both fields.
                    viewModel.beneficiaryLive.value?.aDesc = it
                    viewModel.beneficiaryLive.value?.eDesc = it
                }
            })

            mEditBeneficiarySaveButton.apply {
                clicks()
                    .subscribe {
                        ViewUtils.hideKeyboard(rootView)
                        // Submits the shared beneficiaryLive object that the observers above have
                        // already updated with the image, aDesc and eDesc. If the object is null,
                        // this throws instead.
                        viewModel.submitEdit(viewModel.beneficiaryLive.value ?: throw  NullPointerException())
                    }
                    .addTo(disposables)
            }

            viewModel.editResultEvent.observe(viewLifecycleOwner, Observer {
                it?.let {
                    showProgress(it == DataResults.Result.Loading)
                    when (it) {
                        is DataResults.Result.Success -> {
                            // Passes navigateUp as the callback, along with the server header's
                            // result text, formatted from eDesc and aDesc when eDesc is present.
                            showSuccessResponse({
                                findNavController().navigateUp()
                            }, it.response.a2AResponse?.header?.result?.run {
                                eDesc?.let { desc -> ViewUtils.formatDesc(desc, aDesc) }
                            })
                        }
                        is DataResults.Result.Failure -> mapPayError(
                            {
                            }, it.throwable
                        )
                    }
                }
            })

            // Same handling as editResultEvent, but for ItemResults. A failure here also passes an
            // empty callback to mapPayError.
            viewModel.merchantEditResultEvent.observe(viewLifecycleOwner, Observer {
                it?.let {
                    showProgress(it == ItemResults.Result.Loading)
                    when (it) {
                        is ItemResults.Result.Success -> {
                            showSuccessResponse(
                                {
                                    findNavController().navigateUp()
                                },
                                it.response.a2AResponse?.header?.result?.run {
                                    eDesc?.let { desc -> ViewUtils.formatDesc(desc, aDesc) }
                                })
                        }
                        is ItemResults.Result.Failure -> mapPayError(
                            {

                            }, it.throwable
                        )
                    }
                }
            })
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // handleResult receives the request code and the intent, and runs the lambda with a bitmap
        // when it accepts the result.
        ContactPickerHelper.handleResult(
            this,
            requestCode,
            resultCode,
            data
        ) {
            mEditBeneficiaryAvatar.setImageBitmap(it)
            viewModel.beneficiaryName.value = Base64.encodeToString(run {
                // Re-reads the bitmap from the avatar's drawable, which setImageBitmap has just
                // set, so the cast to BitmapDrawable matches it.
                val bitmap = (mEditBeneficiaryAvatar.drawable as BitmapDrawable).bitmap
                val full = ByteArrayOutputStream()
                // WEBP at quality 20 keeps the Base64 string small. Base64.DEFAULT inserts line
                // breaks into the encoded text.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 20, full)
                full.toByteArray()
            }, Base64.DEFAULT)
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 2 matches both requests made on avatar clicks. verifyPermissions is true only if
        // every result is granted, so any denial leaves the picker closed.
        if (requestCode == 2 &&
            PermissionUtils.verifyPermissions(*grantResults)
        ) {
            ContactPickerHelper.openContactPicker(this)
        }
    }

    /**
     * Holds the fragment's root view and reaches the save button through it. A null value leaves
     * the button unchanged.
     */
    class SaveButtonObserver(private val view: View) :
        Observer<Boolean> {
        override fun onChanged(it: Boolean?) {
            it?.let {
                view.mEditBeneficiarySaveButton.isEnabled = it
            }
        }
    }

    /**
     * Runs before onViewCreated, so the view model is ready when the observers are attached there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ManageBeneficiariesViewModel::class.java]
    }
    /**
     * Runs before onDestroy, so the view's click subscriptions are disposed together with the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Click subscriptions stay active until the view is destroyed. clear() disposes them
        // and leaves the container usable for new ones.
        disposables.clear()
    }

    /** The owner that unnamed/EditBeneficiaryClickListener takes: this screen, as this$0. */
    class StateObserver(@JvmField val `this$0`: EditBeneficiaryFragment)

    /** The owner that app/beneficiaries/listeners/EditBeneficiaryClickListener takes. */
    class Holder(@JvmField val fragment: EditBeneficiaryFragment)

    companion object {
        /** The screen's view model, for unnamed/EditBeneficiaryClickListener. */
        @JvmStatic
        fun getViewModel(fragment: EditBeneficiaryFragment): ManageBeneficiariesViewModel = fragment.viewModel
    }
}
