/*
 * Turns the fee-calculation result into the next step. On success it copies the typed mobile
 * number into the fee body and navigates to confirmation with that body and the fragment's current
 * selections. On failure it shows an error whose listener wraps this observer.
 */
package app.moneytransfer.directions

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.fees.mapper.PaymentResults.FeesResult
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment
import com.google.android.material.textfield.TextInputEditText

class MoneyTransferCalcFeesObserver(@JvmField val fragment: MoneyTransferFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // A null value is ignored entirely, so progress stays as it was.
        val feesResult = t as FeesResult?
        if (feesResult != null) {
            fragment.showProgress(feesResult == FeesResult.EmptyFeesResult)
            if (feesResult is FeesResult.FeesSuccess) {
                // The entered mobile number is carried with the fee data to the confirmation screen
                feesResult.response.a2AResponse.body.mobileNumber =
                    fragment.requireView().findViewById<TextInputEditText>(R.id.mMobileNumberTextInputEditText).text.toString()
                // These seven values line up, in order, with the fields of
                // MoneyTransferConfirmationFragmentArgs; the checkbox is read now, at navigation
                // time.
                val action = ActionMoneyTransferFragmentToConfirmationTransfer(
                    feesResult.response.a2AResponse.body,
                    fragment.selectedAccount,
                    fragment.bankNames.toTypedArray(),
                    fragment.selectedPurpose,
                    fragment.isExistingBeneficiary,
                    fragment.sendMoneyViewModel.beneficiary,
                    fragment.requireView().findViewById<AppCompatCheckBox>(R.id.mAddBeneficiaryCompatCheckedView).isChecked
                )
                fragment.findNavController().navigate(action)
            } else if (feesResult is FeesResult.FeesFailure) {
                fragment.mapPayError(ReloadClickListener(this), feesResult.throwable)
            }
        }
    }

}
