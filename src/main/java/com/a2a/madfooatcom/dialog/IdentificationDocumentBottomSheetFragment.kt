/*
 * Presents a static identification-document bottom sheet whose only behaviour is a close button
 * that dismisses it, styled with a custom bottom-sheet theme.
 */
package com.a2a.madfooatcom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.a2a.madfooatcom.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class IdentificationDocumentBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_identification_bottom_sheet_dialog, container, false)

        view.findViewById<AppCompatButton>(R.id.mClosetButtonAppCompatButton).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the custom theme to
        // reach the dialog window.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
