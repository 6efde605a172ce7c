/*
 * Toggles one of four collapsible form sections in a beneficiary information screen when its
 * header is clicked, with the section fixed by the index given at construction. Each click reads
 * the section Group's current visibility from the root view, flips it, and then reports the new
 * state through ViewUtils.updateExpandState together with the fragment's initialStatus value.
 * Sections 2 and 3 also hide or show individual fields one by one, and on expand they check
 * visibility flags on the fragment's viewModel, treating a flag that has no value yet as
 * permission to show. Every view is looked up again by id on each access, so nothing is cached
 * between clicks.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.ResourceIds
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * OnClickListener that toggles Group visibility in BeneficiaryInformationFragment.
 * Contains conditional logic based on group index to apply visibility rules.
 */
class GroupVisibilityClickListener(
    private val groupIndex: Int,
    private val fragment: BeneficiaryInformationFragment,
    private val rootView: View
) : View.OnClickListener {

    /**
     * The argument v is not used; the result depends only on groupIndex and the current state of
     * the views under rootView.
     */
    override fun onClick(v: View?) {
        // Indexes 0 to 3 each map to one section; any other index reaches the else branch and
        // throws.
        when (groupIndex) {
            0 -> {
                val group = rootView.findViewById<Group>(ResourceIds.mFirstGroup)
                // Anything not VISIBLE, including INVISIBLE, counts as collapsed and is expanded
                // to VISIBLE.
                if (group.visibility == View.VISIBLE) {
                    rootView.findViewById<Group>(ResourceIds.mFirstGroup).visibility = View.GONE
                } else {
                    rootView.findViewById<Group>(ResourceIds.mFirstGroup).visibility = View.VISIBLE
                }

                // This is called after the toggle, so the boolean reflects the new state; when
                // initialStatus holds null, "en" is passed instead.
                ViewUtils.updateExpandState(
                    rootView.findViewById(ResourceIds.mFirstGroupAppCompatTextView),
                    fragment.initialStatus.value ?: "en",
                    rootView.findViewById<Group>(ResourceIds.mFirstGroup).visibility == View.VISIBLE
                )
            }
            // This is the same toggle as section 0, applied to the second group and its header
            // text view.
            1 -> {
                val group = rootView.findViewById<Group>(ResourceIds.mSecondGroup)
                if (group.visibility == View.VISIBLE) {
                    rootView.findViewById<Group>(ResourceIds.mSecondGroup).visibility = View.GONE
                } else {
                    rootView.findViewById<Group>(ResourceIds.mSecondGroup).visibility = View.VISIBLE
                }

                ViewUtils.updateExpandState(
                    rootView.findViewById(ResourceIds.mSecondGroupAppCompatTextView),
                    fragment.initialStatus.value ?: "en",
                    rootView.findViewById<Group>(ResourceIds.mSecondGroup).visibility == View.VISIBLE
                )
            }
            2 -> {
                // Collapsing hides the group and also sets the governorate and city labels and
                // spinners to GONE.
                if (rootView.findViewById<Group>(ResourceIds.mThirdGroup).visibility == View.VISIBLE) {
                    rootView.findViewById<Group>(ResourceIds.mThirdGroup).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView).visibility = View.GONE
                    rootView.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).visibility = View.GONE
                    rootView.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mCityAppCompatTextView).visibility = View.GONE
                } else {
                    // These fields are shown only when showGovernorateFields is true or still
                    // unset. For example, a false flag leaves the four views in whatever state
                    // they had, which is GONE after an earlier collapse, while the group below
                    // still becomes visible.
                    if (fragment.viewModel.showGovernorateFields.value == true || fragment.viewModel.showGovernorateFields.value == null) {
                        rootView.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mCityAppCompatTextView).visibility = View.VISIBLE
                    }
                    // The group is made visible on every expand, whatever the flag check above
                    // decided.
                    rootView.findViewById<Group>(ResourceIds.mThirdGroup).visibility = View.VISIBLE
                }

                // This runs after the branch above, so it receives true when the section was just
                // expanded and false when it was collapsed.
                ViewUtils.updateExpandState(
                    rootView.findViewById(ResourceIds.mThirdGroupAppCompatTextView),
                    fragment.initialStatus.value ?: "en",
                    rootView.findViewById<Group>(ResourceIds.mThirdGroup).visibility == View.VISIBLE
                )
            }
            3 -> {
                // Collapsing hides the group plus twelve field views: street, building, workplace,
                // work country, and the fourth governorate and city pickers with their labels.
                if (rootView.findViewById<Group>(ResourceIds.mFourthtGroup).visibility == View.VISIBLE) {
                    rootView.findViewById<Group>(ResourceIds.mFourthtGroup).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mStreetAppCompatTextView).visibility = View.GONE
                    rootView.findViewById<TextInputLayout>(ResourceIds.mStreetTextInputLayout).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mBuildingAppCompatTextView).visibility = View.GONE
                    rootView.findViewById<TextInputLayout>(ResourceIds.mBuildingTextInputLayout).visibility = View.GONE
                    rootView.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mGovernorateFourthAppCompatTextView).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mWorkPlaceAppCompatTextView).visibility = View.GONE
                    rootView.findViewById<TextInputLayout>(ResourceIds.mWorkPlaceTextInputLayout).visibility = View.GONE
                    rootView.findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mCountryWorkAppCompatTextView).visibility = View.GONE
                    rootView.findViewById<AppCompatSpinner>(ResourceIds.mCityFourthAppCompatSpinner).visibility = View.GONE
                    rootView.findViewById<AppCompatTextView>(ResourceIds.mCityFourthAppCompatTextView).visibility = View.GONE
                } else {
                    // Street and building are governed by showAddressFields; true or unset shows
                    // them, and false leaves them as they were.
                    if (fragment.viewModel.showAddressFields.value == true || fragment.viewModel.showAddressFields.value == null) {
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mStreetAppCompatTextView).visibility = View.VISIBLE
                        rootView.findViewById<TextInputLayout>(ResourceIds.mStreetTextInputLayout).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mBuildingAppCompatTextView).visibility = View.VISIBLE
                        rootView.findViewById<TextInputLayout>(ResourceIds.mBuildingTextInputLayout).visibility = View.VISIBLE
                    }
                    // showWorkFields controls workplace and work country and also the fourth
                    // governorate and city pickers. It is checked independently of the address
                    // flag, so with address false and work true only this set is shown.
                    if (fragment.viewModel.showWorkFields.value == true || fragment.viewModel.showWorkFields.value == null) {
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mWorkPlaceAppCompatTextView).visibility = View.VISIBLE
                        rootView.findViewById<TextInputLayout>(ResourceIds.mWorkPlaceTextInputLayout).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mCountryWorkAppCompatTextView).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mGovernorateFourthAppCompatTextView).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatSpinner>(ResourceIds.mCityFourthAppCompatSpinner).visibility = View.VISIBLE
                        rootView.findViewById<AppCompatTextView>(ResourceIds.mCityFourthAppCompatTextView).visibility = View.VISIBLE
                    }
                    // As in section 2, the group itself is always made visible when expanding,
                    // whatever either flag holds.
                    rootView.findViewById<Group>(ResourceIds.mFourthtGroup).visibility = View.VISIBLE
                }

                // This uses the fourth header text view and the group's final visibility, so the
                // reported expand state matches what the toggle just did.
                ViewUtils.updateExpandState(
                    rootView.findViewById(ResourceIds.mFourthGroupAppCompatTextView),
                    fragment.initialStatus.value ?: "en",
                    rootView.findViewById<Group>(ResourceIds.mFourthtGroup).visibility == View.VISIBLE
                )
            }
            else -> throw NullPointerException()
        }
    }
}
