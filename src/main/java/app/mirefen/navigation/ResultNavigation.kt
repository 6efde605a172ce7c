/*
 * Builds the navigation action from the confirmation screen to the verification screen, carrying a
 * ResultCallBack under the key result.
 */
package app.mirefen.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import java.io.Serializable

object ResultNavigation {
    /**
     * JvmStatic lets Java callers write ResultNavigation.fromResult without going through
     * INSTANCE. The function only wraps the result in the action class.
     */
    @JvmStatic
    fun fromResult(result: ResultCallBack): NavDirections =
        ActionConfirmationMirefenServiceToVerificationMirefenServicesFragment(result)

    data class ActionConfirmationMirefenServiceToVerificationMirefenServicesFragment(val result: ResultCallBack) : NavDirections {
        override fun getActionId(): Int = R.id.action_confirmationMirefenService_to_verificationMirefenServicesFragment
        override fun getArguments(): Bundle = Bundle()
                .apply {
                    when {
                        // Inside apply the receiver is the Bundle, so the qualified this names the
                        // action object whose result is stored. The when picks Parcelable first
                        // and throws when neither interface is implemented.
                        Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java) -> putParcelable("result", this@ActionConfirmationMirefenServiceToVerificationMirefenServicesFragment.result as Parcelable)
                        Serializable::class.java.isAssignableFrom(ResultCallBack::class.java) -> putSerializable("result", this@ActionConfirmationMirefenServiceToVerificationMirefenServicesFragment.result as Serializable)
                        else -> throw UnsupportedOperationException("${ResultCallBack::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
    }
}
