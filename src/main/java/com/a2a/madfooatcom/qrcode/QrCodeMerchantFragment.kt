package com.a2a.madfooatcom.qrcode

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.findNavController
import app.common.live.CurrencyCode
import app.qrcode.ActionQrCodeMerchantFragment2ToGeneratQRFragment2
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import app.util.ViewUtils
import unnamed.SessionHolder

class QrCodeMerchantFragment : AbstractBaseFragment() {

    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_qr_code_merchant, container, false)

        val currText = view.findViewById<AppCompatTextView>(R.id.mCurrQrMerchantTextView)
        // The currency label is the localized form of CurrencyCode.code, with "" as its fallback.
        currText.text = ViewUtils.localized(CurrencyCode.code, "")



        var amount = view.findViewById<TextInputEditText>(R.id.mAmountAppCompatEditText)
        // Input is limited to three decimal places, matching the 0.001 minimum checked below.
        ViewUtils.limitDecimals(amount, 3)
        amount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Enabled only for a number of at least 0.001, a lone "." is rejected
                amount = requireView().findViewById<TextInputEditText>(R.id.mAmountAppCompatEditText)
                // (s length > 0), not a lone ".", and value >= 0.001: "0.001" and "5." enable the
                // button, while "0" and "." disable it.
                val btn = s?.length ?: 0 > 0 && !(amount.text.toString().contains(".") && amount.text.toString().length <= 1) && amount.text.toString()
                    .toDouble() >= (0.001)

                view.findViewById<AppCompatButton>(R.id.mGenerateQrCodeButton).isEnabled = btn
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Generate QR code button
        val mGenerateQrCodeButton = view.findViewById<Button>(R.id.mGenerateQrCodeButton)
        // The click subscription is added to disposables, which onDestroy disposes.
        mGenerateQrCodeButton.clicks().subscribe {
            // Check Guest Mode
            if (SessionHolder.profileStore.customer == null && SessionHolder.profileStore.merchant == null) {
                // A guest has neither a customer nor a merchant profile stored.
                showGuestModeAlert()
            } else {

                // Navigate to the QR generation screen with the entered amount
                val action = ActionQrCodeMerchantFragment2ToGeneratQRFragment2(
                    amount.text.toString()
                )
                // The entered text is passed unchanged as the amount argument.
                view.findNavController().navigate(action)
            }
        }.apply { disposables.add(this) }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
