/*
 * Builds a deletion prompt. The message argument fills the text; the delete button dismisses the
 * dialog and runs the callback, which performs the deletion; the other button dismisses without
 * running it.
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
import app.dialog.args.DeleteBottomSheetFragmentArgs
import com.a2a.madfooatcom.R

/**
 * Asks to confirm a deletion; Delete closes it and runs the caller's callback, Cancel only closes it.
 */
class DeleteBottomSheetFragment : DialogFragment() {
    private val navArgs by navArgs<DeleteBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_delete_bottom_sheet_dialog, container, false)
        // The message is shown exactly as the caller passed it, so the caller must word it.
        view.findViewById<AppCompatTextView>(R.id.mDeleteTextAppCompatTextView).text = navArgs.message
        view.findViewById<AppCompatButton>(R.id.mDeleteButtonAppCompatButton).setOnClickListener {
            dismiss()
            // This runs after dismiss is requested; nothing is deleted unless this button is
            // tapped.
            navArgs.callback.onExecute()
        }
        // Dismissing here leaves the callback unrun, so cancelling by this button or by back has
        // the same effect.
        view.findViewById<AppCompatButton>(R.id.mClosetButtonAppCompatButton).setOnClickListener { dismiss() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
