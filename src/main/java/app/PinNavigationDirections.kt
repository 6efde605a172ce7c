package app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R

/**
 * Where the change-password screen goes once a forced password change is done: on to create or
 * change the PIN when the sign-in asked for that too, else to the dashboard.
 */
class PinNavigationDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionCreatePin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_createPINFragment)

        @JvmStatic
        fun actionChangePin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_changePINFragment)

        @JvmStatic
        fun actionPasswordChanged(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_dashboardFragment)
    }
}
