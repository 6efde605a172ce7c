/*
 * Describes one navigation step from the request-money screen to its confirmation screen, carrying
 * the fee calculation result, the chosen account, the bank list, the payment purpose, the
 * beneficiary and two flags. getArguments packs each value into a Bundle under a fixed string key.
 * RequestMoneyConfirmationFragmentArgs.fromBundle reads the values back by the same keys, so a key
 * renamed on one side must be renamed on the other.
 */
package app.requestmoney.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS
import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import java.io.Serializable

/**
 * Each constructor property becomes exactly one Bundle entry. bankList is an array, so toString
 * prints it with contentToString rather than an identity hash.
 */
data class ActionRequestMoneyToConfirmation(
    val calculateFeesData: CalculateFeesResponse.A2AResponse.Body,
    val accountData: Account,
    val bankList: Array<BankNameIPS>,
    val purposeData: PaymentPurpose,
    val isExisting: Boolean,
    val beneficiary: Beneficiary,

    val isAddToBeneficiaryList: Boolean
    ) : NavDirections {
    /**
     * The navigation controller looks up this action id in the navigation graph to find the
     * destination that receives getArguments.
     */
    override fun getActionId() = R.id.action_requestMoneyFragment_to_confirmationRequestMoneyFragment

    override fun getArguments(): Bundle
        {
            // A new Bundle is built on every call, so callers never share one argument map.
            val result = Bundle()
            // The check runs against the declared class, not the instance, so every call takes the
            // same branch: Parcelable if the type implements it, otherwise Serializable, otherwise
            // it throws before anything is navigated.
            if (Parcelable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java)) {
                // The key "calcfeesdata" differs from the property name and must match the key
                // read in fromBundle.
                result.putParcelable("calcfeesdata", this.calculateFeesData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java)) {
                result.putSerializable("calcfeesdata", this.calculateFeesData as Serializable)
            } else {
                throw UnsupportedOperationException(CalculateFeesResponse.A2AResponse.Body::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Same Parcelable-then-Serializable choice as above, applied to the account under the
            // key "accountdata".
            if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                result.putParcelable("accountdata", this.accountData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                result.putSerializable("accountdata", this.accountData as Serializable)
            } else {
                throw UnsupportedOperationException(Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // No runtime type check is needed here because this call only compiles when
            // BankNameIPS is Parcelable.
            result.putParcelableArray("bankList", this.bankList)

            if (Parcelable::class.java.isAssignableFrom(PaymentPurpose::class.java)) {
                result.putParcelable("purposedata", this.purposeData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentPurpose::class.java)) {
                result.putSerializable("purposedata", this.purposeData as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentPurpose::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Booleans are stored directly and have no null or unsupported-type case.
            result.putBoolean("isExisting", this.isExisting)

            // Same choice for the beneficiary, which fromBundle also requires to be non-null.
            if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putParcelable("beneficiary", this.beneficiary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                result.putSerializable("beneficiary", this.beneficiary as Serializable)
            } else {
                throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putBoolean("isAddToBeneficiaryList", this.isAddToBeneficiaryList)

            return result
        }

    // Labels the values with their navigation argument keys.
    override fun toString(): String =
        "ActionRequestMoneyFragmentToConfirmationRequestMoneyFragment(calcfeesdata=" + calculateFeesData +
            ", accountdata=" + accountData +
            ", bankList=" + bankList.contentToString() +
            ", purposedata=" + purposeData +
            ", isExisting=" + isExisting +
            ", beneficiary=" + beneficiary +
            ", isAddToBeneficiaryList=" + isAddToBeneficiaryList + ")"
}
