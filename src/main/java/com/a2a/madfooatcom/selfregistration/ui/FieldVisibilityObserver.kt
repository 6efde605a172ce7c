/*
 * Reacts to Boolean observer callbacks by showing, hiding, enabling or activating controls under a
 * root view, and the integer type picks which controls one instance drives. Each instance is bound
 * to one type and one root when it is built, so a screen registers one observer per flag it wants
 * reflected. Types 0 to 2 show their controls only while the enclosing constraint group is visible
 * but hide them unconditionally. Types 3 and 8 set the enabled state of the next button, and types
 * 4 to 7 mark one section heading as activated. Types 0 and 2 share the fourth governorate and
 * city controls, so whichever of them is delivered last decides those controls' state.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.ResourceIds
import com.google.android.material.textfield.TextInputLayout

// type selects which form section or control the observed flag drives
class FieldVisibilityObserver (val type: Int,
                          val rootView: Any): Observer<Boolean> {

    /**
     * A null value leaves the views untouched in every branch because each branch runs inside
     * value?.let, and a type outside 0 to 8 matches no branch and does nothing. rootView must be a
     * View that holds every id the chosen branch looks up; otherwise the cast fails, or setting a
     * property on the null lookup result throws.
     */
    override fun onChanged(value: Boolean?) {
        when(type) {
            // Type 0 drives the workplace field, the work country picker, and the fourth
            // governorate and city pickers, each with its label.
            0 -> {
                value?.let { valid ->
                    if (valid) {
                        // The cast runs on each delivery, so a rootView that is not a View fails
                        // only when a flag first arrives, not at construction.
                        with(rootView as View ) {
                            // Showing is gated on mFourthtGroup, so a true flag that arrives while
                            // that group is not visible leaves these controls as they were.
                            val group = findViewById<Group>(ResourceIds.mFourthtGroup)
                            // isVisible is true only for VISIBLE, so a Group that is INVISIBLE
                            // counts as hidden just as a GONE one does.
                            if (group.isVisible) {
                                findViewById<AppCompatTextView>(ResourceIds.mWorkPlaceAppCompatTextView).visibility =
                                    View.VISIBLE
                                findViewById<TextInputLayout>(ResourceIds.mWorkPlaceTextInputLayout).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mCountryWorkAppCompatTextView).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mCityFourthAppCompatTextView).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatSpinner>(ResourceIds.mCityFourthAppCompatSpinner).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mGovernorateFourthAppCompatTextView).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {
                        // Hiding ignores the group, so a false flag hides these controls whether
                        // or not the section is open; GONE also removes them from layout, unlike
                        // INVISIBLE.
                        with(rootView as View) {
                            findViewById<AppCompatTextView>(ResourceIds.mWorkPlaceAppCompatTextView).visibility =
                                View.GONE
                            findViewById<TextInputLayout>(ResourceIds.mWorkPlaceTextInputLayout).visibility =
                                View.GONE
                            findViewById<AppCompatSpinner>(ResourceIds.mCountryWorkAppCompatSpinner).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mCountryWorkAppCompatTextView).visibility =
                                View.GONE
                            findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mGovernorateFourthAppCompatTextView).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mCityFourthAppCompatTextView).visibility =
                                View.GONE
                            findViewById<AppCompatSpinner>(ResourceIds.mCityFourthAppCompatSpinner).visibility =
                                View.GONE
                        }
                    }
                }
            }
            // Type 1 applies the same pattern to the governorate and city pickers: it shows them
            // only when mThirdGroup is visible and always hides them.
            1 -> {
                value?.let { valid ->
                    if (valid) {
                        with(rootView as View ) {
                            val group = findViewById<Group>(ResourceIds.mThirdGroup)
                            if (group.isVisible) {
                                findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mCityAppCompatTextView).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {
                        with(rootView as View ) {

                            findViewById<AppCompatSpinner>(ResourceIds.mGovernorateAppCompatSpinner).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mGovernorateAppCompatTextView).visibility =
                                View.GONE
                            findViewById<AppCompatSpinner>(ResourceIds.mCityAppCompatSpinner).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mCityAppCompatTextView).visibility =
                                View.GONE
                        }
                    }
                }
            }
            // Type 2 covers the street and building fields plus the same fourth governorate and
            // city controls that type 0 touches. For example, if type 2 receives true while
            // mFourthtGroup is visible and type 0 then receives false, the street and building
            // fields stay shown but the governorate and city pickers end up hidden.
            2 -> {
                value?.let { valid ->
                    if (valid) {
                        with(rootView as View ) {
                            // As in type 0, a true flag has no effect while mFourthtGroup is not
                            // visible.
                            val group = findViewById<Group>(ResourceIds.mFourthtGroup)
                            if (group.isVisible) {
                                findViewById<AppCompatTextView>(ResourceIds.mStreetAppCompatTextView).visibility =
                                    View.VISIBLE
                                findViewById<TextInputLayout>(ResourceIds.mStreetTextInputLayout).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mBuildingAppCompatTextView).visibility =
                                    View.VISIBLE
                                findViewById<TextInputLayout>(ResourceIds.mBuildingTextInputLayout).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mGovernorateFourthAppCompatTextView).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatSpinner>(ResourceIds.mCityFourthAppCompatSpinner).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(ResourceIds.mCityFourthAppCompatTextView).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {
                        // On false every control listed for this type is hidden, again without
                        // checking mFourthtGroup.
                        with(rootView as View) {
                            findViewById<AppCompatTextView>(ResourceIds.mStreetAppCompatTextView).visibility =
                                View.GONE
                            findViewById<TextInputLayout>(ResourceIds.mStreetTextInputLayout).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mBuildingAppCompatTextView).visibility =
                                View.GONE
                            findViewById<TextInputLayout>(ResourceIds.mBuildingTextInputLayout).visibility =
                                View.GONE
                            findViewById<AppCompatSpinner>(ResourceIds.mGovernorateFourthAppCompatSpinner).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mGovernorateFourthAppCompatTextView).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(ResourceIds.mCityFourthAppCompatTextView).visibility =
                                View.GONE
                            findViewById<AppCompatSpinner>(ResourceIds.mCityFourthAppCompatSpinner).visibility =
                                View.GONE
                        }
                    }
                }
            }
            // Type 3 copies the flag straight onto the next button's enabled state, so false
            // disables it and true enables it again. Type 8 below does the same to the same
            // button, so two observers registered on different flags would overwrite each other,
            // and the last delivery wins.
            3 -> {
                value?.let { valid ->
                    with(rootView as View ) {
                        findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton).isEnabled  = valid

                    }
                }
            }
            // Types 4 to 7 each set the activated state of one section heading text view, which
            // state-list drawables or colours on that view can respond to; false clears it.
            4 -> {
                value?.let { valid ->
                    with(rootView as View ) {
                        findViewById<AppCompatTextView>(ResourceIds.mFirstGroupAppCompatTextView).isActivated  = valid

                    }
                }
            }
            5 -> {
                value?.let { valid ->
                    with(rootView as View ) {
                        findViewById<AppCompatTextView>(ResourceIds.mSecondGroupAppCompatTextView).isActivated  = valid

                    }
                }
            }
            6 -> {
                value?.let { valid ->
                    with(rootView as View ) {
                        findViewById<AppCompatTextView>(ResourceIds.mThirdGroupAppCompatTextView).isActivated  = valid

                    }
                }
            }
            7 -> {
                value?.let { valid ->
                    with(rootView as View ) {
                        findViewById<AppCompatTextView>(ResourceIds.mFourthGroupAppCompatTextView).isActivated  = valid

                    }
                }
            }
            // Same effect as type 3 on mNextAppCompatButton.
            8 -> {
                value?.let { valid ->
                    with(rootView as View ) {
                        findViewById<AppCompatButton>(ResourceIds.mNextAppCompatButton).isEnabled  = valid

                    }
                }
            }
        }
    }
}
