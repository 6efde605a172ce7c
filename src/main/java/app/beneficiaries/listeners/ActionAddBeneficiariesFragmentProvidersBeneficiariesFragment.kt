/*
 * Describes a navigation action to the providers-beneficiaries destination that carries one
 * listener argument. A NavController reads its action id and argument Bundle, and the receiver
 * must look the listener up under "bankIPSResult".
 */
package app.beneficiaries.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.BankIPSResultListener
import java.io.Serializable

data class ActionAddBeneficiariesFragmentProvidersBeneficiariesFragment(
  val bankIPSResult: BankIPSResultListener
) : NavDirections {
  override fun getActionId(): Int = R.id.action_addBeneficiariesFragment_providersBeneficiariesFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The check runs on the declared listener type, not on the instance passed in, so every call
    // takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(BankIPSResultListener::class.java)) {
      result.putParcelable("bankIPSResult", this.bankIPSResult as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BankIPSResultListener::class.java)) {
      result.putSerializable("bankIPSResult", this.bankIPSResult as Serializable)
    } else {
      throw UnsupportedOperationException(BankIPSResultListener::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
