/*
 * Builds a two-button dialog. Confirm dismisses it and then runs the confirm callback taken from
 * the navigation arguments; Close only dismisses it. The window background is made transparent so
 * that the layout's own shape shows.
 */
package com.a2a.madfooatcom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.dialog.args.ConfirmTransactionBottomSheetFragmentArgs
import com.a2a.madfooatcom.R

/**
 * Asks to confirm a received credit; Confirm closes it and runs the caller's callback, Cancel only
 * closes it.
 */
class ConfirmTransactionBottomSheetFragment : DialogFragment() {
    /**
     * Arguments are read only inside the Confirm click, so a missing confirm argument fails only
     * when the user taps Confirm.
     */
    private val navArgs by navArgs<ConfirmTransactionBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment is shown as a dialog, its dialog exists by onCreateView, so the
        // transparent background takes effect here.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.fragment_confirm_transaction_bottom_sheet, container, false)
        view.findViewById<AppCompatButton>(R.id.mConfirmButtonAppCompatButton).setOnClickListener {
            dismiss()
            // The callback is Serializable and comes from the opening screen's arguments, so it
            // survives the Bundle across recreation.
            navArgs.confirm.onExecute()
        }
        view.findViewById<AppCompatButton>(R.id.mCloseButtonAppCompatButton).setOnClickListener { dismiss() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
