/*
 * Shows the PIN entry screen for a business transfer. The PIN field's completion listener moves on
 * to confirmation, and an options menu adds a forgot-PIN action. The menu is registered in
 * onCreate, and without setHasOptionsMenu the menu callbacks would not run.
 */
package com.a2a.madfooatcom.transfers.tobusiness.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import kotlinx.android.synthetic.main.fragment_verification_pin.view.*

class VerificationTransferToBusinessFragment : AbstractBaseFragment() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's inflater, so with no attached activity no items are
        // added.
        activity?.menuInflater?.inflate(R.menu.verification_pin_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            r: ViewGroup?,
            b: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verification_pin, r, false)

        // Completion handling lives in PinCompleteListener, which needs this view to clear the
        // field and navigate.
        view.mVerifyingPINEditText.setOnTextCompleteListener(PinCompleteListener(view))

        return view
    }

    // Returns true only for the forgot-PIN item, which opens the forgot-PIN screen; other items
    // return false and are left unhandled here.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId){
        R.id.forgotpin -> {
            findNavController().navigate(R.id.action_verificationTransferToBusinessFragment_to_forgotPinActivity)
            true
        }
        else -> false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
