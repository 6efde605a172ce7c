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
import app.dialog.args.SuccessBottomSheetFragmentArgs
import com.a2a.madfooatcom.R

/**
 * Shows the success message of a completed operation; OK closes it and runs the caller's callback.
 */
class SuccessBottomSheetFragment : DialogFragment() {
    private val navArgs by navArgs<SuccessBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_success_bottom_sheet_dialog, container, false)
        view.findViewById<AppCompatTextView>(R.id.mSuccessTextAppCompatTextView).text = navArgs.message
        view.findViewById<AppCompatButton>(R.id.mSuccessButtonAppCompatButton).setOnClickListener {
            // Leaves the back stack first, so that the callback navigates from the screen beneath.
            findNavController().popBackStack()
            navArgs.callback.onExecute()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
