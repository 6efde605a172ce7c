/*
 * Shows a circular PIN entry screen and returns the typed PIN to whoever opened it. When the field
 * is full, the listener clears it, pops this screen through a navigation action and passes the
 * text to the callback carried in the navigation arguments. setHasOptionsMenu in onCreate makes
 * the menu callbacks run, and the forgot-pin item there leads to a separate destination.
 */
package com.a2a.madfooatcom.efawateercom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ResourceIds
import app.mimevo.nav.EfawateercomVerificationPinFragmentArgs
import com.a2a.madfooatcom.R
import com.poovam.pinedittextfield.CirclePinField
import com.poovam.pinedittextfield.PinField

class EfawteercomVerificationPinFragment : Fragment() {
    private val args: EfawateercomVerificationPinFragmentArgs by navArgs()
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's menu inflater instead of the supplied one; if the
        // fragment has no activity, no items are added.
        this.activity?.menuInflater?.inflate(R.menu.verification_pin_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_efawteercom_verification_pin, container, false)

        view.findViewById<CirclePinField>(ResourceIds.mVerifyingPINEditText).setOnTextCompleteListener(object : PinField.OnTextCompleteListener {

            override fun onTextComplete(enteredText: String): Boolean {
                // Looks the same field up again through the captured root view, so the field is
                // cleared before the next use of this screen.
                val startPINEditText = view.findViewById<CirclePinField>(ResourceIds.mVerifyingPINEditText)

                //Clear the field for reusing
                startPINEditText.text?.clear()
                // Navigation is requested before the callback runs, so the result reaches the
                // caller after this screen has been asked to pop.
                findNavController().navigate(R.id.action_nav_verificationPinFragment_pop)
                args.resultPIN.onResult(enteredText)
                return true
            }
        })

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Returns false for any item other than forgot-pin, which lets Android's normal menu handling
     * continue for it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.forgotpin -> {
                findNavController().navigate(R.id.action_efawateercomVerificationPinFragmen_to_forgotPinActivity)

                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
