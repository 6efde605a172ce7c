/*
 * Binds a lookup list from the view model to one of three spinners, chosen by the integer passed
 * as fragment: 0 for nationality, 1 for governorate and 2 for the occupation spinner. Each change
 * builds a fresh ArrayAdapter over the list. It then applies the matching saved position from the
 * view model again, because the new adapter drops the earlier selection. The fragment feeds code 2
 * from the cities LiveData, which holds the occupation lookups.
 */
package com.a2a.madfooatcom.registration.ui

import android.view.View
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.data.model.BaseLookup

import kotlinx.android.synthetic.main.fragment_registration.view.*

class LookupSpinnerObserver(
    private val fragment: Int,
    private val registrationFragment: RegistrationFragment,
    private val view: View
) : Observer<Any> {
    override fun onChanged(values: Any?) {

        // Codes other than 0, 1 and 2 are ignored. The list casts do not check element types, and
        // a null value makes them throw, so only non-null lists may be set on the observed
        // LiveData.
        when(fragment){
            0 -> {
                // Nationalities
                val adapter = ArrayAdapter(registrationFragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, values as List<BaseLookup>)
                view.mNationalityAppCompatSpinner.setAdapter(adapter)

                if (registrationFragment.viewModel.mNationalityPosition.value != null) {
                    view.mNationalityAppCompatSpinner.setSelection(registrationFragment.viewModel.mNationalityPosition.value!!)
                }
            }
            1 -> {
                // Governorates
                val adapter = ArrayAdapter(registrationFragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, values as List<BaseLookup?>)
                view.mGovernorateAppCompatSpinner.setAdapter(adapter)

                if (registrationFragment.viewModel.mGovernoratePosition.value != null) {
                    view.mGovernorateAppCompatSpinner.setSelection(registrationFragment.viewModel.mGovernoratePosition.value!!)
                }
            }
            2 -> {

                // Occupations
                val adapter = ArrayAdapter(
                    registrationFragment.requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    values as List<BaseLookup?>
                )
                view.spOccupation.adapter = adapter

              
                if (registrationFragment.viewModel.mOccupationPosition.value != null) {
                    view.spOccupation.setSelection(registrationFragment.viewModel.mOccupationPosition.value!!)
                }
            }
        }



    }
}
