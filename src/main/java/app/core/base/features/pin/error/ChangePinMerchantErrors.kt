package app.core.base.features.pin.error

import android.view.View

/** The change-PIN screen's answer to a refused old PIN: the error dialog just closes. */
object ChangePinMerchantErrors {
    val errorClickListener = View.OnClickListener { }
}
