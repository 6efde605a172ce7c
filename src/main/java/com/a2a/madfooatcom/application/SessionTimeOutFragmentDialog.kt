/*
 * Shows a full-screen dialog that cannot be cancelled and whose one button ends the held session.
 * onCreate sets the style and cancelability before any view exists, onCreateView binds the button
 * click to a handler that clears the session, opens HomeActivity and finishes the host activity,
 * and onDestroy disposes that click subscription.
 */
package com.a2a.madfooatcom.application

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.a2a.madfooatcom.HomeActivity
import com.a2a.madfooatcom.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_dialog_session_time_out.view.*
import unnamed.SessionHolder

class SessionTimeOutFragmentDialog : DialogFragment() {
    /**
     * Holds the click subscription so that onDestroy can dispose it along with the dialog.
     */
    private val disposables = CompositeDisposable()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        with(inflater.inflate(R.layout.fragment_dialog_session_time_out, container, false)){
            mSignAppCompatButton.clicks().subscribe {
                // Drop the stored session before going back to the home screen
                SessionHolder.session.user = null
                SessionHolder.session.token = null
                SessionHolder.session.accounts = null
                // The host activity is finished right after HomeActivity starts, so it is taken
                // off the back stack.
                startActivity(Intent(activity, HomeActivity::class.java))
                activity?.finish()
                dismiss()
            }.addTo(disposables)
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // With cancelling off, back presses and outside taps leave the dialog open, and the
        // button's dismiss is the only way out.
        this.setCancelable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
