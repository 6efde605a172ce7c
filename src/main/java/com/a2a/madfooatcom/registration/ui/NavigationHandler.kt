/*
 * Runs a navigation action from the terms fragment each time a value is emitted, ignoring the
 * value itself. Type 0 goes to registration, type 1 runs the pop action, and any other type
 * throws.
 */
package com.a2a.madfooatcom.registration.ui

import androidx.navigation.fragment.findNavController
import com.a2a.madfooatcom.R
import io.reactivex.functions.Consumer

class NavigationHandler<T>(
    private val type: Int,
    private val fragment: TermsAndConditionsFragment
) : Consumer<T> {
    override fun accept(value: T) {
        when (type) {
            0 -> {
                val currentDest = fragment.findNavController().currentDestination

                // Navigates only while still on the terms screen, so a second quick click after
                // the first navigate is ignored.
                if (currentDest?.id == R.id.termsAndConditionsFragment) {
                    fragment.findNavController().navigate(R.id.action_termsAndConditionsFragment_to_registrationFragment)
                }
            }
            1 -> {
                val currentDest = fragment.findNavController().currentDestination

                if (currentDest?.id == R.id.termsAndConditionsFragment) {
                    fragment.findNavController().navigate(R.id.action_termsAndConditionsFragment_pop)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
