/*
 * Wraps a navigation action toward the add-confirmation destination with the chosen beneficiary as
 * its one argument, which getArguments packs into a new Bundle under the "beneficiary" key.
 */
package app.beneficiaries.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import java.io.Serializable

data class ActionAddBeneficiariesFragmentToAddConfirmationBeneficiariesFragment(
  val beneficiary: Beneficiary
) : NavDirections {
  override fun getActionId(): Int = R.id.action_addBeneficiariesFragment_toAddConfirmationBeneficiariesFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable. If the type implements neither, the else branch
    // throws UnsupportedOperationException, and navigation with this action fails when the
    // arguments are requested.
    if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
      result.putParcelable("beneficiary", this.beneficiary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
      result.putSerializable("beneficiary", this.beneficiary as Serializable)
    } else {
      throw UnsupportedOperationException(Beneficiary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
