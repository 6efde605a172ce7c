/*
 * Takes a transfer to a new beneficiary, identified by either a mobile number or a nickname, plus
 * an amount, and turns it into a fee request and then a confirmation screen. The FeesViewModel
 * created in onCreate holds the shared state: the two mode flags, amountValid and feesResult. Text
 * and radio changes feed validateInputs, and its amountValid result enables the transfer button. A
 * click calls calculateFees, and the feesResult observer shows progress, navigates on success or
 * hands failures to mapPayError. A picked contact comes back through onActivityResult and lands in
 * the mobile field, which runs validation again.
 */
package com.a2a.madfooatcom.transfers.toperson.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.common.live.CurrencyCode
import app.locale.PermissionHelper
import app.fees.api.FeesApi.FeesResult as Resource
import app.navigation2.ContactPermissions
import app.navigation2.NewBeneficiarySubmitClickListener
import app.navigation2.TransferToPersonDirections
import app.fees.viewmodel.FeesViewModel
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.disposables.CompositeDisposable
import permissions.dispatcher.PermissionUtils
import app.util.limitDecimalPlaces
import app.util.throttleClicks
import app.util.uiFormat
import unnamed.UserSession
import java.lang.ref.WeakReference

class TransferNewBeneficiariesFragment : AbstractBaseFragment() {
    /**
     * Collects the contact-icon and transfer-button click subscriptions so onDestroy can clear
     * them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in onCreate, which runs before onViewCreated, so every listener and observer registered
     * there can read it; ViewModelProviders scopes it to this fragment.
     */
    private lateinit var viewModel: FeesViewModel

