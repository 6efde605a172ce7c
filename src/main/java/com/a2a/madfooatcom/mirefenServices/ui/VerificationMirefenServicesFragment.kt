/*
 * Collects a PIN for the Mirefen flow and hands it back through the result object passed in the
 * navigation arguments. Once the PIN field reports completion, the screen pops itself and then
 * calls navArgs.result.onResult with the entered text. An options menu offers a forgot-PIN item
 * that leaves for a separate activity.
 */
package com.a2a.madfooatcom.mirefenServices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.mirefen.navigation.VerificationMirefenServicesFragmentArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment

import kotlinx.android.synthetic.main.fragment_verification_pin.view.*

class VerificationMirefenServicesFragment : AbstractBaseFragment() {

    private val navArgs by navArgs<VerificationMirefenServicesFragmentArgs>()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verification_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation runs before onResult, so the caller receives the PIN after this screen has
        // already been popped.
        view.mVerifyingPINEditText.setOnTextCompleteListener {
            view.findNavController().navigate(ActionOnlyNavDirections(R.id.action_nav_verificationMirefenServicesFragment_pop))
            navArgs.result.onResult(it)
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the forgot-PIN item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menu inflater rather than the one passed in, then lets the
        // superclass add its own items.
        activity?.menuInflater?.inflate(R.menu.verification_pin_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.forgotpin -> {
                findNavController().navigate(R.id.action_verificationMirefenServicesFragment_to_forgotPinActivity)
                return true

            }

        }
        // Any item other than forgotpin returns false, which leaves it to the default menu
        // handling.
        return false
    }
}
