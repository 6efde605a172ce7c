/*
 * Binds a list of BaseLookup items to one of the fragment's spinners, chosen by index, each time
 * the observed options change. Each branch builds a new ArrayAdapter that shows items by
 * toString(), sets it, and then restores the position saved in the fragment's view model, so the
 * position refers to the new list. The observer reads viewModel through the fragment, so it must
 * only fire after the fragment's onCreate.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.data.model.BaseLookup

/**
 * index picks the target: 0 city and governorate, 1 country-work, 2 income, 3 social-status. T is
 * cast to List<BaseLookup> inside onChanged.
 */
class SpinnerObserver<T>(
    private val index: Int,
    private val fragment: ProfileBeneficiaryInformationStepFourFragment,
    private val view: View
) :
    Observer<T> {

    /**
     * Any index outside 0 to 3 throws NullPointerException when the first value arrives, not when
     * the observer is built.
     */
    override fun onChanged(t: T) {
        when (index) {
            // city and governorate spinners share one adapter; the governorate one is read-only
            0 -> {
                val adapter = ArrayAdapter<BaseLookup>(
                    fragment.requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    t as List<BaseLookup>
                )
                // Disabled, but given the same adapter below, so it shows the same list at the
                // same position as the city spinner.
                view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).apply {
                    isEnabled = false

                }

                view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).apply {
                    this.adapter = adapter

                }
                view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).apply {
                    this.adapter = adapter
                }
                // Both spinners take the districtIndex position; with no saved index, both keep
                // the adapter's default first item.
                fragment.viewModel.districtIndex.value?.let { districtIndex ->
                    view.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner)
                        .setSelection(fragment.viewModel.districtIndex.value ?: 0)
                    view.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner)
                        .setSelection(fragment.viewModel.districtIndex.value ?: 0)
                }
            }
            1 -> {
                val adapter = ArrayAdapter<BaseLookup>(
                    fragment.requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    t as List<BaseLookup>
                )
                view.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).apply {
                    this.adapter = adapter
                    // cityIndex restores the country-work spinner's position; a null index leaves
                    // the first item.
                    fragment.viewModel.cityIndex.value?.let { cityIndex ->
                        this.setSelection(fragment.viewModel.cityIndex.value ?: 0)
                    }
                }

            }
            2 -> {
                val adapter = ArrayAdapter<BaseLookup>(
                    fragment.requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    t as List<BaseLookup>
                )
                view.findViewById<AppCompatSpinner>(R.id.mIncomeAppCompatSpinner).apply {
                    this.adapter = adapter


                    // occupationIndex restores the income spinner's position.
                    fragment.viewModel.occupationIndex.value?.let { occupationIndex ->
                        this.setSelection(fragment.viewModel.occupationIndex.value ?: 0)
                    }

                }
            }
            3 -> {
                val adapter = ArrayAdapter<BaseLookup>(
                    fragment.requireContext(),
                    R.layout.item_spinner,
                    R.id.mSpinnerTextView,
                    t as List<BaseLookup>
                )
                view.findViewById<AppCompatSpinner>(R.id.mSocialStatusAppCompatSpinner).apply {
                    this.adapter = adapter

                    // areaIndex restores the social-status spinner's position.
                    fragment.viewModel.areaIndex.value?.let { areaIndex ->
                        this.setSelection(fragment.viewModel.areaIndex.value ?: 0)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
