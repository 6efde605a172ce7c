/*
 * A navigation action to the incoming-requests confirmation destination that carries one
 * TransactionData. The action id comes from the R.id resource. getArguments packs the transaction
 * into a fresh Bundle under the key "transactionData".
 */
package app.pending.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData
import java.io.Serializable

data class IncomingRequestsConfirmationDirections(
    public val transactionData: TransactionData
) : NavDirections {
  public override fun getActionId(): Int = R.id.navToIncomingRequestsConfirmationFragment

  public override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, so every call takes the same
        // branch. Parcelable is chosen first when a type is both.
        if (Parcelable::class.java.isAssignableFrom(TransactionData::class.java)) {
            result.putParcelable("transactionData", this.transactionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionData::class.java)) {
            result.putSerializable("transactionData", this.transactionData as Serializable)
        } else {
            // A type that is neither fails here when arguments are requested, not when the action
            // is constructed.
            throw UnsupportedOperationException(TransactionData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

  override fun toString(): String = "NavToIncomingRequestsConfirmationFragment(transactionData=$transactionData)"
}
