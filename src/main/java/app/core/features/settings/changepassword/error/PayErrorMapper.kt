package app.core.features.settings.changepassword.error

import android.view.View

/** The change-password screen's answer to a refused old password: the error dialog just closes. */
class PayErrorMapper private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {
    }

    companion object {
        val instance = PayErrorMapper()
    }
}
