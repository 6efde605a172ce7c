/*
 * Fills and enables the ID type spinner from the view model when the observed local-ID flag
 * changes. With flag 1 it swaps the spinner's adapter between the local and foreign ID type lists
 * and restores the saved position. With flag 0 it enables or disables the spinner and applies the
 * saved position again. The fragment registers a flag 1 instance on isLocalId before a flag 0
 * instance on the same LiveData.
 */
package com.a2a.madfooatcom.registration.ui

import android.view.View
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.a2a.madfooatcom.R

import kotlinx.android.synthetic.main.fragment_registration.view.*

class IdTypeSpinnerObserver(
    private val flag: Int,
    private val registrationFragment: RegistrationFragment,
    private val view: View
) : Observer<Any> {
    override fun onChanged(it: Any?) {

        when (flag) {

            0 -> {

                // This cast needs a non-null Boolean; null or any other type throws.
                view.mIDTypeAppCompatSpinner.setEnabled(it as Boolean)

                // With no saved position the first entry, index 0, is selected.
                view.mIDTypeAppCompatSpinner.setSelection(
                    registrationFragment.viewModel.mIDTypePosition.value ?: 0
                )


            }

            // Only true picks the local list; false or null takes the foreign branch. If the
            // chosen list is still null, the spinner keeps its current adapter.
            1 -> {
                //Id type
                if (it == true) {

                    //Local Id Types
                    if(registrationFragment.viewModel.localIdTypes.value !=null){

                        val adapter = ArrayAdapter(
                            registrationFragment.requireContext(),
                            R.layout.item_spinner,
                            R.id.mSpinnerTextView,
                            registrationFragment.viewModel.localIdTypes.value!!
                        )
                        // A new adapter does not keep the old selection, so the saved position is
                        // applied again below.
                        view.mIDTypeAppCompatSpinner.setAdapter(adapter)

                        if (registrationFragment.viewModel.mIDTypePosition.value != null) {
                            view.mIDTypeAppCompatSpinner.setSelection(registrationFragment.viewModel.mIDTypePosition.value!!)
                            // This assumes nationalId holds a value whenever a position is saved;
                            // if it is null, the !! throws.
                            view.mNationalIDNumberTextInputEditText.setText(registrationFragment.viewModel.nationalId.value!!)
                        }

                    }

                } else {

                    //Foreign Id Types
                    if(registrationFragment.viewModel.foreignIdTypes.value != null) {

                        val adapter = ArrayAdapter(
                            registrationFragment.requireContext(),
                            R.layout.item_spinner,
                            R.id.mSpinnerTextView,
                            registrationFragment.viewModel.foreignIdTypes.value!!
                        )
                        view.mIDTypeAppCompatSpinner.setAdapter(adapter)

                        if (registrationFragment.viewModel.mIDTypePosition.value != null) {
                            view.mIDTypeAppCompatSpinner.setSelection(registrationFragment.viewModel.mIDTypePosition.value!!)
                        }
                    }

                }
            }
        }

    }
}
