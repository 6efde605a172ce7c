/*
 * Collects a merchant transfer, which is a merchant id or a nickname plus an amount, and turns it
 * into a fee quote before opening the confirmation screen. The text watchers and the radio button
 * feed FeesCalcViewModel.updateSubmitState, and its submitEnabled output enables the transfer
 * button through TransferButtonObserver. A transfer click with a customer or guest session calls
 * calculateFees. feesLiveData then drives the progress indicator, the navigation on Success and
 * the retry path on Failure. The view model must exist from onCreate before onViewCreated wires
 * anything, and the click subscriptions stay in disposables until onDestroy.
 */
package com.a2a.madfooatcom.transfers.toMerchant.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.common.live.CurrencyCode
import app.common.live.QrScanMode
import app.fees.calc.FeesCalcViewModel
import app.fees.api.FeesApi.FeesResult
import app.fees.api.FeesApi.FeesResult.Failure
import app.fees.api.FeesApi.FeesResult.Loading
import app.fees.api.FeesApi.FeesResult.Success
import app.navigation.SendTransferClickListener
import app.util.ButtonBinder
import app.util.ViewUtils
import app.navigation.ActionTransferToMerchantQRCodeFragmentToConfirmationTransferToMerchantFragment
import com.a2a.madfooatcom.qrcode.model.QRCodeModel
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import unnamed.SessionHolder

class TransferToMerchantFragment : AbstractBaseFragment(), ResultCallBack {
    override fun onResult(rawResult: String?) {

    }
    /**
     * Every click from the QR icon's stream navigates to the scanner screen, using the nav
     * controller found from the fragment's root view.
     */
    private class NavigateToQrCodeListener(private val view: View) : Consumer<Unit> {
        override fun accept(event: Unit) {
            val action: NavDirections = ActionOnlyNavDirections(R.id.action_transferToMerchantFragment_to_transferToMerchantQRCodeFragment)
            val navController = view.findNavController()
           navController.navigate(action)
        }
    }

