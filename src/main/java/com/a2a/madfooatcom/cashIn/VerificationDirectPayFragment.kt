/*
 * Shows the direct-pay PIN entry screen. An options menu offers a forgot-PIN item that navigates
 * to the forgot-PIN destination. A listener on the circular PIN field waits for the full PIN, then
 * clears the field and navigates to the direct-pay confirmation destination. The entered digits
 * are never read or checked.
 */
package com.a2a.madfooatcom.cashIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.poovam.pinedittextfield.CirclePinField
import com.poovam.pinedittextfield.PinField

class VerificationDirectPayFragment : AbstractBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Inflates with the activity's menuInflater rather than the parameter. If the fragment is
        // detached, nothing is added.
        activity?.menuInflater?.inflate(R.menu.verification_pin_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the forgot-pin item is consumed (true). Every other item returns false, so other
     * handlers can still handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.forgotpin -> {
            findNavController().navigate(R.id.action_verificationDirectPayFragment_to_forgotPinActivity)
            true
        }
        else -> false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val lay = inflater.inflate(R.layout.fragment_verification_pin, container, false)
        // The listener gets the inflated root so it can find both the field and the NavController
        // from that view.
        lay.findViewById<CirclePinField>(R.id.mVerifyingPINEditText).setOnTextCompleteListener(
            PinCompleteListener(lay)
        )

        return lay
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * A nested class, not an inner one, so it holds only the view and not the fragment.
     */
    private class PinCompleteListener(private val view: View) : PinField.OnTextCompleteListener {
        override fun onTextComplete(enteredText: String)
                : Boolean {
            view.findViewById<CirclePinField>(R.id.mVerifyingPINEditText).let { e ->
                e.text?.clear()
                view.findNavController().navigate(R.id.action_verificationDirectPayFragment_to_confirmationDirectPayFragment)
            }
            return true
        }

    }


}
