/*
 * Collects a PIN and returns it through a callback supplied as a navigation argument. When the PIN
 * field reports completion, it clears the field, pops this screen and passes the entered text to
 * resultPIN.onResult. The options menu has a forgot-PIN entry that navigates onward. Any other
 * menu item is reported as not handled.
 */
package com.a2a.madfooatcom.transfers.toperson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation2.TransferToPersonVerificationPinFragmentArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.poovam.pinedittextfield.PinField
import kotlinx.android.synthetic.main.fragment_verification_pin.view.*

class TransferToPersonVerificationPinFragment : AbstractBaseFragment() {

    // Resolved from the fragment's arguments on first access, which happens inside the completion
    // listener.
    private val navArgsLazy by navArgs<TransferToPersonVerificationPinFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.verification_pin_menu, menu)
        return super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_verification_pin, container, false)

        view.mVerifyingPINEditText.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // Clearing first leaves the field empty if the screen is returned to. enteredText
                // is a separate parameter, so the PIN is not lost. The pop is requested before the
                // caller receives the PIN.
                view.mVerifyingPINEditText.text?.clear()
                findNavController().navigate(R.id.action_nav_verificationPinFragment_pop)
                navArgsLazy.resultPIN.onResult(enteredText)

                return true
            }
        })
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consumes the forgot-PIN item; any other item returns false without calling super.
            R.id.forgotpin -> {
                findNavController().navigate(R.id.action_verificationPinFragment_to_forgotPinActivity)
                return true
            }
            else -> return false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