    /**
     * Created in onCreate; being lateinit, any read before that throws, so onViewCreated depends
     * on onCreate having run first.
     */
    private lateinit var viewModel: FeesCalcViewModel
    /**
     * Holds the subscriptions of the QR icon and the transfer button; it is disposed only in
     * onDestroy, not when the view goes.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transfer_to_merchant, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The currency label is formatted from CurrencyCode.code with an empty amount string.
        view.findViewById<AppCompatTextView>(R.id.mAmountCurrencyAppCompatTextView).text = ViewUtils.formatCurrency(CurrencyCode.code, "")
        val amountInputEditText = view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText)
        // Passes 3 as the decimal limit for the amount field.
        ViewUtils.limitDecimals(amountInputEditText, 3)

        // QrScanMode "0" shows the QR entry point and "1" hides it; any other value leaves the
        // visibility set by the layout.
        when(QrScanMode){
            "0" -> {view.findViewById<AppCompatTextView>(R.id.mQrScanAppCompatImageView).visibility = View.VISIBLE}
            "1"->{view.findViewById<AppCompatTextView>(R.id.mQrScanAppCompatImageView).visibility = View.GONE}
        }


        val qrScan = view.findViewById<AppCompatTextView>(R.id.mQrScanAppCompatImageView)
        ButtonBinder.bind(qrScan.clicks().subscribe(NavigateToQrCodeListener(view)), disposables)

        // Checking the merchant id option sets merchantIdCheck true and inputInvalid false, and
        // unchecking does the reverse, so the two hold opposite values after every change.
        view.findViewById<AppCompatRadioButton>(R.id.mMerchantIdRadioButton).setOnCheckedChangeListener({ _, isChecked -> viewModel.merchantIdCheck.value = isChecked;viewModel.inputInvalid.value = !isChecked })
        // A null value is skipped. Otherwise the matching input group is shown and the submit
        // state is recomputed from all three fields, since switching mode changes which identity
        // field counts.
        viewModel.merchantIdCheck.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    view.findViewById<Group>(R.id.mMerchantIdGroup).visibility = View.VISIBLE
                    view.findViewById<Group>(R.id.mNicknameGroup).visibility = View.GONE
                } else {
                    view.findViewById<Group>(R.id.mMerchantIdGroup).visibility = View.GONE
                    view.findViewById<Group>(R.id.mNicknameGroup).visibility = View.VISIBLE
                }
                // `text?.trim().toString()` turns a null text into the string "null" rather than
                // an empty string; the same pattern is used for every field read in this file.
                viewModel.updateSubmitState(view.findViewById<TextInputEditText>(R.id.mMerchantIdInputEditText).text?.trim().toString(),
                    view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString(),
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString())
            }
        })
        // merchant id
        view.findViewById<TextInputEditText>(R.id.mMerchantIdInputEditText).addTextChangedListener(object : TextWatcher{
            // Sends the merchant id and the amount with an empty nickname, so edits here are
            // judged on the merchant id path.
            override fun afterTextChanged(p0: Editable?) {
                viewModel.updateSubmitState(view.findViewById<TextInputEditText>(R.id.mMerchantIdInputEditText).text?.trim().toString(),
                    "",
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).addTextChangedListener(object : TextWatcher{
            // Mirrors the merchant id watcher: the nickname and the amount go in with an empty
            // merchant id.
            override fun afterTextChanged(p0: Editable?) {
                viewModel.updateSubmitState("",
                    view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString(),
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).addTextChangedListener(object : TextWatcher{
            // Amount edits pass both identity fields, so the view model sees whichever one the
            // current mode uses.
            override fun afterTextChanged(p0: Editable?) {
                viewModel.updateSubmitState(view.findViewById<TextInputEditText>(R.id.mMerchantIdInputEditText).text?.trim().toString(),
                    view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString(),
                    view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // submitEnabled sets the button's enabled state for as long as the view lifecycle is
        // active.
        viewModel.submitEnabled.observe(viewLifecycleOwner, TransferButtonObserver(view))

       // Arguments go in the order amount, nickname, merchant id. Both identity fields are sent
       // whatever the radio button shows, and the customer and guest branches make the same call.
       val transferButton =  view.findViewById<AppCompatButton>(R.id.mTransferAppCompatButton).clicks().subscribe(object : Consumer<Unit> {
            override fun accept(event: Unit) {
                // Registered customers and active guest sessions may transfer; anyone else gets the guest alert
                if (SessionHolder.session.currentCustomer != null) {
                    viewModel.calculateFees(view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text?.trim().toString()
                        ,view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString()
                        ,view.findViewById<TextInputEditText>(R.id.mMerchantIdInputEditText).text?.trim().toString())
                } else if (SessionHolder.session.currentGuest != null) {
                    viewModel.calculateFees(view.findViewById<TextInputEditText>(R.id.mAmountTextInputEditText).text?.trim().toString()
                        ,view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString()
                        ,view.findViewById<TextInputEditText>(R.id.mMerchantIdInputEditText).text?.trim().toString())
                } else {
                    // With neither a customer nor a guest in the session, no fee request is made.
                    showGuestModeAlert()
                }
            }
        })
        // Hands the subscription to ButtonBinder along with the composite that disposes it.
        ButtonBinder.bind(transferButton, disposables)
        viewModel.feesLiveData.observe(viewLifecycleOwner, object : Observer<FeesResult> {
            override fun onChanged(result: FeesResult?) {
                if (result != null) {
                    // Any result other than Loading hides the progress indicator, so both Success
                    // and Failure end it.
                    showProgress(result == Loading)
                    when (result) {
                        is Success -> {
                            // The quote's amount, fee, total and service go to the confirmation, with the merchant id or alias typed here
                            val body = result.response.a2AResponse?.body
                            // The generated directions object is used only for its argument
                            // bundle, which is sent with this screen's own action id. false with
                            // empty QR text marks a typed entry. The tenth argument is true unless
                            // merchant id mode is explicitly on, so a null check counts as
                            // nickname mode. A null body turns each quote field into "null".
                            val confirmation = ActionTransferToMerchantQRCodeFragmentToConfirmationTransferToMerchantFragment(
                                view.findViewById<TextInputEditText>(R.id.mMerchantIdInputEditText).text?.trim().toString(), "", false,
                                view.findViewById<TextInputEditText>(R.id.mNicknameTextInputEditText).text?.trim().toString(),
                                body?.amount.toString(), body?.fees.toString(), body?.totalAmount.toString(), body?.srvID.toString(),
                                false, viewModel.merchantIdCheck.value != true, QRCodeModel())
                            // Retry on Failure goes through a SendTransferClickListener built on
                            // Inner, which carries this fragment and its view.
                            findNavController().navigate(R.id.action_transferToMerchantFragment_to_confirmationTransferToMerchantFragment, confirmation.arguments)
                        }
                        is Failure -> {mapPayError(SendTransferClickListener(Inner(this@TransferToMerchantFragment, view)), result.throwable)
                        }
                        else -> Unit
                    }
                }
            }
        })
    }
    /**
     * Enables or disables the transfer button; a null value leaves it as it was.
     */
    private class TransferButtonObserver(private val view: View) : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
            if (value != null) {
                view.findViewById<AppCompatButton>(R.id.mTransferAppCompatButton).setEnabled(value)
            }
        }
    }
    /** The screen and its view, for the retry of the fee request. */
    class Inner(@JvmField val fragment: TransferToMerchantFragment, @JvmField val view: View)

    /**
     * Exposes the private view model as a static method, so code that holds an Inner can reach it.
     */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: TransferToMerchantFragment): FeesCalcViewModel = fragment.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = defaultViewModelProviderFactory
        // Scoped to this fragment, so a new fragment instance gets a new view model and a fresh
        // feesLiveData.
        viewModel = ViewModelProviders.of(this, factory).get(FeesCalcViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing a CompositeDisposable is final: anything added to it afterwards is disposed at
        // once.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
