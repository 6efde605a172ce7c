/*
 * Cancelable dialog telling the user the account is not verified, with its title taken from
 * navigation args. onCreateView only inflates the layout, and onViewCreated fills the title and
 * wires the buttons. Proceed navigates along the toProfile action through the nav controller, and
 * close only dismisses. Because setCancelable(true) is used, back press and outside taps also
 * dismiss it.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.args.NonVerifiedAccountDialogArgs
import com.a2a.madfooatcom.R

class NonVerifiedAccountDialog : DialogFragment() {
    /**
     * Read lazily from the arguments bundle; navArgs throws if the fragment was opened without
     * arguments.
     */
    private val args: NonVerifiedAccountDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_non_verified_account_dialog, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<AppCompatTextView>(R.id.mTitleTextAppCompatTextView)
        title.text = args.title

        view.findViewById<AppCompatButton>(R.id.mProceedButtonAppCompatButton).setOnClickListener {
            // No dismiss is called here, so the dialog leaves the screen only as the toProfile
            // navigation dictates.
            findNavController().navigate(R.id.toProfile)
        }

        view.findViewById<AppCompatButton>(R.id.mClosetButtonAppCompatButton).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent window background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        setCancelable(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
