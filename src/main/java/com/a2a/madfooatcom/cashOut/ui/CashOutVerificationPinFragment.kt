/*
 * Collects the verification PIN in the cash-out flow and hands it back through a result object
 * carried in the navigation arguments. The options menu, enabled in onCreate, offers a forgot-PIN
 * route. Once the circle PIN field is complete, the fragment asks navigation to pop it and then
 * passes the entered text to navArgs.result.onResult.
 */
package com.a2a.madfooatcom.cashOut.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.poovam.pinedittextfield.CirclePinField
import app.ResourceIds
import app.cashout.navigation.CashOutPinFragmentArgs

class CashOutVerificationPinFragment : AbstractBaseFragment() {

    /**
     * Read lazily from the fragment arguments; its result object receives the PIN.
     */
    private val navArgs: CashOutPinFragmentArgs by navArgs()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menu inflater rather than the one passed in.
        activity?.menuInflater?.inflate(R.menu.verification_pin_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    /**
     * Returns true only for forgotpin, after navigating away; every other item is reported as not
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.forgotpin -> {

            findNavController().navigate(R.id.action_cashOutVerficationPinFragment_to_forgotPinActivity)

            true
        }
        else -> {

            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        return inflater.inflate(R.layout.fragment_verification_pin, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The pop is requested before the callback runs, so the PIN is delivered after navigation
        // has begun leaving this screen.
        view.findViewById<CirclePinField>(ResourceIds.mVerifyingPINEditText)
            .setOnTextCompleteListener { enteredText ->

                    findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_nav_cashOutVerficationPinFragment_pop))


                    navArgs.result.onResult(enteredText)

                true
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)



    }
}
