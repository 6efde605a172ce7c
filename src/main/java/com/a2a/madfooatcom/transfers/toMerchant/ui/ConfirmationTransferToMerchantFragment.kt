/*
 * Shows a payment to a merchant and sends it once the PIN step reports back. The amounts, the
 * receiver and whether the payment came from a QR code all come from the navigation arguments.
 * Confirm opens PIN verification and passes this screen as the ResultCallBack, so the PIN screen's
 * answer reaches onResult. onResult stores that answer as the remarks and submits through one of
 * two view-model calls. The screen then reports the outcome from two LiveData sources, qrResult
 * and transferResult, and pops itself on backEvent.
 */
package com.a2a.madfooatcom.transfers.toMerchant.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fees.calc.TransferViewModel
import app.navigation.ConfirmHomeClickListener
import app.navigation.ConfirmHomeClickListener2
import app.navigation.ConfirmTransferArgs
import app.navigation.NoOpClickListener
import app.navigation.TransferToMerchantDirections
import app.result.MerchantTransferResults
import app.util.mapping
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack

/**
 * Shows the payment to a merchant that the fee quote or the scanned QR code gave; Confirm asks for
 * the PIN, and the PIN sends the payment: by QR code (P2MQr) or by merchant id or alias.
 */
class ConfirmationTransferToMerchantFragment : AbstractBaseFragment(), ResultCallBack {

    /**
     * Read lazily from the fragment's arguments, so it is only valid once the fragment has them.
     */
    private val transferArgs: ConfirmTransferArgs by navArgs()
    private lateinit var viewModel: TransferViewModel

    override fun onResult(result: String?) {
        // A null result sends nothing, so the payment is never submitted.
        if (result != null) {
            // The remarks are set before either submission is made.
            viewModel.remarks.value = result
            if (transferArgs.isFromQr) {
                // The QR path sends extraData, the amount, the total and the fees, and passes
                // empty strings for the other two parameters.
                viewModel.submitQrTransfer(transferArgs.merchantId, transferArgs.extraData, "", transferArgs.amount,
                    transferArgs.totalAmount, transferArgs.fees, "")
            } else {
                // The id or alias path sends only the amount and srvId; neither the fees nor the
                // total are passed.
                viewModel.submitTransfer(transferArgs.merchantId, transferArgs.alias, transferArgs.amount, transferArgs.srvId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(TransferViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_confirmation_transfer_to_merchant, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver row shows the alias when isAlias is set, and the merchant id otherwise.
        view.findViewById<AppCompatTextView>(R.id.mReceiverValueTextAppCompatTextView).text =
            if (transferArgs.isAlias) transferArgs.alias else transferArgs.merchantId
        view.findViewById<AppCompatTextView>(R.id.mAmountValueTextAppCompatTextView).mapping(transferArgs.amount)
        view.findViewById<AppCompatTextView>(R.id.mFeesValueTextAppCompatTextView).mapping(transferArgs.fees)
        view.findViewById<AppCompatTextView>(R.id.mTotalAmountValueTextAppCompatTextView).mapping(transferArgs.totalAmount)
        view.findViewById<AppCompatButton>(R.id.mConfirmAppCompatButton).setOnClickListener {
            // Passing this screen is what lets the PIN step call back into onResult.
            findNavController().navigate(TransferToMerchantDirections.actionToVerificationPin(this))
        }
        viewModel.qrResult.observe(viewLifecycleOwner, Observer {
            showProgress(it == MerchantTransferResults.PageResult.Loading)
            // Errors get NoOpClickListener.instance, so the error dialog offers no resubmission.
            when (it) {
                is MerchantTransferResults.PageResult.PageSuccess -> showSuccessResponse(ConfirmHomeClickListener(HandlerFactory3(this)),
                    it.response.a2AResponse?.header?.result?.eDesc.mapping(it.response.a2AResponse?.header?.result?.aDesc))
                is MerchantTransferResults.PageResult.PageError -> mapPayError(NoOpClickListener.instance, it.throwable)
                else -> Unit
            }
        })
        viewModel.transferResult.observe(viewLifecycleOwner, Observer {
            showProgress(it == MerchantTransferResults.MerchantResult.Loading)
            // Only PendingSuccess opens the success dialog; any other state besides Loading and
            // Failure is ignored.
            when (it) {
                is MerchantTransferResults.MerchantResult.PendingSuccess -> showSuccessResponse(ConfirmHomeClickListener2(HandlerFactory2(this)),
                    it.response.a2AResponse?.header?.result?.eDesc.mapping(it.response.a2AResponse?.header?.result?.aDesc))
                is MerchantTransferResults.MerchantResult.Failure -> mapPayError(NoOpClickListener.instance, it.throwable)
                else -> Unit
            }
        })
        // Each backEvent pops one entry off the back stack.
        viewModel.backEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    /** This screen, for the success dialog's way home after a payment by id or alias. */
    class HandlerFactory3(@JvmField val fragment: ConfirmationTransferToMerchantFragment)

    /** This screen, for the success dialog's way home after a payment by QR code. */
    class HandlerFactory2(@JvmField val fragment: ConfirmationTransferToMerchantFragment)

    /**
     * This exposes the private viewModel to the Java click listeners, which cannot reach it
     * directly.
     */
    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun getAccountViewModel(fragment: ConfirmationTransferToMerchantFragment) = fragment.viewModel
    }
}
