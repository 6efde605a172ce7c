/*
 * Builds the navigation action that opens the delete dialog from the manage-beneficiaries screen,
 * passing a message string and a callback in one Bundle.
 */
package app.beneficiaries.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.CommunicationListener
import java.io.Serializable

data class ActionNavManageBeneficiariesToDeleteDialog(
  val message: String,
  val callback: CommunicationListener
) : NavDirections {
  override fun getActionId(): Int = R.id.action_nav_manage_beneficiaries_to_deleteDialog

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The message is stored as a plain string every time; only the callback needs the type check
    // below.
    result.putString("message", this.message)
    // The branch depends on the declared listener type, so either every call stores the callback
    // or every call throws.
    if (Parcelable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
      result.putParcelable("callback", this.callback as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CommunicationListener::class.java)) {
      result.putSerializable("callback", this.callback as Serializable)
    } else {
      throw UnsupportedOperationException(CommunicationListener::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
