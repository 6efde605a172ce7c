/*
 * Describes the navigation step from the merchant QR screen to the transfer confirmation screen,
 * carrying the transfer details as immutable properties. getActionId names the navigation action,
 * and getArguments copies every property into a new Bundle under fixed string keys, so each call
 * yields a fresh Bundle.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.qrcode.model.QRCodeModel
import java.io.Serializable

data class ActionTransferToMerchantQRCodeFragmentToConfirmationTransferToMerchantFragment(
    val merchantID: String,
    val extraData: String,
    val isFromQr: Boolean,
    val alias: String,
    val amount: String,
    val fees: String,
    val totalAmount: String,
    val srvID: String,
    val p2PQR: Boolean,
    val isAlias: Boolean,
    val qrModel: QRCodeModel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_transferToMerchantQRCodeFragment_to_confirmationTransferToMerchantFragment

    override fun getArguments(): Bundle {
        val b = Bundle()
        b.putString("merchantID", merchantID)
        b.putString("extraData", extraData)
        b.putBoolean("isFromQr", isFromQr)
        b.putString("alias", alias)
        b.putString("amount", amount)
        b.putString("fees", fees)
        // The key here is "total_amount", not the property name, so the reading side must use this
        // exact spelling.
        b.putString("total_amount", totalAmount)
        b.putString("srvID", srvID)
        b.putBoolean("p2PQR", p2PQR)
        b.putBoolean("isAlias", isAlias)
        // Parcelable is checked first, so a model implementing both is stored as Parcelable; a
        // model implementing neither makes this call throw.
        if (Parcelable::class.java.isAssignableFrom(QRCodeModel::class.java)) {
            b.putParcelable("qrModel", qrModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QRCodeModel::class.java)) {
            b.putSerializable("qrModel", qrModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${QRCodeModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return b
    }
}
