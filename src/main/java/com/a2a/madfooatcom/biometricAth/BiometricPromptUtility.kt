/*
 * Starts an androidx BiometricPrompt from a fragment when the device can authenticate right now.
 * Otherwise it navigates to an alert dialog asking the user to enable fingerprint. Prompt results
 * reach the given BiometricAthListener through BiometricAuthCallback, and the utility passes
 * itself to the alert as its CommunicationListener.
 */
package com.a2a.madfooatcom.biometricAth

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.AppNavDirections
import app.biometric.args.BiometricAuthCallback
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.callback.CommunicationListener

/**
 * Biometric Util class which will be used to launch Biometric dialog
 */

class BiometricPromptUtility : CommunicationListener {

    /**
     * A single shared instance, created when the companion is first accessed.
     */
    companion object{
        var instance =
            BiometricPromptUtility()
    }


    /**
     * authenticate method to launch Biometric Alert Dialog
     * */
    @RequiresApi(Build.VERSION_CODES.P)
    fun authenticate(
        context: Fragment,
        biometricAthListener : BiometricAthListener
    ) {
        // Confirmation is turned off, so a passive match finishes at once. The negative button
        // text is required whenever device-credential fallback is not allowed.
        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(MyApp.currentActivity!!.resources.getString(R.string.scan_finger_print))
            .setConfirmationRequired(false)
            .setNegativeButtonText(MyApp.currentActivity!!.resources.getString(R.string.cancel))
            .build()

        // Prompt callbacks run on the main thread through the fragment context's main executor.
        val biometricPrompt = BiometricPrompt(
            context,
            ContextCompat.getMainExecutor(context.requireContext()),
            BiometricAuthCallback(biometricAthListener)
        )

        //READY TO USE
        val canAuthenticate = BiometricManager.from(context.requireContext())
            .canAuthenticate()
        // Any other canAuthenticate result, such as no hardware or nothing enrolled, shows the
        // alert instead of the prompt.
        if(canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS){
            biometricPrompt.authenticate(promptInfo)
        }else{
            val action = AppNavDirections.actionToAlertDialog(
                context.getString(R.string.plase_enable_fingerprint) , this
            )
            context.findNavController().navigate(action)
        }




    }

    override fun onExecute() {
    }


}
