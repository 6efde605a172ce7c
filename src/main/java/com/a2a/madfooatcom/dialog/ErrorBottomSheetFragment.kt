/*
 * Builds a dialog that shows an error text taken from its navigation arguments, with one button
 * that only dismisses. It carries no callback, so the screen beneath is left exactly as it was.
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
import app.dialog.args.ErrorBottomSheetFragmentArgs
import com.a2a.madfooatcom.R

/**
 * Shows a failed request's message (the backend's text or a generic one); OK closes it.
 */
class ErrorBottomSheetFragment : DialogFragment() {
    private val navArgs by navArgs<ErrorBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_error_bottom_sheet_dialog, container, false)
        // This is the first read of navArgs, so a missing error argument fails while the view is
        // built. The text is shown unchanged.
        view.findViewById<AppCompatTextView>(R.id.mErrorTextAppCompatTextView).text = navArgs.error
        view.findViewById<AppCompatButton>(R.id.mErrorButtonAppCompatButton).setOnClickListener {
            // Only a dismiss is done here; any recovery is left to the screen beneath.
            dismiss()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
