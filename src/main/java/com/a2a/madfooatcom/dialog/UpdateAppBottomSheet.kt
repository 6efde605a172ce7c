/*
 * Builds a bottom sheet. The update button opens args.link with ACTION_VIEW, and the later button
 * dismisses. The isFours flag decides both whether the sheet can be cancelled and whether the
 * later button is shown, so a forced sheet offers no way to close it.
 */
package com.a2a.madfooatcom.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.navArgs
import app.dialog.args.UpdateAppBottomSheetArgs
import com.a2a.madfooatcom.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks the user to update the app from the store link the version check returned. A forced
 * update (isFours) cannot be put off: the sheet has no "later" and cannot be dismissed.
 */
class UpdateAppBottomSheet : BottomSheetDialogFragment() {
    private val args: UpdateAppBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isFours is true, back presses and taps outside the sheet do not close it.
        isCancelable = !args.isFours
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_update_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.mUpdateAppCompatButton).setOnClickListener {
            try {
                // The link string is parsed into a Uri as is. If no activity handles the view
                // intent, ActivityNotFoundException leads to the chooser below.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(args.link)))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(args.link)), null))
            }
        }
        view.findViewById<AppCompatButton>(R.id.mLaterAppCompatButton).apply {
            // A forced update hides the later button, so no button in the sheet dismisses it. Its
            // listener is still set, but it cannot be tapped while the button is gone.
            visibility = if (args.isFours) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
    }
}
