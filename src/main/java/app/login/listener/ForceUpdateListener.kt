/*
 * Handles the completion of a Remote Config fetch for CustomerLoginFragment. A successful fetch
 * triggers activation, and a successful activation decides whether login continues with token
 * generation or moves to the update screen. A failure at either stage leaves everything as it is.
 */
package app.login.listener

import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.login.ui.CustomerLoginFragment

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ktx.get

import app.AppNavDirections

class ForceUpdateListener(val fragment: CustomerLoginFragment) : OnCompleteListener<Void> {
    override fun onComplete(fetch: Task<Void>) {
        if (fetch.isSuccessful) {
            fragment.remoteConfig.activate().addOnCompleteListener(object : OnCompleteListener<Boolean> {
                override fun onComplete(result: Task<Boolean>) {
                    if (result.isSuccessful) {
                        MyApp.logMessage(fragment.remoteConfig["ssl_pinning"].asString())
                        val versionName = fragment.appVersionName
                        // The update screen is chosen only when the app version differs from
                        // version_android and force_update is "1" or "2". For example, app "2.0",
                        // remote "2.1" and force_update "0" lead to generateJwtToken.
                        if (!(versionName != fragment.remoteConfig["version_android"].asString() && (fragment.remoteConfig["force_update"].asString() == "1" || fragment.remoteConfig[
                                "force_update"
                            ].asString() == "2"))
                        )
                            fragment.viewModel.generateJwtToken()
                        else if (fragment.findNavController().currentDestination?.id == R.id.loginFragment)
                            fragment.findNavController().navigate(
                                AppNavDirections.actionToUpdateApp(
                                    fragment.remoteConfig["url_android"].asString(),
                                    fragment.remoteConfig["force_update"]
                                        .asString() == "2"
                                )
                            )
                    }
                }

            })
        }

    }
}
