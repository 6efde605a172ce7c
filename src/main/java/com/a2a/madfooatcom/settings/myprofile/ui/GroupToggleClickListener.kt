/*
 * Toggles one of four collapsible sections of the screen each time the bound view is clicked, and
 * the constructor index chooses the section. Each click reads the visibility of that section's
 * ConstraintLayout Group from rootView and flips it between VISIBLE and GONE. For the third and
 * fourth sections it also hides or shows single member views, and some of these are shown only
 * when a viewModel flag of the fragment is true or unset. It then passes the new state to
 * ViewUtils.setGroupTitleState for that section's header text view, along with
 * fragment.currentDate's value, or "en" when that holds none. The listener keeps no state, and
 * views are looked up fresh on every click.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.a2a.madfooatcom.R
import com.google.android.material.textfield.TextInputLayout
import app.util.ViewUtils

/**
 * One instance is bound per section. An index of 0 to 3 maps to the first through fourth Group,
 * and fragment is read only for currentDate and its viewModel flags.
 */
class GroupToggleClickListener(
    private val index: Int,
    private val fragment: BeneficiaryInformationFragment,
    private val rootView: View
) : View.OnClickListener {

    /**
     * The argument v is unused and the section comes only from index, so any index outside 0 to 3
     * reaches the else branch and throws NullPointerException on the first click.
     */
    override fun onClick(v: View?) {
        when (index) {
            // A click on a VISIBLE section sets it GONE. Any other state, GONE or INVISIBLE, sets
            // it VISIBLE.
            0 -> {
                // first group toggling
                if (rootView.findViewById<Group>(R.id.mFirstGroup).visibility == View.VISIBLE) {
                // group is Visible, so we press hide
                    rootView.findViewById<Group>(R.id.mFirstGroup).setVisibility(View.GONE)
                } else {
                    // group is hidden, so show it
                    rootView.findViewById<Group>(R.id.mFirstGroup).setVisibility(View.VISIBLE)
                }
                // The visibility is read back after the toggle, so the header gets the new state:
                // a section that was VISIBLE before the click passes false here.
                ViewUtils.setGroupTitleState(
                    rootView.findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView),
                    fragment.currentDate.value ?: "en",
                    rootView.findViewById<Group>(R.id.mFirstGroup).visibility == View.VISIBLE
                )


            }
            // Same flip as the first section, with no member views touched.
            1 -> {
                // second group toggling
                
                if (rootView.findViewById<Group>(R.id.mSecondGroup).visibility == View.VISIBLE)
                    rootView.findViewById<Group>(R.id.mSecondGroup).setVisibility(View.GONE)
                else
                    rootView.findViewById<Group>(R.id.mSecondGroup).setVisibility(View.VISIBLE)
                ViewUtils.setGroupTitleState(
                    //note here we use different id for the header
                    rootView.findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView),
                    fragment.currentDate.value ?: "en",
                    rootView.findViewById<Group>(R.id.mSecondGroup).visibility == View.VISIBLE
                )
            }
            // Unlike the first two sections, the hide path here also sets four governorate and
            // city views to GONE one by one, so the show path decides again from useOtherAddress
            // whether they come back.
            2 -> {
                //third group toggling
                
                if (rootView.findViewById<Group>(R.id.mThirdGroup).visibility == View.VISIBLE) {
                    // group is visible, but gone has been clicked
                    // so we will make all the group invisible
                    rootView.findViewById<Group>(R.id.mThirdGroup).setVisibility(View.GONE)
                    rootView.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView)
                        .setVisibility(View.GONE)
                } else {
                    // group is gone, so we click on it, make it visible
                    //and make all its member visible
                    if (fragment.viewModel.useOtherAddress.value == true ||
                        fragment.viewModel.useOtherAddress.value == null
                    ) {
                        // Reached only when useOtherAddress is true or not yet set. When it is
                        // false, these four views keep the GONE state left by the last hide.
                        rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                    }
                    // The Group is set VISIBLE on every show, whatever useOtherAddress holds. Only
                    // the four views above depend on the flag.
                    rootView.findViewById<Group>(R.id.mThirdGroup).setVisibility(View.VISIBLE)
                }
                // As in the other sections, the flag passed is the Group's visibility after this
                // click, not the state of the member views.
                ViewUtils.setGroupTitleState(
                    //note here we use different id for the header
                    rootView.findViewById<AppCompatTextView>(R.id.mThirdGroupAppCompatTextView),
                    fragment.currentDate.value ?: "en",
                    rootView.findViewById<Group>(R.id.mThirdGroup).visibility == View.VISIBLE
                )
            }
            // The hide path sets ten member views GONE. The show path restores the street and
            // building views on termsAccepted, and the workplace, country, governorate and city
            // views on hasIdentity, with each flag counting null as true.
            3 -> {
                // fourth group toggling
                if (rootView.findViewById<Group>(R.id.mFourthtGroup).visibility == View.VISIBLE) {
                    rootView.findViewById<Group>(R.id.mFourthtGroup).setVisibility(View.GONE)
                    rootView.findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView)
                        .setVisibility(View.GONE)
                    rootView.findViewById<TextInputLayout>(R.id.mStreetTextInputLayout)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView)
                        .setVisibility(View.GONE)
                    rootView.findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView)
                        .setVisibility(View.GONE)
                    rootView.findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
                        .setVisibility(View.GONE)
                    rootView.findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView)
                        .setVisibility(View.GONE)
                } else {
                    // Example: with termsAccepted false and hasIdentity true, the street and
                    // building views keep whatever visibility they had, while the workplace,
                    // country, governorate and city views become visible.
                    if (fragment.viewModel.termsAccepted.value == true ||
                        fragment.viewModel.termsAccepted.value == null
                    ) {
                        rootView.findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<TextInputLayout>(R.id.mStreetTextInputLayout)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout)
                            .setVisibility(View.VISIBLE)
                    }
                    if (fragment.viewModel.hasIdentity.value == true ||
                        fragment.viewModel.hasIdentity.value == null
                    ) {
                        // The governorate and city views of this section follow hasIdentity,
                        // not termsAccepted.
                        rootView.findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner)
                            .setVisibility(View.VISIBLE)
                        rootView.findViewById<AppCompatTextView>(R.id.mCityFourthAppCompatTextView)
                            .setVisibility(View.VISIBLE)
                    }
                    // This is set after both flag checks, so the Group becomes VISIBLE even when
                    // both flags are false.
                    rootView.findViewById<Group>(R.id.mFourthtGroup).setVisibility(View.VISIBLE)
                }
                ViewUtils.setGroupTitleState(
                    //note here we use different id for the header
                    rootView.findViewById<AppCompatTextView>(R.id.mFourthGroupAppCompatTextView),
                    fragment.currentDate.value ?: "en",
                    rootView.findViewById<Group>(R.id.mFourthtGroup).visibility == View.VISIBLE
                )
            }
            else -> throw NullPointerException()
        }
    }
}
