/*
 * Shows a non-cancelable error dialog whose message and button action come from navigation
 * arguments. onCreate sets the window background and disables cancelling. onCreateView inflates
 * the layout, puts args.error into the text view and wires the single button.
 */
package com.a2a.madfooatcom.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.dialog.args.ErrorRegistrationBottomSheetFragmentArgs
import com.a2a.madfooatcom.R

class ErrorRegistrationBottomSheetFragment : DialogFragment() {
    /**
     * Resolved lazily from the fragment's arguments bundle on first access, so it is read only
     * once the view is being built.
     */
    private val args: ErrorRegistrationBottomSheetFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_error_bottom_sheet_dialog, container, false)
        val errorAtv = view.findViewById<AppCompatTextView>(R.id.mErrorTextAppCompatTextView)
        errorAtv.text = args.error
        view.findViewById<AppCompatButton>(R.id.mErrorButtonAppCompatButton).setOnClickListener {
            // The callback runs before dismiss, so anything it triggers happens while this dialog
            // is still attached.
            args.callback.onExecute()
            dismiss()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent window background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
