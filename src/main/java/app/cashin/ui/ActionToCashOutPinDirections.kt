/*
 * Navigation action that opens the cash-out PIN screen and passes it a ResultCallBack under the
 * argument key "result". The navigation controller reads getActionId for the destination and
 * getArguments for the bundle.
 */
package app.cashin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

data class ActionToCashOutPinDirections(val result: ResultCallBack) : NavDirections {
  override fun getActionId(): Int = R.id.action_to_cashOutVerficationPinFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the declared type, not the instance, so every call takes the same branch.
      // When both interfaces apply, the Parcelable path wins.
      if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
        result.putParcelable("result", this@ActionToCashOutPinDirections.result as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
        result.putSerializable("result", this@ActionToCashOutPinDirections.result as Serializable)
      } else {
        throw UnsupportedOperationException(ResultCallBack::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionToCashOutVerficationPinFragment(result=$result)"
}
