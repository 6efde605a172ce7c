/*
 * Fills the spinners of a beneficiary form whenever an observed list changes. Each onChanged call
 * builds a new ArrayAdapter over the emitted list and installs it on the spinner, or spinner pair,
 * picked by the type code. It then restores a saved selection index read from the fragment's view
 * model. One instance serves one spinner group, with type 0 to 8 choosing both the spinner ids and
 * the view-model field used for the index. Every branch casts fragment to
 * BeneficiaryInformationFragment and view to View, so any other object throws ClassCastException
 * on the first update.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer

import com.a2a.madfooatcom.R

/**
 * The type code picks one branch, and a value outside 0 to 8 matches nothing, so the update is
 * silently dropped. T only appears in the cast of the emitted list, which erasure leaves
 * unchecked. The emitted value must still be a MutableList at runtime, and a null value fails the
 * cast.
 */
class SpinnerDataObserver<T>(val type : Int , val fragment : Any, val view : Any) :Observer<Any?>{
    /**
     * Each call replaces the adapter outright, so any selection the spinner had is reset. The
     * saved index is applied only after setAdapter, because setSelection works against the
     * adapter's current items.
     */
    override fun onChanged(t: Any?) {
        when(type){
            0->{

                // Each item is shown through its toString in mSpinnerTextView inside the
                // item_spinner layout, so the element type only needs a readable toString.
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,
                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mCountryBirthAAppCompatSpinner).setAdapter(adapter)
                // If no country-of-birth position is stored, setSelection is skipped and the
                // spinner stays on its default first row. Otherwise the stored value is passed
                // straight to setSelection.
                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .mCountryBirthPosition.value != null)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mCountryBirthAAppCompatSpinner).setSelection((BeneficiaryInformationFragment
                        .getViewModel(fragment as BeneficiaryInformationFragment).mCountryBirthPosition.value)!! )

            }
            // Same pattern for the occupation spinner, restoring mOccupationPosition.
            1->{
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,

                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mOccupationAppCompatSpinner).setAdapter(adapter)
                // A null mOccupationPosition leaves the default row. A non-null value is asserted
                // with !! and used as the row index.
                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .mOccupationPosition.value != null)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mOccupationAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .mOccupationPosition.value!!)
            }
            // One list backs both the city and the governorate spinners. The governorate spinner
            // is disabled, so only the city spinner takes input and the governorate one mirrors it
            // row for row.
            2->{
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,

                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mGovernorateAppCompatSpinner).setEnabled(false)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mCityAppCompatSpinner).setAdapter(adapter)

                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mGovernorateAppCompatSpinner).setAdapter(adapter)

                // Both spinners get the same misCityPosition index, keeping the disabled
                // governorate spinner on the row that matches the city. For example, index 2
                // selects the third entry in both.
                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .misCityPosition.value != null) {
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mCityAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .misCityPosition.value!!)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mGovernorateAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .misCityPosition.value!!)
                }
            }

            // Mirrors type 2 for the fourth-section pair: the city spinner stays enabled and the
            // governorate spinner is disabled, both sharing one adapter.
            3->{
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,

                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mGovernorateFourthAppCompatSpinner).setEnabled(false)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mCityFourthAppCompatSpinner).setAdapter(adapter)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mGovernorateFourthAppCompatSpinner).setAdapter(adapter)
                // districtIndex is already known to be non-null inside this block, so the ?: 0
                // fallback only applies if the value changes between the check and the read. Both
                // spinners receive the same index.
                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .districtIndex.value != null) {
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mCityFourthAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .districtIndex.value?:0)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mGovernorateFourthAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .districtIndex.value?:0)
                }
            }
            // Fills the residence spinner and restores mResidencePosition when it is set.
            4->{
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,

                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mResidenceAppCompatSpinner).setAdapter(adapter)

                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .mResidencePosition.value != null)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mResidenceAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .mResidencePosition.value!! )
            }

            // Fills the country-of-work spinner, but its saved row comes from the view model's
            // cityIndex field.
            5->{
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,

                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mCountryWorkAppCompatSpinner).setAdapter(adapter)

                // When cityIndex is null the block is skipped, so the ?: 0 fallback is not what
                // supplies a default here.
                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .cityIndex.value != null)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mCountryWorkAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .cityIndex.value ?: 0 )
            }
            // Fills the income spinner, taking its saved row from occupationIndex.
            6->{
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,

                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mIncomeAppCompatSpinner).setAdapter(adapter)

                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .occupationIndex.value != null)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mIncomeAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .occupationIndex.value ?: 0)

            }

            // Fills the social-status spinner, taking its saved row from areaIndex.
            7->{
                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,

                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mSocialStatusAppCompatSpinner).setAdapter(adapter)

                if (BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .areaIndex.value != null)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mSocialStatusAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .areaIndex.value ?: 0 )

            }

            // Fills the nationality spinner and restores mNationalityPosition when it is non-null.
            8->{

                val adapter = ArrayAdapter((fragment as BeneficiaryInformationFragment).requireContext(),
                    R.layout.item_spinner, R.id.mSpinnerTextView,
                    t as MutableList<T?>)
                (view as View).findViewById<AppCompatSpinner>(
                    R.id.mNationalityAppCompatSpinner).setAdapter(adapter)
                if ( BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                        .mNationalityPosition.value != null)
                    (view as View).findViewById<AppCompatSpinner>(
                        R.id.mNationalityAppCompatSpinner).setSelection(
                        BeneficiaryInformationFragment.getViewModel(fragment as BeneficiaryInformationFragment)
                            .mNationalityPosition.value!! )
            }
        }
    }
}