    /**
     * Acts only on RESULT_OK, so a cancelled contact pick leaves the mobile field untouched;
     * otherwise the request code and data go to PermissionHelper.handleIntent, which hands a
     * number string to the callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK)
            PermissionHelper
                .instance
                .run {
                    handleIntent(requireContext(), requestCode, resultCode, data) {
                        // Strip the formatting characters from the picked contact's number
                        val number = it
                            .replace("".toRegex(), "")
                            .replace("(", "")
                            .replace(")", "")
                            .replace("+", "")
                            .replace("-", "")
                        // For example, "(07)123-45" becomes "0712345". When the view is already
                        // gone, view is null and the number is dropped; otherwise setText fires
                        // the mobile field's TextWatcher, which validates the form again.
                        view?.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText)?.setText(number)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_transfer_new_beneficiaries, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.mAmountCurrencyAppCompatTextView).text = CurrencyCode.code.uiFormat("")
        view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).limitDecimalPlaces(3)
        view.findViewById<ImageView>(R.id.mGetPhoneNumberContactImageView).clicks().throttleClicks().subscribe {
            // Pick a contact, asking for the contacts permission first when it is not granted yet
            if (PermissionUtils.hasSelfPermissions(requireActivity(), *ContactPermissions.permissions)) {
                PermissionHelper.instance.pickContact(this)
            } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *ContactPermissions.permissions)) {
                // Both branches without the permission make the same request with request code 12;
                // through the WeakReference, get() still returns this fragment because the
                // fragment is strongly held here.
                WeakReference(this).get()?.requestPermissions(ContactPermissions.permissions, 12)
            } else {
                requestPermissions(ContactPermissions.permissions, 12)
            }
        }.addTo(disposables)
        // Keeps the two flags opposite: checking the mobile option sets mobileNumberCheck true and
        // nicknameCheck false, and unchecking it flips both. Only this radio button has a
        // listener, so nickname mode follows from it being unchecked.
        view.findViewById<AppCompatRadioButton>(R.id.mMobileNumberRadioButton).setOnCheckedChangeListener { _, isChecked ->
            viewModel.apply {
                mobileNumberCheck.value = isChecked
                nicknameCheck.value = !isChecked
            }
        }
        // A null value means no mode has been set yet and is ignored. true shows the mobile group
        // and hides the nickname group, false does the reverse; either way validation reruns with
        // all three fields, so amountValid matches the newly visible mode.
        viewModel.mobileNumberCheck.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    view.findViewById<View>(R.id.mMobileNumberGroup).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.mNicknameGroup).visibility = View.GONE
                } else {
                    view.findViewById<View>(R.id.mMobileNumberGroup).visibility = View.GONE
                    view.findViewById<View>(R.id.mNicknameGroup).visibility = View.VISIBLE
                }
                viewModel.validateInputs(
                    view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString().trim(),
                    view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text.toString().trim(),
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString()
                )
            }
        })
        // Passes the nickname as empty, so while a number is typed only the number and the amount
        // are checked, whatever the hidden nickname field holds.
        view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.validateInputs(
                    view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString().trim(),
                    "",
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Mirrors the mobile watcher: the mobile number goes in empty, so only the nickname and
        // the amount count.
        view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.validateInputs(
                    "",
                    view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text.toString().trim(),
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The amount matters in both modes, so this watcher sends both trimmed identifier fields
        // and leaves the choice to validateInputs; the amount itself is not trimmed.
        view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.validateInputs(
                    view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString().trim(),
                    view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text.toString().trim(),
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewModel.amountValid.observe(viewLifecycleOwner, TransferButtonObserver(view))
        view.findViewById<AppCompatButton>(R.id.mTransferButton).clicks().subscribe {
            // A session with either a username or an IBAN account may request fees; with both
            // null, the guest alert is shown and no request is made. Only the current mode's
            // identifier is sent and the other is an empty string; a null mobileNumberCheck counts
            // as nickname mode.
            if (UserSession.session.username != null || UserSession.session.ibanAccount != null) {
                viewModel.calculateFees(
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString(),
                    if (viewModel.mobileNumberCheck.value == true) view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text?.trim().toString() else "",
                    if (viewModel.mobileNumberCheck.value != true) view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString() else ""
                )
            } else showGuestModeAlert()
        }.addTo(disposables)
        viewModel.feesResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // showProgress is true only while the result is Loading, so Success and Failure
                // both hide the progress.
                showProgress(it == Resource.Loading)
                // On Success, mobile mode passes the number positionally and an empty message,
                // while nickname mode passes the nickname as message with an empty mobileNumber.
                // toString on a missing body field yields the text "null". On Failure, mapPayError
                // gets a FormHandler so the retry path can reach this fragment and its view.
                when (it) {
                    is Resource.Success -> findNavController().navigate(
                        if (viewModel.mobileNumberCheck.value == true) TransferToPersonDirections
                            .actionToConfirmation(
                                "",
                                view.findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text?.trim().toString(),
                                message = "",
                                amount = it.data.a2AResponse?.body?.amount.toString(),
                                fees = it.data.a2AResponse?.body?.fees.toString(),
                                total = it.data.a2AResponse?.body?.totalAmount.toString(),
                                srvId = it.data.a2AResponse?.body?.srvID.toString()
                            )
                        else TransferToPersonDirections.actionToConfirmation(
                            "",
                            message = view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString(),
                            mobileNumber = "",
                            amount = it.data.a2AResponse?.body?.amount.toString(),
                            fees = it.data.a2AResponse?.body?.fees.toString(),
                            total = it.data.a2AResponse?.body?.totalAmount.toString(),
                            srvId = it.data.a2AResponse?.body?.srvID.toString()
                        )
                    )
                    is Resource.Failure -> mapPayError(NewBeneficiarySubmitClickListener(FormHandler(this, view)), it.throwable)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(FeesViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes both click subscriptions but leaves the CompositeDisposable usable, so
        // later addTo calls still take effect.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The screen and its view, for the retry of the fee request. */
    class FormHandler(@JvmField val fragment: TransferNewBeneficiariesFragment, @JvmField val view: View)

    /**
     * Exposes the fragment's view model to Java callers; calling it before onCreate throws,
     * because the field is lateinit and not yet set.
     */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: TransferNewBeneficiariesFragment): FeesViewModel = fragment.viewModel
    }

    /**
     * Casts each value to Boolean?: null leaves the button as it is, true enables it and false
     * disables it. It looks up the button in the view captured at registration, the one passed to
     * onViewCreated.
     */
    class TransferButtonObserver<T>(private val view: View) : Observer<T> {
        override fun onChanged(t: T) {
            (t as Boolean?)
                ?.let {
                    view.findViewById<AppCompatButton>(R.id.mTransferButton).isEnabled = it
                }
        }
    }
}
