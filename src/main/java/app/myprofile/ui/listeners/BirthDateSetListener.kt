/*
 * Receives the date chosen in a DatePickerDialog and writes the formatted date into the
 * date-of-birth text field and into the fragment's view model dateOfBirth. When the date matches
 * today, both are cleared and an alert is shown instead. The view and fragment come from the
 * BirthDateSetContext, so the listener keeps no state of its own.
 */
package app.myprofile.ui.listeners

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryFragment
import com.google.android.material.textfield.TextInputEditText
import app.util.ViewUtils
import java.util.Calendar

class BirthDateSetListener(private val context: ProfileBeneficiaryFragment.BirthDateSetContext) : DatePickerDialog.OnDateSetListener {


    override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val userSelectedDate = Calendar.getInstance()
        val todayDate = Calendar.getInstance()
        // The month is zero-based in both DatePicker and Calendar, so it passes through unchanged.
        // The time-of-day fields keep the current moment's values.
        userSelectedDate.set(year, month, dayOfMonth)
        // Comparing formatted strings ignores time-of-day fields. Picking today's year, month and
        // day therefore matches, even though the two Calendars differ by a few milliseconds.
        if (ViewUtils.formatDate(userSelectedDate.time) != ViewUtils.formatDate(todayDate.time)) {
            context.view.findViewById<TextInputEditText>(ResourceIds.mDateOfBirthTextInputEditText)
                    .setText(ViewUtils.formatDate(userSelectedDate.time))
            context.fragment.viewModel.dateOfBirth.value =
                    ViewUtils.formatDate(userSelectedDate.time)
        } else {
            // Today's date is rejected: clear the field and warn the user
            context.view.findViewById<TextInputEditText>(ResourceIds.mDateOfBirthTextInputEditText).setText("")
            context.fragment.viewModel.dateOfBirth.value = ""
            context.fragment.showAlertDialog(
                NoOpClickListener,
                context.fragment.getString(R.string.The_specified_date_must_be_before_today_date)
            )
        }

    }

    /**
     * The listener's onClick returns at once, so the alert's button starts no extra action beyond
     * what showAlertDialog does itself.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            return
        }

    }
}
