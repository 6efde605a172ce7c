/*
 * Shows a dialog that runs a fingerprint check through the platform FingerprintManager. The
 * keystore, cipher, manager, listener and helper are stored on the shared
 * BiometricStatus.activeStatus object. onViewCreated checks the lock screen, permission and
 * enrolled fingerprints, then generates an AES/CBC/PKCS7 key that needs user authentication. It
 * initialises a cipher with that key and starts authentication, giving a FingerprintAuthHelper
 * that holds this fragment as its AuthStatusCallback. Errors appear as text in the dialog, a
 * failure pops the dialog and reports 0, and onDestroy cancels any attempt still running.
 */
package com.a2a.madfooatcom.biometricAth

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ResourceIds
import app.biometric.args.AuthStatusCallback
import app.biometric.args.BiometricAthFingerPrintFragmentArgs
import app.biometric.args.BiometricStatus
import app.biometric.args.FingerprintAuthHelper
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.MyApp
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

/**
 * Requires API 23, the level that added FingerprintManager, KeyGenParameterSpec and KeyProperties.
 */
@RequiresApi(Build.VERSION_CODES.M)
class BiometricAthFingerPrintFragment : DialogFragment() , AuthStatusCallback {

    /**
     * The navigation arguments supply callback, used for results, and callback2, used when the
     * user cancels.
     */
    private val navArgs : BiometricAthFingerPrintFragmentArgs by navArgs()

    /**
     * The message goes into the dialog's description text. If the view is gone, the call does
     * nothing.
     */
    override fun onError(text: CharSequence) {
        (view?.findViewById<AppCompatTextView>(ResourceIds.mDescriptionTextViewDialogBiometricAthFingerPrint))?.text = text
    }

