/*
 * Reacts to the registration type flag, a Boolean whose true value selects the company ID type
 * list, by updating the ID type spinner in the given view. One class serves two roles, chosen by
 * action. Action 0 reruns the mobile and ID check and enables the spinner only when the flag is
 * true. Action 1 swaps the spinner's adapter between the company and person lists. Both reach the
 * fragment's view model through RegistrationStepOneFragment.getViewModel, so they must only fire
 * after the fragment's onCreate has set it, and both reapply idTypePosition as the selection.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputEditText

/**
 * action picks the branch, and values other than 0 and 1 do nothing. instance supplies the view
 * model and context. view is the fragment's root view, where the spinner is looked up.
 */
class IdTypeObserver(
    private val action: Int,
    private val instance: RegistrationStepOneFragment,
    private val view: View
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                // Validity is recomputed from the current text of both fields before the spinner
                // changes.
                val value = t as Boolean?

                RegistrationStepOneFragment.getViewModel(instance).checkMobileAndIdNumber(
                    instance.requireView()
                        .findViewById<TextInputEditText>(ResourceIds.mMobileNumberTextInputEditText).text.toString(),
                    instance.requireView()
                        .findViewById<TextInputEditText>(ResourceIds.mIDNumberTextInputEditText).text.toString()
                )

                // Expects a non-null Boolean. Both branches reapply the saved position, so only
                // the enabled state differs; with no saved position, item 0 is selected.
                if (value!!) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                        .isEnabled = true
                    view.findViewById<Spinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(
                        RegistrationStepOneFragment.getViewModel(instance).idTypePosition.value ?: 0
                    )

                } else {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner)
                        .isEnabled = false
                    view.findViewById<Spinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(
                        RegistrationStepOneFragment.getViewModel(instance).idTypePosition.value ?: 0
                    )

                }
            }
            1 -> {
                // Only true selects the company list. False and null both fall to the person list.
                val value = t as Boolean?

                if (value == true) {

                    // Until the lookup response fills this list, the spinner keeps whatever
                    // adapter it had.
                    if (RegistrationStepOneFragment.getViewModel(instance).idTypeListCompany.value == null)
                        return

                    val adapter =
                        ArrayAdapter(
                            instance.requireContext(),
                            R.layout.item_spinner,
                            R.id.mSpinnerTextView,
                            RegistrationStepOneFragment.getViewModel(instance).idTypeListCompany.value!!
                        )
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).adapter =
                        adapter

                    // The new adapter is already set at this point, so without a saved position
                    // the spinner stays at its default selection.
                    if (RegistrationStepOneFragment.getViewModel(instance).idTypePosition.value == null) return

                    view.findViewById<Spinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(
                        RegistrationStepOneFragment.getViewModel(instance).idTypePosition.value!!
                    )
                } else {

                    if (RegistrationStepOneFragment.getViewModel(instance).idTypeListPerson.value == null)
                        return

                    val adapter =
                        ArrayAdapter(
                            instance.requireContext(),
                            R.layout.item_spinner,
                            R.id.mSpinnerTextView,
                            RegistrationStepOneFragment.getViewModel(instance).idTypeListPerson.value!!
                        )
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIDTypeAppCompatSpinner).adapter =
                        adapter


                    if (RegistrationStepOneFragment.getViewModel(instance).idTypePosition.value == null) return

                    view.findViewById<Spinner>(ResourceIds.mIDTypeAppCompatSpinner).setSelection(
                        RegistrationStepOneFragment.getViewModel(instance).idTypePosition.value!!
                    )

                }
            }
        }
    }
}
