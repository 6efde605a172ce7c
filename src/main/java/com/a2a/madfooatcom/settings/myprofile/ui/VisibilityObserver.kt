/*
 * Maps a Boolean LiveData value to the state of a fixed group of views in the step-four layout,
 * with index choosing the group. Index 0 sets whether the Next button is enabled; indices 1 to 3
 * switch views between VISIBLE and GONE, so hidden views take no space. Groups 1 and 2 both
 * contain the governorate spinner and its label, so the value delivered last decides those two
 * views.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View
import androidx.lifecycle.Observer
import com.a2a.madfooatcom.R

class VisibilityObserver<T>(
    private val index: Int,
    private val view: View,
) :
    Observer<T> {

    /**
     * Any other index throws NullPointerException when the first value arrives.
     */
    override fun onChanged(t: T) {
        when (index) {
            // A null value leaves the button as it is; true enables it and false disables it.
            0 -> {
                (t as Boolean?)?.let { isVisible ->
                    view.findViewById<View>(R.id.mNextAppCompatButton).isEnabled = isVisible
                }

            }
            // Touches only the governorate spinner and its label.
            1 -> {
                (t as Boolean).let { isVisible ->
                    view.findViewById<View>(R.id.mGovernorateFourthAppCompatSpinner).visibility =
                        if (isVisible) View.VISIBLE else View.GONE
                    view.findViewById<View>(R.id.mGovernorateFourthAppCompatTextView).visibility =
                        if (isVisible) View.VISIBLE else View.GONE
                }
            }
            // Shows or hides the work-place, country-work, city and governorate rows together.
            2 -> {
                (t as Boolean?)?.let { isVisible ->
                    val viewVisibility = if (isVisible) View.VISIBLE else View.GONE
                    val viewsId = listOf<Int>(
                        R.id.mWorkPlaceAppCompatTextView,
                        R.id.mWorkPlaceTextInputLayout,
                        R.id.mCountryWorkAppCompatSpinner,
                        R.id.mCountryWorkAppCompatTextView,
                        R.id.mCityFourthAppCompatTextView,
                        R.id.mCityFourthAppCompatSpinner,
                        R.id.mGovernorateFourthAppCompatSpinner,
                        R.id.mGovernorateFourthAppCompatTextView
                    )

                    viewsId.forEach { viewId ->
                        view.findViewById<View>(viewId).visibility = viewVisibility
                    }
                }
            }
            // Street and building rows; the fragment drives this group with termsAccepted.
            3 -> {
                (t as Boolean?)?.let { isVisible ->
                    val viewVisibility = if (isVisible) View.VISIBLE else View.GONE
                    val viewsId: List<Int> = listOf<Int>(
                        R.id.mStreetAppCompatTextView,
                        R.id.mStreetTextInputLayout,
                        R.id.mBuildingAppCompatTextView,
                        R.id.mBuildingTextInputLayout
                    )
                    viewsId.forEach { viewId ->
                        view.findViewById<View>(viewId).visibility = viewVisibility
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
