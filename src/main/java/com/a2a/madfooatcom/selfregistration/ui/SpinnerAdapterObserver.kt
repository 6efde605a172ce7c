/*
 * Binds a LiveData list to one spinner of the beneficiary form each time the list changes. On
 * every emission it wraps the list in a new ArrayAdapter using the item_spinner row layout,
 * attaches it to the spinner chosen by the constructor's type code, and then reapplies the index
 * stored in the fragment's viewModel, if one is set. Type codes 2 and 3 put the same adapter and
 * index on a city spinner and its governorate spinner, and disable the governorate one. The
 * fragment must be attached when a value arrives, because requireContext throws otherwise.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.ResourceIds
import com.a2a.madfooatcom.R

/**
 * Fills one of the fragment's spinners with the observed list and restores the saved
 * selection; [type] picks which spinner.
 */
class SpinnerAdapterObserver<T>(private val type: Int, private val fragment: BeneficiaryInformationFragment, private val view: View) : Observer<T> {
    /**
     * The emitted value is cast to MutableList<String>, and that cast cannot be checked because of
     * generics. A value that is not a List throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        // Each branch attaches the adapter first and only then calls setSelection, since the
        // stored index refers to a position in the newly attached list.
        when (type) {
            0 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<AppCompatSpinner>(ResourceIds.mCountryBirthAAppCompatSpinner).adapter = adapter
                // A position is restored only after the viewModel holds one. Until then the
                // spinner keeps the default selection its new adapter gives it. For example, a
                // stored 3 with a 10-item list shows the fourth country.
                if (fragment.viewModel.mCountryBirthPosition.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mCountryBirthAAppCompatSpinner).setSelection(
                        fragment.viewModel.mCountryBirthPosition.value!!.toInt()
                    )
                }
            }
            // Same pattern for occupation, using its own stored position field.
            1 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<AppCompatSpinner>(ResourceIds.mOccupationAppCompatSpinner).adapter = adapter
                if (fragment.viewModel.mOccupationPosition.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mOccupationAppCompatSpinner).setSelection(
                        fragment.viewModel.mOccupationPosition.value!!.toInt()
                    )
                }
            }
            // Types 2 and 3 drive a pair of spinners from one list and one adapter.
            2 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                // The governorate spinner is disabled, so the user cannot choose it directly. It
                // only mirrors the city choice through the shared index below.
                view.findViewById<Spinner>(ResourceIds.mGovernorateAppCompatSpinner).isEnabled = false
                view.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).adapter = adapter
                view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).adapter = adapter
                // One stored value, misCityPosition, sets both spinners. A stored 2 puts the third
                // list entry on both the city and governorate spinners.
                if (fragment.viewModel.misCityPosition.value != null) {
                    view.findViewById<Spinner>(ResourceIds.mCityAppCompatSpinner).setSelection(
                        fragment.viewModel.misCityPosition.value!!.toInt()
                    )
                    view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).setSelection(
                        fragment.viewModel.misCityPosition.value!!.toInt()
                    )
                }
            }
            // Same paired behaviour for the fourth city/governorate pair, keyed on
            // mCityFourthPosition.
            3 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<Spinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).isEnabled = false
                view.findViewById<AppCompatSpinner>(ResourceIds.mCityFourthAppCompatSpinner).adapter = adapter
                view.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).adapter = adapter
                // Both spinners of this pair take the same index, so they always show entries at
                // matching positions in the shared list.
                if (fragment.viewModel.mCityFourthPosition.value != null) {
                    view.findViewById<Spinner>(ResourceIds.mCityFourthAppCompatSpinner).setSelection(
                        fragment.viewModel.mCityFourthPosition.value ?: 0
                    )
                    view.findViewById<Spinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).setSelection(
                        fragment.viewModel.mCityFourthPosition.value ?: 0
                    )
                }
            }
            // Residence uses the single-spinner pattern with mResidencePosition.
            4 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<AppCompatSpinner>(ResourceIds.mResidenceAppCompatSpinner).adapter = adapter
                if (fragment.viewModel.mResidencePosition.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mResidenceAppCompatSpinner).setSelection(
                        fragment.viewModel.mResidencePosition.value!!.toInt()
                    )
                }
            }
            // Country of work restores mCountryWorkPosition once it has been set.
            5 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner).adapter = adapter
                if (fragment.viewModel.mCountryWorkPosition.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner).setSelection(
                        fragment.viewModel.mCountryWorkPosition.value ?: 0
                    )
                }
            }
            // Income list and its stored position, handled like the other single spinners.
            6 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<AppCompatSpinner>(ResourceIds.mIncomeAppCompatSpinner).adapter = adapter
                if (fragment.viewModel.mIncomePosition.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mIncomeAppCompatSpinner).setSelection(
                        fragment.viewModel.mIncomePosition.value ?: 0
                    )
                }
            }
            // Social status list, restored from mSocialStatusPosition.
            7 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<AppCompatSpinner>(ResourceIds.mSocialStatusAppCompatSpinner).adapter = adapter
                if (fragment.viewModel.mSocialStatusPosition.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mSocialStatusAppCompatSpinner).setSelection(
                        fragment.viewModel.mSocialStatusPosition.value ?: 0
                    )
                }
            }
            // Nationality is the last type code, 8. Its index comes from mNationalityPosition.
            8 -> {
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, t as MutableList<String>)
                view.findViewById<AppCompatSpinner>(ResourceIds.mNationalityAppCompatSpinner).adapter = adapter
                // As in the other branches, no selection is applied while the stored position is
                // still null.
                if (fragment.viewModel.mNationalityPosition.value != null) {
                    view.findViewById<AppCompatSpinner>(ResourceIds.mNationalityAppCompatSpinner).setSelection(
                        fragment.viewModel.mNationalityPosition.value!!.toInt()
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
