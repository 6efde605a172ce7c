/*
 * Asks the user whether to set up a nickname. OK leaves the current back stack entry and navigates
 * to the nickname profile destination, and cancel just dismisses. Unlike the other alert dialogs
 * it takes no navigation arguments and calls no listener. Both click subscriptions are held in
 * disposables until onDestroy.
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
import androidx.navigation.fragment.findNavController
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.jakewharton.rxbinding3.view.clicks
import app.navigation2.NavToNicknameProfile
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo as bind

class AlertSetupNicknameBottomSheetFragment : DialogFragment() {
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_alert_nickname_bottom_sheet, container, false)


        view.findViewById<AppCompatButton>(ResourceIds.mOkAllowButtonAppCompatButton)
            .clicks()
            .subscribe {
                // Popping before navigate puts the new destination in place of the popped entry,
                // so it does not stack on top of it.
                findNavController().popBackStack()
                val action = NavToNicknameProfile("")
                findNavController().navigate(action)
                dismiss()
            }
            .bind(disposables)

        view.findViewById<AppCompatButton>(ResourceIds.mCancelButtonAppCompatButton)
            .clicks()
            .subscribe {
                dismiss()
            }
            .bind(disposables)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches can't close the dialog; it is dismissed here only from
        // the two buttons' handlers.
        isCancelable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
