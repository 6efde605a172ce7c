/*
 * Shows the PIN entry step of the merchant transfer: a completed PIN opens the confirmation
 * screen, and the forgot-PIN menu item opens the PIN recovery destination.
 */
package com.a2a.madfooatcom.transfers.toMerchant.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.poovam.pinedittextfield.CirclePinField
import com.poovam.pinedittextfield.PinField

class VerificationTransferToMerchantFragment : AbstractBaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the forgot-PIN item never appears.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the menu with the activity's menu inflater rather than the one passed in.
        activity?.menuInflater?.inflate(R.menu.verification_pin_menu,menu)
        super.onCreateOptionsMenu(menu, inflater)

    }
    private class PinCompleteListener(private val view: View) : PinField.OnTextCompleteListener {
        override fun onTextComplete(enteredText: String): Boolean {
            // Clears the field before navigating, so the PIN is not still shown if the user comes
            // back to this screen.
            view.findViewById<CirclePinField>(R.id.mVerifyingPINEditText).text?.clear()
            view.findNavController().navigate(R.id.action_verificationTransferToMerchantFragment_to_confirmationTransferToMerchantFragment)
            return true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_verification_pin, container,false)
        // The listener keeps the inflated root so it can find the field and the nav controller
        // later.
        rootView.findViewById<CirclePinField>(R.id.mVerifyingPINEditText).setOnTextCompleteListener(PinCompleteListener(rootView))

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.forgotpin -> {
                val navController = findNavController()
                navController.navigate(R.id.action_verificationTransferToMerchantFragment_to_forgotPinActivity)
                true
            }
            else -> false
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
