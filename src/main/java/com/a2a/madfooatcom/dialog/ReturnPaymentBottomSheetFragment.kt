/*
 * Builds a one-field form. The maxAmount string from the arguments fills a label and prefills the
 * field. Return parses the field text and the maximum as doubles, then either puts an error on the
 * field or dismisses and hands the trimmed text to callbackAmount. Close only dismisses.
 */
package com.a2a.madfooatcom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.dialog.args.ReturnPaymentBottomSheetFragmentArgs
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Asks how much of a received payment to return, up to the payment's amount (maxAmount), starting
 * from all of it. Return closes the sheet and hands the amount to the caller's callbackAmount;
 * Cancel only closes it.
 */
class ReturnPaymentBottomSheetFragment : DialogFragment() {
    private val navArgs by navArgs<ReturnPaymentBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_return_payment_bottom_sheet, container, false)
        val amountField = view.findViewById<TextInputEditText>(R.id.mReturnAmountTextInputEditText)
        view.findViewById<AppCompatTextView>(R.id.mMaxAmountTextAppCompatTextView).text =
            getString(R.string.return_amount_max, navArgs.maxAmount)
        // maxAmount is a String and is set as text unchanged, so the starting value keeps whatever
        // formatting the caller used.
        amountField.setText(navArgs.maxAmount)
        view.findViewById<AppCompatButton>(R.id.mReturnButtonAppCompatButton).setOnClickListener {
            val amount = amountField.text?.toString()?.trim() ?: ""
            val value = amount.toDoubleOrNull()
            val max = navArgs.maxAmount.toDoubleOrNull()
            // If maxAmount does not parse, max is null and only the positive check applies. With
            // max "25.5": "30" errors, "10" passes, and "0" or "abc" errors.
            if (value == null || value <= 0 || (max != null && value > max)) {
                amountField.error = getString(R.string.invalid_return_amount, navArgs.maxAmount)
            } else {
                dismiss()
                // The trimmed text is passed, not the parsed double, so "10.50" reaches the caller
                // as written. Position 0 names no row; onItemClick forwards to onItemSelected2
                // unless the caller overrides it.
                navArgs.callbackAmount.onItemClick(0, amount)
            }
        }
        view.findViewById<AppCompatButton>(R.id.mCloseButtonAppCompatButton).setOnClickListener { dismiss() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
