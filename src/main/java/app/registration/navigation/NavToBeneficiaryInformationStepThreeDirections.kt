/*
 * Carries a RegisterCustProfile through the nav_to_beneficiaryInformationStepThreeFragment action.
 * The profile is the only argument, and it is written to a fresh Bundle under the key
 * "register_cust_Profile" each time getArguments runs.
 */
package app.registration.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import java.io.Serializable

/**
 * Because this is a data class, two instances compare equal when their profiles are equal.
 */
data class NavToBeneficiaryInformationStepThreeDirections(
    val registerCustProfile: RegisterCustProfile
) : NavDirections {

    override fun getActionId() = R.id.nav_to_beneficiaryInformationStepThreeFragment

    override fun getArguments() = Bundle().apply {

            if (Parcelable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
                putParcelable("register_cust_Profile", this@NavToBeneficiaryInformationStepThreeDirections.registerCustProfile as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterCustProfile::class.java)) {
                // Used when RegisterCustProfile is Serializable but not Parcelable; the receiving
                // side must read it back with the same key.
                putSerializable("register_cust_Profile", this@NavToBeneficiaryInformationStepThreeDirections.registerCustProfile as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterCustProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

    }

    override fun toString() = "NavToBeneficiaryInformationStepThreeFragment(registerCustProfile=$registerCustProfile)"
}
