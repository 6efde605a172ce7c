/*
 * Offers a guest user the choice to sign in or close. Close just dismisses the dialog. Sign-in is
 * observed through an RxBinding click stream; it launches HomeActivity and finishes the hosting
 * activity. The click subscription lives in disposables, and onDestroyView clears it so the stream
 * stops with the view.
 */
package com.a2a.madfooatcom.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import io.reactivex.rxkotlin.addTo as bindLifecycle
import com.a2a.madfooatcom.HomeActivity
import com.a2a.madfooatcom.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class LoginGuestBottomSheetFragment : DialogFragment() {
    /**
     * Holds the view-scoped click subscriptions. clear is used rather than dispose, so the
     * container can still accept subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_login_bottom_sheet_dialog, container, false)

        view.findViewById<AppCompatButton>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

        view.findViewById<AppCompatButton>(R.id.mSignIntButtonAppCompatButton).clicks()
            .subscribe {
                startActivity(Intent(activity, com.a2a.madfooatcom.HomeActivity::class.java))
                // Finishing the host activity takes it off the back stack, so back from
                // HomeActivity does not return to it.
                activity?.finish()
            }.bindLifecycle(disposables)


        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The background is set here because by onStart the dialog and its window have been created.
     */
    override fun onStart() {
        super.onStart()
        // Transparent window background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

}
