/*
 * Drives the customer login screen by wiring its widgets to small listener and observer classes,
 * each keyed by an action code. It reacts to LoginViewModel LiveData for the app version check,
 * the token fetch and sign-in results. onCreate must obtain viewModel before onViewCreated and
 * onResume use it. A successful sign-in stores the first customer profile in SessionHolder and
 * preferences, then picks the next screen from that profile's flags. Biometric outcomes arrive
 * through onResult, which sends the biometric sign-in and posts its progress and result to the
 * view model.
 */
package com.a2a.madfooatcom.login.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppNavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import app.biometric.args.BiometricStatus
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import app.common.live.EmptyText
import app.login.listener.CheckAppVersionClickListener
import app.login.listener.CustomerForgotPasswordClickListener
import app.login.listener.CustomerLoginClickListener
import app.login.listener.ForceUpdateListener
import app.livedata.LoginViewModel
import app.livedata.TransferResultPoster
import app.livedata.TransferStatusPoster
import app.login.mapper.AuthResults
import app.login.mapper.SignInBodyMapperAlt
import app.login.mapper.SignInBodyMapperCopy
import app.login.mapper.SignInErrorMapperAlt
import app.login.mapper.SignInErrorMapperCopy
import com.a2a.madfooatcom.login.model.SignInBiometricAuthenticationPostData
import app.registration.verifyidentity.viewmodel.VerifyYourIdentityViewModel
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import app.util.AdjustTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_login.view.*
import unnamed.SessionHolder
import java.nio.charset.StandardCharsets

/**
 * Implements BiometricAthListener so a biometric outcome arrives in onResult. It also implements
 * BiometricCancelListener, whose cancel callback is left empty.
 */
