/*
 * Starts a fee lookup on click: it reads the amount field from the target's root view and passes
 * it to the view model's fetchFees, together with the fragment's selected beneficiary ID and
 * selected account number.
 */
package app.navigation2

import android.view.View
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.transfers.toperson.ui.TransferBeneficiariesListFragment
import com.a2a.madfooatcom.transfers.toperson.ui.TransferBeneficiariesListFragment.AmountTarget
import com.google.android.material.textfield.TextInputEditText

class AmountSubmitListener(private val listener: AmountTarget) :
        View.OnClickListener {

    override fun onClick(view: View) {

        // The amount is sent as the field's raw text, while the account number is trimmed before
        // it goes out as transfTypeCode.
        TransferBeneficiariesListFragment.getViewModel(listener.fragment).fetchFees(
                amount = listener.rootView.findViewById<TextInputEditText>(R.id.mAmountBeneficiariesListFragmentTextInputEditText).text.toString(),
                custId = listener.fragment.selectedBeneficiaryId,
                transfTypeCode = listener.fragment.selectedAccountNumber.trim().toString()
        )
    }
}
