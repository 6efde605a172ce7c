/*
 * Shows a one-button alert whose message and callback come from AlertBottomSheetFragmentArgs.
 * onCreateView fills the text and subscribes to the button's click stream. The subscription is
 * added to disposables, which onDestroy clears.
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
import app.dialog.args.AlertBottomSheetFragmentArgs
import com.a2a.madfooatcom.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo as bind

class AlertBottomSheetFragment : DialogFragment() {
    private val disposables = CompositeDisposable()
    /**
     * Read lazily from the fragment arguments on first use in onCreateView. If the arguments are
     * missing, that first read fails.
     */
    private val navArgs by navArgs<AlertBottomSheetFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_alert_bottom_sheet_dialog, container, false)

        view.findViewById<AppCompatTextView>(ResourceIds.mAlertTextAppCompatTextView).text =
            navArgs.message

        view.findViewById<AppCompatButton>(ResourceIds.mAlertButtonAppCompatButton)
            .clicks()
            .subscribe {
                // The callback runs before dismiss, so it executes while the dialog is still shown
                // and attached.
                navArgs.callback.onExecute()
                dismiss()
            }
            .bind(disposables)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
