/*
 * A navigation action to the incoming-requests details destination that holds a single
 * TransactionData. When arguments are requested, the transaction is written into a new Bundle
 * under the key "transactionData".
 */
package app.pending.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData
import java.io.Serializable

data class IncomingRequestsDetailsDirections(
    public val transactionData: TransactionData
) : NavDirections {
  public override fun getActionId(): Int = R.id.navToIncomingRequestsDetailsFragment

  public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable. Because the check looks at the TransactionData
        // class itself, the branch is fixed for all instances.
        if (Parcelable::class.java.isAssignableFrom(TransactionData::class.java)) {
            result.putParcelable("transactionData", this.transactionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionData::class.java)) {
            result.putSerializable("transactionData", this.transactionData as Serializable)
        } else {
            // Thrown at argument-building time for a class that supports neither interface.
            throw UnsupportedOperationException(TransactionData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

  override fun toString(): String = "NavToIncomingRequestsDetailsFragment(transactionData=$transactionData)"
}
