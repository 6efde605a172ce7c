/*
 * When every PIN digit has been entered, clears the PIN field and navigates from verification to
 * the merchant transfer confirmation screen.
 */
package com.a2a.madfooatcom.transfers.tobusiness.ui

import android.view.View
import androidx.navigation.findNavController
import com.a2a.madfooatcom.R
import com.poovam.pinedittextfield.PinField
import kotlinx.android.synthetic.main.fragment_verification_pin.view.*

class PinCompleteListener(private val view: View) : PinField.OnTextCompleteListener {

    override fun onTextComplete(enteredText: String): Boolean {
        // The entered text is not passed on, so the field is emptied before the screen is left.
        view.mVerifyingPINEditText.text?.clear()
        view.findNavController().navigate(R.id.action_verificationTransferToBusinessFragment_to_confirmationTransferToMerchantFragment)
        return true
    }
}
