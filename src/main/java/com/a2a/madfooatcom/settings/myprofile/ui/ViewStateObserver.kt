/*
 * Reacts to Boolean updates by showing or hiding field sets, enabling the next button, or marking
 * section headers as activated in a multi-section form. The type code from 0 to 8 fixes which
 * views an instance drives. Types 0 to 2 gate their fields on a section Group: true makes them
 * visible only while that Group is already visible, and false hides them unconditionally. A null
 * value is skipped by the safe-call let, so the views keep whatever state they last had.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import com.a2a.madfooatcom.R

import com.google.android.material.textfield.TextInputLayout

/**
 * rootView must be a View, since every branch casts it before looking up children. A type outside
 * 0 to 8 matches no branch and does nothing.
 */
class ViewStateObserver<T>(val type : Int,val rootView : Any) : Observer<Any?> {
    /**
     * The emitted value is cast to Boolean?, so any non-Boolean value throws ClassCastException
     * before the null check.
     */
    override fun onChanged(t: Any?) {
        when(type){

            // Drives the work-place text field plus the country-of-work, city and governorate
            // spinners and labels of the fourth section.
            0->{
                (t as Boolean?)?.let {
                    // true reveals the fields only if mFourthtGroup is visible at that moment. If
                    // the group is hidden, nothing changes, and the fields stay hidden even after
                    // the group later appears, until a new true is emitted.
                    if (it){
                        if ((rootView as View).findViewById<Group>(R.id.mFourthtGroup).visibility == View.VISIBLE){
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView).visibility = View.VISIBLE
                            (rootView as View).findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mCityFourthAppCompatTextView).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView).visibility = View.VISIBLE
                        }
                    }else{
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mWorkPlaceAppCompatTextView).visibility = View.GONE
                        (rootView as View).findViewById<TextInputLayout>(R.id.mWorkPlaceTextInputLayout).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatSpinner>(R.id.mCountryWorkAppCompatSpinner).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mCountryWorkAppCompatTextView).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mCityFourthAppCompatTextView).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatSpinner>(R.id.mCityFourthAppCompatSpinner).visibility = View.GONE
                    }
                }
            }
            // Drives the governorate and city spinners and labels that belong to the third
            // section.
            1->{
                (t as Boolean?)?.let {
                    if (it){
                        // Same gating as type 0, but checked against mThirdGroup. A true arriving
                        // while that group is hidden has no effect.
                        if ((rootView as View).findViewById<Group>(R.id.mThirdGroup).visibility == View.VISIBLE){
                            (rootView as View).findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility = View.VISIBLE
                        }
                    }else{
                        (rootView as View).findViewById<AppCompatSpinner>(R.id.mGovernorateAppCompatSpinner).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mGovernorateAppCompatTextView).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatSpinner>(R.id.mCityAppCompatSpinner).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mCityAppCompatTextView).visibility = View.GONE
                    }
                }
            }
            // Drives the street and building inputs and the fourth-section governorate spinner and
            // label. That spinner and label are also written by type 0, so whichever of the two
            // observers fires last decides their visibility.
            2->{
                (t as Boolean?)?.let {
                    if (it){
                        if ((rootView as View).findViewById<Group>(R.id.mFourthtGroup).visibility == View.VISIBLE){
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView).visibility = View.VISIBLE
                            (rootView as View).findViewById<TextInputLayout>(R.id.mStreetTextInputLayout).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView).visibility = View.VISIBLE
                            (rootView as View).findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).visibility = View.VISIBLE
                            (rootView as View).findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView).visibility = View.VISIBLE
                        }
                    }else{
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mStreetAppCompatTextView).visibility = View.GONE
                        (rootView as View).findViewById<TextInputLayout>(R.id.mStreetTextInputLayout).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mBuildingAppCompatTextView).visibility = View.GONE
                        (rootView as View).findViewById<TextInputLayout>(R.id.mBuildingTextInputLayout).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatSpinner>(R.id.mGovernorateFourthAppCompatSpinner).visibility = View.GONE
                        (rootView as View).findViewById<AppCompatTextView>(R.id.mGovernorateFourthAppCompatTextView).visibility = View.GONE
                    }
                }
            }
            // Sets whether mNextAppCompatButton accepts clicks. Type 8 writes the same property,
            // so the most recent emission from either source wins.
            3->{
                (t as Boolean?)?.let {
                    (rootView as View).findViewById<AppCompatButton>(R.id.mNextAppCompatButton).isEnabled = it
                }
            }
            // Sets the activated state of the first section header, which a state_activated
            // selector in its background or text colour can use to mark that section.
            4->{
                (t as Boolean?)?.let {
                    (rootView as View).findViewById<AppCompatTextView>(R.id.mFirstGroupAppCompatTextView).isActivated = it
                }
            }
            // Same as type 4 for the second section header.
            5->{
                (t as Boolean?)?.let {
                    (rootView as View).findViewById<AppCompatTextView>(R.id.mSecondGroupAppCompatTextView).isActivated = it
                }
            }
            // Same as type 4 for the third section header.
            6->{
                (t as Boolean?)?.let {
                    (rootView as View).findViewById<AppCompatTextView>(R.id.mThirdGroupAppCompatTextView).isActivated = it
                }
            }
            // Same as type 4 for the fourth section header.
            7->{
                (t as Boolean?)?.let {
                    (rootView as View).findViewById<AppCompatTextView>(R.id.mFourthGroupAppCompatTextView).isActivated = it
                }
            }
            // Identical effect to type 3 on the same button. Two observers can feed it, and
            // neither overrides the other except by emitting later.
            8->{
                (t as Boolean?)?.let {
                    (rootView as View).findViewById<AppCompatButton>(R.id.mNextAppCompatButton).isEnabled = it
                }
            }
        }
    }

}
