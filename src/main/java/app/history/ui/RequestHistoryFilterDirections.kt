/*
 * A navigation action from the request history screen to the filter screen, carrying one
 * ResultFilterCallback as its only argument. getArguments packs the callback into a Bundle under
 * the key "result". It picks the Parcelable or Serializable route with a runtime check on the
 * callback's declared class.
 */
package app.history.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.requesthistory.callbackFilter.ResultFilterCallback
import java.io.Serializable

public class RequestHistoryFilterDirections(
  public val result: ResultFilterCallback
) : NavDirections {
  override public fun getActionId(): Int = R.id.action_requestHistoryFragment_to_filterRequestTransactionFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override public fun getArguments(): Bundle {
    val result = Bundle()
    // The check is made on the declared type ResultFilterCallback, not on the stored value, so
    // every instance takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(ResultFilterCallback::class.java)) {
      result.putParcelable("result", this.result as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultFilterCallback::class.java)) {
      result.putSerializable("result", this.result as Serializable)
    } else {
      // If the type implements neither interface, the arguments cannot be built, and every call to
      // getArguments throws.
      throw UnsupportedOperationException(ResultFilterCallback::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Two directions are equal when they are the same class and hold equal callbacks. hashCode uses
   * only the callback, so it stays consistent with this.
   */
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class.java != other::class.java) return false

    other as RequestHistoryFilterDirections

    if (result != other.result) return false

    return true
  }

  override public fun hashCode(): Int {
    var result = result.hashCode()
    return result
  }

  override public fun toString(): String {
    return "ActionRequestHistoryFragmentToFilterRequestTransactionFragment(result=$result)"
  }
}
