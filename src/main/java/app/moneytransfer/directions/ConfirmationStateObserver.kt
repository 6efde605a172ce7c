/*
 * Shows the outcome of a confirmation request on MoneyTransferConfirmationFragment. Progress shows
 * during Idle, and success opens a dialog built from the header's eDesc and aDesc. Failure shows
 * an error mapped from the throwable, and both dialogs' buttons pop back to the dashboard.
 */
package app.moneytransfer.directions

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.util.formatDescription
import app.network.mapping.ApiResults.Result as Result2
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferConfirmationFragment

class ConfirmationStateObserver<T>(private val fragment: MoneyTransferConfirmationFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Progress is shown only while the state equals Idle; null or any other state hides it,
        // and null matches no branch below.
        val state = t as Result2?
        fragment.showProgress(state == Result2.Idle)
        when (state) {
            is Result2.Success -> {
                // If eDesc is null the safe call skips formatDescription and null is passed as the
                // message.
                fragment.showSuccessResponse(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
                    }
                }, state.response.apiResponse?.header?.result?.eDesc?.formatDescription(state.response.apiResponse?.header?.result?.aDesc))
            }
            is Result2.Failure -> {
                fragment.mapPayError(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
                        }
                    }, state.throwable)
            }
        }
    }
}
