/*
 * Describes the navigation action to the first beneficiary information step as a NavDirections
 * value. Its only argument is the registration profile, which is packed on each call into a new
 * Bundle under "register_cust_Profile".
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

data class NavToBeneficiaryInformationStepOneFragment(
        val registerCustProfile: RegisterCustProfile
) : NavDirections {
    override fun getActionId(): Int = R.id.nav_to_beneficiaryInformationStepOneFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test inspects the declared class, so every call takes one fixed branch. If the
        // profile type is neither Parcelable nor Serializable, each call throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
            result.putParcelable("register_cust_Profile", this.registerCustProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
            result.putSerializable("register_cust_Profile", this.registerCustProfile as Serializable)
        } else {
            throw UnsupportedOperationException(
                    RegisterCustProfile::class.java.toString() +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum."
            )
        }
        return result
    }
}
