/*
 * Shows a message with two buttons: allow runs navArgs.confirm, cancel runs navArgs.cancel, and
 * each then dismisses the dialog. Both click subscriptions go into disposables, cleared in
 * onDestroy, and the message and listeners come from AlertNotificationsBottomSheetFragmentArgs.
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
import app.ResourceIds
import app.dialog.args.AlertNotificationsBottomSheetFragmentArgs
import com.a2a.madfooatcom.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo as bind

class AlertNotificationsBottomSheetFragment : DialogFragment() {
    private val disposables = CompositeDisposable()
    private val navArgs by navArgs<AlertNotificationsBottomSheetFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_alert_notifications_bottom_sheet, container, false)

        view.findViewById<AppCompatTextView>(ResourceIds.mAlertTextAppCompatTextView).text =
            navArgs.message

        view.findViewById<AppCompatButton>(ResourceIds.mOkAllowButtonAppCompatButton)
            .clicks()
            .subscribe {
                // Each button runs its own listener first and dismisses afterwards, so one tap
                // triggers exactly one of the two listeners.
                navArgs.confirm.onExecute()
                dismiss()
            }
            .bind(disposables)

        view.findViewById<AppCompatButton>(ResourceIds.mCancelButtonAppCompatButton)
            .clicks()
            .subscribe {
                navArgs.cancel.onExecute()
                dismiss()
            }
            .bind(disposables)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches don't close the dialog, so the user must answer through
        // a button that calls one of the listeners.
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
