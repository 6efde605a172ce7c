/*
 * Handles each state emitted for the confirmation screen's beneficiary request. A loading state
 * shows progress. Success shows a result dialog whose button either submits the beneficiary or
 * returns to the dashboard. Failure shows an error whose button sends the same transfer again.
 */
package app.moneytransfer.directions

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.common.live.FeatureFlags
import app.util.formatDescription
import app.fees.mapper.ApiResults.ResponseResult
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferConfirmationFragment

class BeneficiaryStateObserver<T>(private val fragment: MoneyTransferConfirmationFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The unchecked cast means T must be a ResponseResult; null hides progress and matches no
        // branch.
        val state = t as ResponseResult?
        fragment.showProgress(state == ResponseResult.EmptyResult)
        when (state) {
            is ResponseResult.SuccessResult -> {
                FeatureFlags.enabled = true
                fragment.showSuccessResponse(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The arguments are read when the button is clicked, so the branch follows
                        // isAddToBeneficiaryList as the fragment holds it then.
                        if (MoneyTransferConfirmationFragment.argsOf(fragment).isAddToBeneficiaryList) {
                            fragment.viewModelAddBeneficiary.submitBeneficiary(MoneyTransferConfirmationFragment.argsOf(fragment).beneficiary)
                        } else {
                            // Passing false keeps the dashboard destination itself and removes
                            // everything above it.
                            fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
                        }
                    }
                }, state.response.a2AResponse?.header?.result?.eDesc.formatDescription(state.response.a2AResponse?.header?.result?.aDesc))
            }
            is ResponseResult.FailureResult -> {
                fragment.mapPayError(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Retry sending the same transfer
                            fragment.viewModel.sendMoney(fragment.buildSendMoney())
                        }
                    }, state.throwable)
            }
        }
    }

}
