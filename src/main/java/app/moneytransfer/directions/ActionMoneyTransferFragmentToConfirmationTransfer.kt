/*
 * Carries the arguments for the navigation action from the money transfer screen to the transfer
 * confirmation screen. getActionId names the action, and getArguments packs each constructor value
 * into a Bundle under a key equal to its property name. The receiving screen must read those same
 * keys with matching types.
 */
package app.moneytransfer.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS
import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import java.io.Serializable

data class ActionMoneyTransferFragmentToConfirmationTransfer(
    val calcfeesdata: CalculateFeesResponse.A2AResponse.Body, val accountdata: Account,
    val bankList: Array<BankNameIPS>,
    val purposedata: PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose, val isExisting: Boolean,val beneficiary: Beneficiary,val isAddToBeneficiaryList:Boolean
) : NavDirections {
    /**
     * Resource id of the navigation graph action; NavController pairs it with the Bundle from
     * getArguments to open the destination.
     */
    override fun getActionId(): Int = R.id.action_moneyTransferFragment_to_confirmationTransfer

    /**
     * Each cast runs only after a class check proves it valid, so the compiler's warning about
     * casts that cannot succeed is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Each object argument tries Parcelable before Serializable, checked on the declared class
        // and not the runtime instance, so the branch is fixed per type. A class that implements
        // both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java)) {
            result.putParcelable("calcfeesdata", this.calcfeesdata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java)) {
            result.putSerializable("calcfeesdata", this.calcfeesdata as Serializable)
        } else {
            // This is thrown only when getArguments runs, not when the directions object is built,
            // so a type that implements neither interface fails at navigation time.
            throw UnsupportedOperationException(CalculateFeesResponse.A2AResponse.Body::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
            result.putParcelable("accountdata", this.accountdata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
            result.putSerializable("accountdata", this.accountdata as Serializable)
        } else {
            throw UnsupportedOperationException(Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putParcelableArray accepts only an array of Parcelable, so this line compiles only while
        // BankNameIPS is Parcelable and needs no runtime check.
        result.putParcelableArray("bankList", this.bankList)
        if (Parcelable::class.java.isAssignableFrom(PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose::class.java)) {
            result.putParcelable("purposedata", this.purposedata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose::class.java)) {
            result.putSerializable("purposedata", this.purposedata as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans are stored directly; a reader that looks up a missing key gets false, which is
        // the Bundle default.
        result.putBoolean("isExisting", this.isExisting)
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("beneficiary", this.beneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("beneficiary", this.beneficiary as Serializable)
        } else {
            throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle is rebuilt on every call, so changes to it do not affect later calls.
        result.putBoolean("isAddToBeneficiaryList", this.isAddToBeneficiaryList)
        return result
    }
}