class CustomerLoginFragment : AbstractBaseFragment(),BiometricAthListener,
    BiometricCancelListener {

    /**
     * Obtained in onCreate and scoped to this fragment; PasswordVisibilityListener reaches it
     * through this field.
     */
    lateinit var viewModel: LoginViewModel
    /**
     * Filled in onViewCreated from the package info, then sent to getCurrentVersionResponse once
     * the remote config fetch succeeds.
     */
    lateinit var appVersionName:String
    /**
     * A version-check response carrying this error code sends the user to the update screen; see
     * the navigationEvent observer.
     */
    private val requestCode = 5021
    /**
     * Holds the RxBinding click subscriptions. They are cleared rather than disposed in
     * onDestroyView, so a recreated view can add new ones to the same container.
     */
    private val disposables = CompositeDisposable()
    /**
     * False means the password field is masked; PasswordVisibilityListener action 0 reads this
     * flag and flips it.
     */
    var passwordVisible = false
    val remoteConfig =
        FirebaseRemoteConfig.getInstance()

    /**
     * Codes 0 and 1 each send a biometric sign-in and ignore any other code. They differ in which
     * profile flag is set (lWTD or lWPT), which mappers build the result and which poster hands it
     * to the view model.
     */
    override fun onResult(resultCode: Int) {
        when (resultCode) {
            0 -> {
                val signInModel = SignInBiometricAuthenticationPostData()
                // The ?. chain writes only where the post data already holds a request, body and
                // profile; a null link skips the assignment silently.
                signInModel.a2ARequest?.body?.custProfile?.lWTD = true
                signInModel.a2ARequest?.footer?.signature = null
                signInModel.a2ARequest?.header?.srvID = "LoginCustomer"
                signInModel.a2ARequest?.body?.custProfile?.isMerchant = "0"

                val observable = ApiClient.processService.signInBiometric(signInModel)
                // Errors are first mapped to typed failures and then turned into a value by
                // onErrorReturn, so subscribers get SignInLoading first (from startWith) and then
                // one success or failure. The work runs on the io scheduler and results land on
                // the main thread. The disposable is kept in viewModel.disposables, not in this
                // fragment's set.
                observable
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map(SignInBodyMapperCopy.INSTANCE)
                    .onErrorReturn(SignInErrorMapperCopy.INSTANCE)
                    .startWith(AuthResults.SignInResult.SignInLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TransferResultPoster(viewModel))
                    .addTo(viewModel.disposables)
            }
            1 ->{
                val signInModel = SignInBiometricAuthenticationPostData()
                signInModel.a2ARequest?.body?.custProfile?.lWPT = true
                signInModel.a2ARequest?.footer?.signature = null
                signInModel.a2ARequest?.header?.srvID = "LoginCustomer"
                signInModel.a2ARequest?.body?.custProfile?.isMerchant = "0"

                val observable = ApiClient.processService.signInBiometric(signInModel)
                // Same pipeline as the branch above, but with the Alt mappers and with
                // TransferStatusPoster as the subscriber.
                observable
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map(SignInBodyMapperAlt.INSTANCE)
                    .onErrorReturn(SignInErrorMapperAlt.INSTANCE)
                    .startWith(AuthResults.SignInResult.SignInLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TransferStatusPoster(viewModel))
                    .addTo(viewModel.disposables)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching; the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Biometric and pattern options are offered only when the status reports neither missing
        // hardware nor a missing fingerprint. Otherwise both LiveData keep their previous values.
        if (BiometricStatus.MissingHardwareRequirementsForCheck.value != "HardWareNotSupport" &&
            BiometricStatus.MissingHardwareRequirementsForCheck.value != "NoFingerPrint") {
            val isFingerprintLoginEnabled = MyApp.getSharedPreference().isFingerprintLoginEnabled
            val isPinLoginEnabled = MyApp.getSharedPreference().isPatternLoginEnabled
            Log.e("Finger", "showBiometric Fun")
            // Biometric login needs Android M or newer
            viewModel.loginLoading.postValue(isFingerprintLoginEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // tokenRequired feeds ViewStateObserver action 1, which shows or hides the pattern
            // icon and label.
            viewModel.tokenRequired.postValue(isPinLoginEnabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a tracking event each time the view is created, including when the user returns
        // to this screen.
        AdjustTracker.trackEvent("ADJUST_EVENT_TOKEN")
        // Read from the current activity's package; MyApp.currentActivity must already be set, or
        // the !! throws.
        appVersionName  = MyApp.currentActivity!!.packageManager.getPackageInfo(MyApp.currentActivity!!.packageName, 0).versionName
        try {
            // Two completion listeners run on the fetch. The first starts the version check only
            // when the fetch succeeded, while ForceUpdateListener receives every completion,
            // success or not.
            remoteConfig.fetch()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        viewModel.getCurrentVersionResponse(appVersionName)
                    }
                }
                .addOnCompleteListener(ForceUpdateListener(this))
        }catch (e: Exception) {

        }
        val txtLanguage: TextView = view.findViewById(R.id.mChangeLanguageAppCompatTextView)
        // Language toggle: NavigationConsumer action 3 switches between Arabic and English.
        txtLanguage
            .clicks()
            .subscribe(NavigationConsumer(3, this))
            .addTo(disposables)
        val createPasswordTxtView: TextView = view.findViewById(R.id.mCreatePasswordNowAppCompatTextView)
        // ClickNavigationListener action 1 opens the store listing, with a web page as the
        // fallback.
        createPasswordTxtView.setOnClickListener(ClickNavigationListener(1, this))
        // Version-check results: loading shows progress, success enables merchant sign-in and may
        // open the update screen, and failure is reported through mapPayError.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                // A check still starting once sign-in or the pattern screen has moved on shows no progress: it would stay on top of them.
                if (it != AuthResults.VersionResult.VersionLoading || findNavController().currentDestination?.id == R.id.loginFragment)
                    showProgress(it == AuthResults.VersionResult.VersionLoading)
                when (it) {
                    is AuthResults.VersionResult.VersionSuccess -> {
                        val signInBtn: Button = view.findViewById(R.id.mMerchantSignInAppCompatButton)
                        // The merchant sign-in button is enabled on every successful check, before
                        // the error code is examined.
                        signInBtn.isEnabled = true
                        // Example: errorCode 5021 while on the login destination opens the update
                        // screen with the body's download link, and forceUpdate falls back to
                        // false when it is absent.
                        if (it.response.errorMsg?.errorCode == requestCode) {
                            when (findNavController().currentDestination?.id) {
                                R.id.loginFragment -> {
                                    val action = AppNavDirections.actionToUpdateApp(it.response.a2AResponse?.body?.downloadLink!!,
                                        it.response.a2AResponse?.body?.forceUpdate ?: false)
                                    findNavController().navigate(action)
                                }
                            }
                        }
                    }
                    is AuthResults.VersionResult.VersionFailure -> {
                        // The throwable goes to mapPayError together with a
                        // CheckAppVersionClickListener bound to this fragment.
                        mapPayError(CheckAppVersionClickListener(this), it.throwable)
                    }
                }
            }
        })
        // isFirstLogin sets the Remember me check mark and signInEnabled enables the sign-in
        // button, through ViewStateObserver actions 2 and 3.
        viewModel.isFirstLogin.observe(viewLifecycleOwner, ViewStateObserver(2, view))
        viewModel.signInEnabled.observe(viewLifecycleOwner, ViewStateObserver(3, view))
        // Token results gate the secondary actions: forget password, Touch ID, register and guest
        // are enabled on success and disabled on failure.
        viewModel.generateJwtResult.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                showProgress(it == AuthResults.TokenResult.TokenLoading)
                when (it) {
                    is AuthResults.TokenResult.TokenSuccess -> {
                        val forgetPassword: TextView = view.findViewById(R.id.forgetPassword)
                        forgetPassword.isEnabled = true
                        val touchId: ImageView = view.findViewById(R.id.mTouchIDAppCompatImageView)
                        touchId.isEnabled = true
                        val mRegisterNowAppCompatTextView: TextView = view.findViewById(R.id.mRegisterNowAppCompatTextView)
                        mRegisterNowAppCompatTextView.isEnabled = true
                        val mContinueAsGuestAppCompatTextView: TextView = view.findViewById(R.id.mContinueAsGuestAppCompatTextView)
                        mContinueAsGuestAppCompatTextView.isEnabled = true
                        // The token and the Base64-decoded key are stored in
                        // SessionHolder.profileStore.
                        SessionHolder.profileStore.token = it.response.a2AResponse?.body?.token.toString()
                        SessionHolder.profileStore.key =
                            decodeBase64(
                                it.response.a2AResponse?.body?.key ?: ""
                            )
                        // Once a token exists, input validation runs again on the current field
                        // text, the same call the text watchers make.
                        viewModel.validateInputs(
                            view.mMobileNumberTextInputEditText.text.toString(),
                            view.mPasswordTextInputEditText.text.toString()
                        )
                    }
                    is AuthResults.TokenResult.TokenFailure -> {
                        val mContinueAsGuestAppCompatTextView: TextView = view.findViewById(R.id.mContinueAsGuestAppCompatTextView)
                        mContinueAsGuestAppCompatTextView.isEnabled = false
                        val forgetPassword: TextView = view.findViewById(R.id.forgetPassword)
                        forgetPassword.isEnabled = false
                        val touchId: ImageView = view.findViewById(R.id.mTouchIDAppCompatImageView)
                        touchId.isEnabled = false
                        val mRegisterNowAppCompatTextView: TextView = view.findViewById(R.id.mRegisterNowAppCompatTextView)
                        mRegisterNowAppCompatTextView.isEnabled = false
                        mapPayError(CustomerForgotPasswordClickListener(this), it.throwable)
                    }
                }
            }
        })
        // Saved values are delivered once the view lifecycle starts, which is after the text
        // watchers below are attached, so filling a field also runs validateInputs.
        viewModel.savedMobileNumber.observe(viewLifecycleOwner, PasswordFieldObserver(0, view))
        viewModel.savedPassword.observe(viewLifecycleOwner, PasswordFieldObserver(1, view))
        // Each edit of either field validates both values together, so the sign-in state follows
        // the latest pair.
        view.mMobileNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.validateInputs(
                    view.mMobileNumberTextInputEditText.text.toString(),
                    view.mPasswordTextInputEditText.text.toString()
                )
            }

        })
        view.mPasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

                viewModel.validateInputs(
                    view.mMobileNumberTextInputEditText.text.toString(),
                    view.mPasswordTextInputEditText.text.toString()
                )
            }

        })
        // The show/hide control toggles masking through PasswordVisibilityListener action 0.
        view.mShowAppCompatTextView.setOnClickListener(PasswordVisibilityListener(0, this, view))
        // Register now goes through NavigationConsumer action 0, which opens the terms and
        // conditions screen.
        view.mRegisterNowAppCompatTextView
            .clicks()
            .subscribe(NavigationConsumer(0, this))
            .addTo(disposables)
        // Sign in hides the keyboard and calls viewModel.login with both fields, through
        // PasswordVisibilityListener action 1.
        view.mSignInAppCompatButton.setOnClickListener( PasswordVisibilityListener(1, this, view))
        val changeLeng: TextView? = view.findViewById(R.id.mChangeLanguageAppCompatTextView)
        // On success with at least one customer profile, preferences and session data are saved
        // from the first profile, then the app navigates. A success with an empty or missing
        // profile list only hides the progress indicator.
        viewModel.loginResult.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                showProgress(it == AuthResults.SignInResult.SignInLoading)
                when (it) {
                    is AuthResults.SignInResult.SignInSuccess -> {
                        val response = it.response
                        if (response.a2AResponse?.body?.custProfile?.isNotEmpty() == true) {
                            val rememberMe = view.mRememberMeAppCompatCheckedTextView.isChecked
                            val mobileNumber = view.mMobileNumberTextInputEditText.text.toString()
                            var password = view.mPasswordTextInputEditText.text.toString()
                            val rememberPreference = MyApp.getSharedPreference()
                            // When Remember me is checked, the typed mobile number is kept for the
                            // next visit; when it is unchecked, the stored number is blanked.
                            if (rememberMe) {
                                rememberPreference.sharedPreferences.edit()
                                    .putString(rememberPreference.mobileNumberKey, mobileNumber).apply()
                            } else {
                                password = ""
                                rememberPreference.sharedPreferences.edit()
                                    .putString(rememberPreference.mobileNumberKey, "").apply()
                            }
                            val passwordPreference = MyApp.getSharedPreference()
                            passwordPreference.sharedPreferences.edit()
                                .putString(passwordPreference.passwordKey, password).apply()
                            // The session ID from the response header is kept in
                            // MyApp.pendingText.
                            MyApp.pendingText = response.a2AResponse?.header?.sessionID.toString()
                            val fingerprintPreference = MyApp.getSharedPreference()
                            // True only when the profile has biometrics enabled and its registered
                            // device ID equals this device's MyApp.androidId. A profile registered
                            // on another phone turns fingerprint login off here.
                            val isFingerprintEnableChecked =
                                (response.a2AResponse?.body?.custProfile?.get(0)?.deviceIDBimotirc == true &&
                                        MyApp.androidId == response.a2AResponse?.body?.custProfile?.get(0)?.bimotircDeviceID)
                            fingerprintPreference.sharedPreferences.edit()
                                .putBoolean(fingerprintPreference.fingerprintLoginKey, isFingerprintEnableChecked).apply()
                            // Copies the body-level issSuspend onto the first profile, so the
                            // profile stored below carries it.
                            response.a2AResponse?.body?.custProfile?.get(0)
                                ?.isSuspend = response.a2AResponse?.body?.issSuspend

                            SessionHolder.profileStore.profile =
                                response.a2AResponse?.body?.custProfile?.get(
                                    0
                                )
                            EmptyText.text = "0"
                            // The suspension dialog does not stop the navigation below, so the
                            // flag checks that follow still run.
                            if (response.a2AResponse?.body?.custProfile?.get(0)?.isSuspend == true) {
                                showNonVerifiedAccountDialog(getString(R.string.suspended_massege))
                            }
                            // Only one follow-up screen is chosen, in priority order: change
                            // password, change PIN, create PIN, otherwise home. For example, if
                            // changePWD and createPIN are both true, only the change-password
                            // screen opens.
                            if (response.a2AResponse?.body?.custProfile?.get(0)?.changePWD == true) {
                                when (findNavController().currentDestination?.id) {
                                    R.id.loginFragment -> findNavController().navigate(R.id.action_loginFragment_to_changePasswordFragment)
                                }
                            }else if (response.a2AResponse?.body?.custProfile?.get(0)?.changePIN==true){
                                when (findNavController().currentDestination?.id) {
                                    R.id.loginFragment -> findNavController().navigate(R.id.action_loginFragment_to_changePinFragment)
                                }
                            } else if (response.a2AResponse?.body?.custProfile?.get(0)?.createPIN == true) {
                                when (findNavController().currentDestination?.id) {
                                    R.id.loginFragment -> findNavController().navigate(R.id.action_loginFragment_to_createPINFragment)
                                }
                            } else {
                                when (findNavController().currentDestination?.id) {
                                    R.id.loginFragment -> findNavController().navigate(R.id.action_loginFragment_to_homeActivity)
                                }
                            }
                        }
                    }
                    is AuthResults.SignInResult.SignInFailure -> {
                        // Failures go to mapPayError with a CustomerLoginClickListener bound to
                        // this fragment.
                        mapPayError(CustomerLoginClickListener(this), it.throwable)
                    }
                }

            }
        })
        // Continue as guest uses NavigationConsumer action 1, which resets EmptyText and opens
        // home; merchant sign-in below uses action 2.
        view.mContinueAsGuestAppCompatTextView
            .clicks()
            .subscribe(NavigationConsumer(1, this))
            .addTo(disposables)
        view.mMerchantSignInAppCompatButton
            .clicks()
            .subscribe(NavigationConsumer(2, this))
            .addTo(disposables)
        val mTermsAndConditionsTxtView: TextView = view.findViewById(R.id.forgetPassword)
        // Tapping forgetPassword opens the forgot-password screen through ClickNavigationListener
        // action 0.
        mTermsAndConditionsTxtView.setOnClickListener(ClickNavigationListener(0, this))
        // The values posted in onResume reach these observers, which set Touch ID and pattern
        // visibility.
        viewModel.loginLoading.observe(viewLifecycleOwner, ViewStateObserver(0, view))
        viewModel.tokenRequired.observe(viewLifecycleOwner, ViewStateObserver(1, view))
        // Touch ID starts biometric authentication through NavigationConsumer action 4, and the
        // pattern icon opens the pattern screen through action 5.
        view.mTouchIDAppCompatImageView.clicks()
            .subscribe(NavigationConsumer(4, this))
            .addTo(disposables)
        view.mPatternAppCompatImageView.clicks()
            .subscribe(NavigationConsumer(5, this))
            .addTo(disposables)

    }

    /**
     * Cancelling the biometric flow leaves the screen as it is.
     */
    override fun onCancel2() {

    }


    /**
     * Runs before onViewCreated and onResume, which both use the lateinit viewModel.
     * ViewModelProvider returns the same instance for this fragment across configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[LoginViewModel::class.java]
         ViewModelProvider(this)[VerifyYourIdentityViewModel::class.java]
    }
    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8; for example "aGk=" becomes "hi".
     * Malformed input makes Base64.decode throw IllegalArgumentException.
     */
    private fun decodeBase64(encodedKey: String): String {
        val decodedBytes = Base64.decode(encodedKey, Base64.DEFAULT)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()

    }
}
