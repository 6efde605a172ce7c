/*
 * A navigation action to the outgoing-requests details destination whose only argument is a
 * TransactionData. getArguments stores that argument in a new Bundle under the key
 * "transactionData".
 */
package app.pending.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData
import java.io.Serializable

data class OutgoingRequestsDetailsDirections(
    public val transactionData: TransactionData
) : NavDirections {
  public override fun getActionId(): Int = R.id.navToOutgoingRequestsDetailsFragment

  public override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is decided by the static TransactionData type, so it is the same for every
        // call. When both interfaces apply, the Parcelable path wins.
        if (Parcelable::class.java.isAssignableFrom(TransactionData::class.java)) {
            result.putParcelable("transactionData", this.transactionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionData::class.java)) {
            result.putSerializable("transactionData", this.transactionData as Serializable)
        } else {
            // Reached only if the class implements neither interface, and raised when the Bundle
            // is built.
            throw UnsupportedOperationException(TransactionData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

  override fun toString(): String = "NavToOutgoingRequestsDetailsFragment(transactionData=$transactionData)"
}
