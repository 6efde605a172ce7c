/*
 * Handles payment states for the confirmation screen. Idle shows progress, and success shows a
 * result dialog from the response header's descriptions. Failure shows an error dialog only for a
 * ResponseFailureException, using the descriptions in its result. Both dialogs' buttons pop back
 * to the dashboard.
 */
package app.moneytransfer.directions

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.util.formatDescription
import app.network.mapping.ResultTypes
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.ResponseFailureException
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferConfirmationFragment

class PaymentStateObserver<T>(private val fragment: MoneyTransferConfirmationFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // T must be a ResultTypes.State; null hides progress and matches neither branch.
        val state = t as ResultTypes.State?
        fragment.showProgress(state == ResultTypes.State.Idle)
        when (state) {
            is ResultTypes.State.Success -> {
                fragment.showSuccessResponse(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Passing false keeps the dashboard destination and removes only what is
                        // above it.
                        fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
                    }
                }, state.response.apiResponse?.header?.result?.eDesc?.formatDescription(state.response.apiResponse?.header?.result?.aDesc))
            }
            is ResultTypes.State.Failure -> {
                // Only failures reported by the server are shown to the user
                if (state.throwable is ResponseFailureException) {
                    // Any other throwable leaves the screen with no dialog; progress is still
                    // hidden above, since Failure is not Idle.
                    fragment.showErrorResponse(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
                        }
                    }, (state.throwable as ResponseFailureException).result?.eDesc?.formatDescription((state.throwable as ResponseFailureException).result?.aDesc)
                    )
                }
            }
        }
    }
}
