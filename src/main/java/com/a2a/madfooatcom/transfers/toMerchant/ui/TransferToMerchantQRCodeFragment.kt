/*
 * Runs a camera QR scanner and parses the decoded text as EMV tag-length-value data, then asks
 * FeesCalcViewModel for a quote and moves to confirmation on success. The scanner view is created
 * in onCreateView, bound to this fragment as its result handler on resume, and its camera is
 * stopped on pause. handleResult writes qrText and merchantId before it calls calculateFees, and
 * the feesLiveData observer reads those fields when it navigates. ScannerClickListener restarts
 * scanning after a tap or a failed quote.
 */
package com.a2a.madfooatcom.transfers.toMerchant.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.fees.api.FeesApi.FeesResult
import app.fees.calc.FeesCalcViewModel
import app.navigation.ActionTransferToMerchantQRCodeFragmentToConfirmationTransferToMerchantFragment
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.qrcode.model.QRCodeModel
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Ids 0 through 4 behave alike. This file uses 0 for a tap on the scanner and 1 for the retry
 * after a failed quote. target must be the scanner fragment, or the cast throws.
 */
class ScannerClickListener(
    val listenerId: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (listenerId) {
            // every listener id rebinds the scanner to the fragment and restarts the camera
            0, 1, 2, 3, 4 -> {
                val fragment = target as TransferToMerchantQRCodeFragment
                // Registering the fragment as result handler again is what lets the next scan
                // reach handleResult.
                fragment.scannerView?.setResultHandler(fragment)
                fragment.scannerView?.startCamera()
            }
            else -> throw NullPointerException()
        }
    }
}

/**
 * Scans a merchant's QR code: the code's merchant account (tag 26, sub-tag 01) and amount (tag 54)
 * get the P2M fee quote, and the confirmation then pays by the code (P2MQr). A tap, or the retry
 * of a failed quote, restarts the camera.
 */
class TransferToMerchantQRCodeFragment : AbstractBaseFragment(), ZXingScannerView.ResultHandler {

    /**
     * Null until onCreateView; the ?. calls make the camera methods do nothing before then.
     */
    var scannerView: ZXingScannerView? = null
    private lateinit var viewModel: FeesCalcViewModel
    /**
     * The last scanned text and its merchant account are kept only in memory, so a recreated
     * fragment starts with both empty.
     */
    private var qrText = ""
    private var merchantId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(FeesCalcViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        scannerView = ZXingScannerView(inflater.context)
        scannerView?.setOnClickListener(ScannerClickListener(0, this))
        return scannerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.feesLiveData.observe(viewLifecycleOwner, Observer { result ->
            showProgress(result == FeesResult.Loading)
            when (result) {
                is FeesResult.Success -> {
                    val body = result.response.a2AResponse?.body
                    // Navigates with merchantId and the full qrText, true as the scan flag, an
                    // empty nickname and the quote's fields; a null body turns those fields into
                    // "null".
                    findNavController().navigate(ActionTransferToMerchantQRCodeFragmentToConfirmationTransferToMerchantFragment(
                        merchantId, qrText, true, "", body?.amount.toString(), body?.fees.toString(),
                        body?.totalAmount.toString(), body?.srvID.toString(), false, false, QRCodeModel()))
                }
                is FeesResult.Failure -> mapPayError(ScannerClickListener(1, this), result.throwable)
                else -> Unit
            }
        })
    }

    override fun onResume() {
        super.onResume()
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView?.stopCamera()
    }

    override fun handleResult(rawResult: Result?) {
        // A null result becomes empty text, which yields no tags, an empty merchant id and an
        // empty amount.
        qrText = rawResult?.text ?: ""
        val tags = emvTags(qrText)
        // Tag 26's value is itself TLV data, so it is parsed again for sub-tag 01; a missing tag
        // 26 gives an empty merchant id.
        merchantId = emvTags(tags["26"] ?: "")["01"] ?: ""
        viewModel.calculateFees(tags["54"] ?: "", "", merchantId)
    }

    /** The id -> value pairs of an EMV QR payload (two-digit id, two-digit length, value); stops at a malformed one. */
    private fun emvTags(text: String): Map<String, String> {
        // Example: "0102AB5403123" gives 01="AB", then 54="123", and stops at the end. "0105AB"
        // breaks at once, because 5 characters would run past the end, so the map is empty. A
        // repeated id keeps its last value.
        val tags = LinkedHashMap<String, String>()
        var at = 0
        while (at + 4 <= text.length) {
            val length = text.substring(at + 2, at + 4).toIntOrNull() ?: break
            if (at + 4 + length > text.length) break
            tags[text.substring(at, at + 2)] = text.substring(at + 4, at + 4 + length)
            at += 4 + length
        }
        return tags
    }
}
