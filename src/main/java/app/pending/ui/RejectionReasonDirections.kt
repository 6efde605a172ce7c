/*
 * A navigation action to the rejection-reason bottom sheet that passes a BankIPSResultListener as
 * its argument. getArguments stores the listener in a new Bundle under the key "confirm".
 */
package app.pending.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.BankIPSResultListener
import java.io.Serializable

data class RejectionReasonDirections(
    public val confirm: BankIPSResultListener
) : NavDirections {
  public override fun getActionId(): Int = R.id.navToTejectionReasonBottomSheetFragment

  public override fun getArguments(): Bundle {
        val result = Bundle()
        // Whether the listener can be stored depends on the BankIPSResultListener type, not the
        // instance. Parcelable is preferred over Serializable.
        if (Parcelable::class.java.isAssignableFrom(BankIPSResultListener::class.java)) {
            result.putParcelable("confirm", this.confirm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BankIPSResultListener::class.java)) {
            result.putSerializable("confirm", this.confirm as Serializable)
        } else {
            // If the listener type supports neither interface, navigation fails here when
            // arguments are built.
            throw UnsupportedOperationException(BankIPSResultListener::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

  override fun toString(): String = "NavToTejectionReasonBottomSheetFragment(confirm=$confirm)"
}
