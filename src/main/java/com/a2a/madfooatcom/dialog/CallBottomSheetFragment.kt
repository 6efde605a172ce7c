/*
 * Builds a dialog from its navigation arguments: mobileNumber fills the text and callback is run
 * by the Call button. Both buttons dismiss the dialog, and only Call runs anything.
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
import app.dialog.args.CallBottomSheetFragmentArgs
import com.a2a.madfooatcom.R

/**
 * Shows a number to call; Call closes it and runs the caller's callback, which dials.
 */
class CallBottomSheetFragment : DialogFragment() {
    private val navArgs by navArgs<CallBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_call_bottom_sheet_dialog, container, false)
        // navArgs is parsed lazily on first access, so missing or mistyped arguments fail here,
        // while the view is built.
        view.findViewById<AppCompatTextView>(R.id.mMobileNumberAppCompatTextView).text = navArgs.mobileNumber
        view.findViewById<AppCompatButton>(R.id.mCallButtonAppCompatButton).setOnClickListener {
            // Dismiss only queues the fragment's removal, so the callback still runs while this
            // fragment is attached.
            dismiss()
            navArgs.callback.onExecute()
        }
        // The close button dismisses without touching the callback, so nothing is dialled.
        view.findViewById<AppCompatButton>(R.id.mClosetButtonAppCompatButton).setOnClickListener { dismiss() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