    /**
     * The dialog is popped first, then result 0 is sent to the caller.
     */
    override fun onFailed() {
        findNavController().popBackStack()
        navArgs.callback.onResult(0)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_biometric_ath_finger_preint, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var isReadyToUseFingerPrint = false
            // This holder is shared. Later steps store the keystore, cipher and helper on it, and
            // onDestroy reads the helper back from it.
            val status = BiometricStatus.activeStatus

            val context = requireContext()


            // The flag starts as ready, and this fragment is registered as the listener that the
            // checks below report to.
            isReadyToUseFingerPrint = true
            status.fingerPrintListener = this

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The keyguard and fingerprint services are looked up through
                // MyApp.currentActivity, not through this fragment's own context.
                val keyguardManager =
                    MyApp.currentActivity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                status.fingerprintManager =
                    MyApp.currentActivity?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                // The checks run in order and stop at the first failure: no secure lock screen,
                // then no USE_FINGERPRINT permission, then no enrolled fingerprint. Each failure
                // shows its message and clears the ready flag, so no key is created.
                if (!keyguardManager.isKeyguardSecure) {
                    isReadyToUseFingerPrint = false
                    status.fingerPrintListener.onError("Lock screen security not enabled")
                } else if (ContextCompat.checkSelfPermission(
                        MyApp.currentActivity!!,
                        Manifest.permission.USE_FINGERPRINT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isReadyToUseFingerPrint = false
                    status.fingerPrintListener.onError("Permission not enabled (Fingerprint)")
                } else if (!status.fingerprintManager.hasEnrolledFingerprints()) {
                    isReadyToUseFingerPrint = false
                    status.fingerPrintListener.onError("No fingerprint registered, please register")
                }
            }
            if (isReadyToUseFingerPrint) {
                var isReadyToCreateKey = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // A failure here is only printed. The generator and key steps below
                        // instead rethrow as RuntimeException, which propagates out of
                        // onViewCreated.
                        status.keyStore = KeyStore.getInstance("AndroidKeyStore")
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    val keyGenerator: KeyGenerator
                    keyGenerator = try {
                        KeyGenerator.getInstance(
                            KeyProperties.KEY_ALGORITHM_AES,
                            "AndroidKeyStore"
                        )
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(
                            "Failed to get KeyGenerator instance",
                            e
                        )
                    } catch (e: NoSuchProviderException) {
                        throw RuntimeException(
                            "Failed to get KeyGenerator instance",
                            e
                        )
                    }
                    try {
                        // load(null) initialises the Android keystore; there is no stream to read.
                        status.keyStore.load(null)
                        // The key is generated under the alias KEY_NAME each time the view is
                        // created, replacing any key already under that alias. Because user
                        // authentication is required, the key only works once the fingerprint
                        // check succeeds.
                        val builder = KeyGenParameterSpec.Builder(
                            "KEY_NAME",
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        keyGenerator.init(builder.build())
                        keyGenerator.generateKey()
                        isReadyToCreateKey = true
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e)
                    } catch (e: InvalidAlgorithmParameterException) {
                        throw RuntimeException(e)
                    } catch (e: CertificateException) {
                        throw RuntimeException(e)
                    } catch (e: IOException) {
                        throw RuntimeException(e)
                    }
                } else isReadyToCreateKey = true
                if (isReadyToCreateKey) {
                    var isReadyToUseCipher = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            // The transformation has to match the block mode and padding the key
                            // was created with, or init rejects the key.
                            status.cipher = Cipher.getInstance(
                                KeyProperties.KEY_ALGORITHM_AES + "/"
                                        + KeyProperties.BLOCK_MODE_CBC + "/"
                                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
                            )
                        } catch (e: NoSuchAlgorithmException) {
                            throw RuntimeException("Failed to get Cipher", e)
                        } catch (e: NoSuchPaddingException) {
                            throw RuntimeException("Failed to get Cipher", e)
                        }
                        try {
                            status.keyStore.load(null)
                            // The key just generated is fetched by alias with a null password,
                            // since Android keystore entries have none.
                            val key: SecretKey =
                                status.keyStore.getKey(
                                    "KEY_NAME",
                                    null
                                ) as SecretKey
                            // Encrypt mode with no IV argument lets the cipher choose its own IV.
                            // The cipher then becomes usable only through the authenticated
                            // CryptoObject.
                            status.cipher.init(Cipher.ENCRYPT_MODE, key)
                            isReadyToUseCipher = true
                        } catch (e: KeyPermanentlyInvalidatedException) {
                            isReadyToUseCipher = false
                        } catch (e: KeyStoreException) {
                            throw RuntimeException("Failed to init Cipher", e)
                        } catch (e: CertificateException) {
                            throw RuntimeException("Failed to init Cipher", e)
                        } catch (e: UnrecoverableKeyException) {
                            throw RuntimeException("Failed to init Cipher", e)
                        } catch (e: IOException) {
                            throw RuntimeException("Failed to init Cipher", e)
                        } catch (e: NoSuchAlgorithmException) {
                            throw RuntimeException("Failed to init Cipher", e)
                        } catch (e: InvalidKeyException) {
                            throw RuntimeException("Failed to init Cipher", e)
                        }
                    }
                    if (isReadyToUseCipher) {
                        // The helper is stored on the shared status so that onDestroy can reach
                        // its cancellation signal.
                        status.helper =
                            FingerprintAuthHelper(context, this)

                        // Wrapping the cipher ties the fingerprint result to the key that requires
                        // authentication.
                        val cryptoObject = FingerprintManager.CryptoObject(status.cipher)

                        val helper = status.helper
                        val fingerprintManager = status.fingerprintManager
                        // Each attempt gets a fresh CancellationSignal, and onDestroy cancels it.
                        helper.cancellationSignal = CancellationSignal()
                        // authenticate needs the USE_FINGERPRINT permission, so it is checked
                        // again against the helper's context.
                        if (ContextCompat.checkSelfPermission(
                                helper.context,
                                Manifest.permission.USE_FINGERPRINT
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The flags are 0 and the handler is null, so callbacks arrive on the
                            // main looper at the helper.
                            fingerprintManager.authenticate(
                                cryptoObject,
                                helper.cancellationSignal,
                                0,
                                helper,
                                null
                            )
                        }

                    }
                }
            }
        }



        // Cancelling reports through callback2.onCancel2, not through onResult, and then dismisses
        // the dialog.
        val cancelButton = view.findViewById<AppCompatButton>(ResourceIds.mCancelButtonDialogBiometricAthFingerPrint)
        cancelButton.setOnClickListener { 
            navArgs.callback2.onCancel2()
            dismiss()

        }
    }

    override fun onCancel() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the dialog cancellable, for example with the back button.
        setCancelable(true)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The helper is read from the shared status, not from a field on this fragment.
        val helper = BiometricStatus.activeStatus.helper
        // The signal is cancelled only if it is still active, which stops the sensor listening
        // that onViewCreated started.
        if (!helper.cancellationSignal.isCanceled) {
            helper.cancellationSignal.cancel()
        }
    }
}
