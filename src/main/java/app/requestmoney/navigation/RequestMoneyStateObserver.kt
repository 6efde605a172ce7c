/*
 * Reacts to fee calculation results for RequestMoneyFragment. It shows the progress indicator only
 * while the result is the empty state. On success it navigates to the confirmation screen with an
 * ActionRequestMoneyToConfirmation built from the response and the fragment's current selections.
 * On failure it hands the error to the fragment's mapPayError.
 */
package app.requestmoney.navigation

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.fees.mapper.PaymentResults.FeesResult
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment
import com.google.android.material.textfield.TextInputEditText

class RequestMoneyStateObserver(private val fragment: RequestMoneyFragment) :
    Observer<Any?> {
    @JvmField val fragmentField = fragment
    override fun onChanged(value: Any?) {
        // The observer accepts Any?, so a non-null value that is not a FeesResult throws
        // ClassCastException here.
        val result = value as FeesResult?
        if (result != null) {
            // Progress is visible only for EmptyFeesResult and hidden for every other non-null
            // result. A null result leaves it unchanged and then matches no branch below.
            fragment.showProgress(result == FeesResult.EmptyFeesResult)
        }
        when (result) {
            is FeesResult.FeesSuccess -> {
                // Writes the mobile number typed on screen into the response body before that body
                // is passed on as calcfeesdata.
                result.response.a2AResponse.body.mobileNumber =
                    fragment.requireView()
                        .findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).getText()
                        .toString()
                // The !! operators throw if no account, purpose or beneficiary has been selected
                // yet. fragment.isAmountOnly is passed as the isExisting argument.
                val actionFromSend = ActionRequestMoneyToConfirmation(
                        result.response.a2AResponse.body,
                        fragment.selectedAccount!!,
                        fragment.bankNames.toTypedArray(), fragment.selectedPurpose!!,
                        fragment.isAmountOnly,

                        RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary!!,
                        fragment.requireView()
                            .findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked
                    )
                fragment.findNavController().navigate(
                    actionFromSend
                )
            }
            is FeesResult.FeesFailure -> {
                fragment.mapPayError(SubmitRequestClickListener(this), result.throwable)
            }
            else -> Unit
        }
    }
}
