/*
 * Navigation action from the donations confirmation screen to the verification PIN screen,
 * carrying a ResultCallBack under the key "resultPIN". getActionId gives the navigation action ID,
 * and getArguments packs the callback into a Bundle.
 */
package app.donations.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

data class DonationsConfirmationFragmentToVerificationPinFragment(
    val resultPIN: ResultCallBack
) : NavDirections {
    override fun getActionId(): Int =
        com.a2a.madfooatcom.R.id.donationsConfirmationFragment_to_verificationPinFragment


    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch depends on whether ResultCallBack's class implements Parcelable, checked
        // first, or Serializable. A type that implements neither makes getArguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
            result.putParcelable("resultPIN", this.resultPIN as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
            result.putSerializable("resultPIN", this.resultPIN as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${ResultCallBack::class.java.name} must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        return result
    }
}
