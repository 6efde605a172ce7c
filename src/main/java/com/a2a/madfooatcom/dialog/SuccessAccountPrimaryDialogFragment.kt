/*
 * Builds a dialog whose message is chosen by the fromDefault flag, with one OK button that leaves
 * the back stack and runs the callback. It cannot be cancelled, so the callback is reached only
 * through OK.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.args.SuccessAccountPrimaryDialogFragmentArgs
import com.a2a.madfooatcom.R

/**
 * Tells that the primary account (or, fromDefault, the default account) is set; OK takes it off the
 * back stack and runs the caller's callback.
 */
class SuccessAccountPrimaryDialogFragment : DialogFragment() {
    private val navArgs by navArgs<SuccessAccountPrimaryDialogFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_success_bottom_sheet_dialog, container, false)
        // fromDefault true shows default_account_is_set; false shows primary_account_is_set.
        view.findViewById<AppCompatTextView>(R.id.mSuccessTextAppCompatTextView).text =
            getString(if (navArgs.fromDefault) R.string.default_account_is_set else R.string.primary_account_is_set)
        view.findViewById<AppCompatButton>(R.id.mSuccessButtonAppCompatButton).setOnClickListener {
            // Popping, rather than dismissing, removes this destination from the NavController
            // first, so the callback's navigation starts from the screen beneath.
            findNavController().popBackStack()
            navArgs.callback.onExecute()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With isCancelable false, neither back nor a tap outside closes the dialog, so it cannot
        // be left without running the callback.
        isCancelable = false
    }
}
