/*
 * Runs the merchant sign-in screen: password sign-in, biometric sign-in, guest entry, and links to
 * customer sign-in and password recovery. The fragment forwards input to MerchantLoginViewModel
 * and redraws the screen from its LiveData fields. Password and biometric sign-ins both post into
 * the view model's loginResult, so one observer handles all results. That observer stores
 * credentials and the session, then picks the next screen. The view model must exist before
 * onViewCreated and onResume use it, so onCreate builds it first.
 */
package com.a2a.madfooatcom.login.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.biometric.args.BiometricStatus
import app.common.live.EmptyText
import app.login.listener.ForgotPasswordNavDirections
import app.login.listener.LoginDirections
import app.login.mapper.MerchantSignInResults.MerchantSignInResult
import app.livedata.MerchantLoginViewModel
import app.network.api.ApiClient
import app.util.AdjustTracker
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.BiometricPromptUtility
import com.a2a.madfooatcom.login.model.SignInBiometricAuthenticationPostData
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_merchant_login.*
import kotlinx.android.synthetic.main.fragment_merchant_login.view.*
import unnamed.SessionHolder
import app.util.ViewUtils

class MerchantLoginFragment : AbstractBaseFragment(), BiometricAthListener, BiometricCancelListener {

    /**
     * Created in onCreate, which runs before onViewCreated and onResume, so both can read it
     * without hitting an uninitialized lateinit.
     */
    private lateinit var viewModel: MerchantLoginViewModel
    /**
     * Starts false, so the password is masked at first; the show/hide click listener flips it
     * after each toggle.
     */
    private var passwordVisible = false

    /**
     * Holds the view-bound click subscriptions; onDestroyView clears it so they do not outlive the
     * view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?

    ) = inflater.inflate(R.layout.fragment_merchant_login, container, false)


    /**
     * Each time the screen resumes, re-reads the stored biometric and pattern settings so the two
     * icons match what the last sign-in saved.
     */
    override fun onResume() {
        super.onResume()
        // If the status value matches either of these two strings, loginLoading and tokenRequired
        // are not posted, so the icons keep their current state.
        if (BiometricStatus.MissingHardwareRequirementsForCheck.value == "HardWareNotSupport" || BiometricStatus.MissingHardwareRequirementsForCheck.value == "NoFingerPrint")
            return
        with(viewModel) {
            val isBiometricAlready = MyApp.getSharedPreference().isFingerprintMerchantLoginEnabled()
            val tokenRequiredValue = MyApp.getSharedPreference().isPatternMerchantLoginEnabled()
            Log.e("Finger", "showBiometric Fun")
            // Biometric entry shows only when fingerprint merchant login is stored as enabled and
            // the device is API 23 or newer; for example, enabled on API 22 posts false and hides
            // it. The loginLoading observer in onViewCreated applies this.
            loginLoading.postValue(isBiometricAlready && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            tokenRequired.postValue(tokenRequiredValue)
        }
    }

    override fun onCancel2() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdjustTracker.trackLoginScreen("llx3k6")


        viewModel.isFirstLogin.observe(viewLifecycleOwner, Observer {
            it?.let { view.mRememberMeAppCompatCheckedTextView.isChecked = it }
        })


        viewModel.signInEnabled.observe(viewLifecycleOwner, Observer {
            it?.let { view.mSignInAppCompatButton.isEnabled = it }
        })



        // With no login key in the session, recovery, sign-in and the biometric icon are disabled
        // by hand. The signInEnabled observer is registered above, so if enableSignIn updates
        // signInEnabled, that value still reaches the sign-in button.
        if (SessionHolder.session.loginKey.isNullOrEmpty()) {

            view.forgetPassword.isEnabled=false
            view.mSignInAppCompatButton.isEnabled=false
            view.mTouchIDAppCompatImageView2.isEnabled=false

            viewModel.enableSignIn(
                mUsernameTextInputEditText.text.toString(),
                mPasswordTextInputEditText.text.toString()
            )


        }

        // Despite its name, loginLoading here only toggles the biometric icon and its label, not a
        // progress indicator.
        viewModel.loginLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                val visibility = if (it == true) {
                    Log.e("Finger", "Show")
                    View.VISIBLE
                } else {
                    Log.e("Finger", "hide")
                    View.GONE
                }
                view.mTouchIDAppCompatImageView2.visibility = visibility
                view.mTouchIDAppCompatTextView2.visibility = visibility
            }
        })


        // API 28 and up uses the system biometric prompt. API 23 to 27 navigates to a separate
        // biometric screen. Below 23 a tap does nothing. Either way the result comes back through
        // onResult.
        view.mTouchIDAppCompatImageView2.clicks().subscribe {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                BiometricPromptUtility.instance.authenticate( this, this)
            }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                val action = LoginDirections.toBiometricAuth(this, this)
                // Navigates only while the current destination is this fragment, so a second tap
                // after navigation has started is ignored.
                findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                    findNavController().navigate(action)
                }
            }
        }.addTo(disposables)



        viewModel.tokenRequired.observe(viewLifecycleOwner, Observer {
            it?.let {
                val visibility = if (it == true) View.VISIBLE else View.GONE
                view.mPatternAppCompatImageView2.visibility = visibility
                view.mPatternAppCompatTextView2.visibility = visibility
            }
        })

        viewModel.savedUsername.observe(viewLifecycleOwner, Observer {
            it?.let { view.mUsernameTextInputEditText.setText(it) }
        })

        viewModel.savedPassword.observe(viewLifecycleOwner, Observer {
            it?.let { view.mPasswordTextInputEditText.setText(it) }
        })


        // Both text watchers re-check the pair of fields on every edit, so the view model always
        // judges sign-in from the current username and password together.
        view.mUsernameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.enableSignIn(
                    view.mUsernameTextInputEditText.text.toString(),
                    view.mPasswordTextInputEditText.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        view.mPasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.enableSignIn(
                    view.mUsernameTextInputEditText.text.toString(),
                    view.mPasswordTextInputEditText.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        // The label names the action the next tap performs: "hide" while the text is plain, "show"
        // while it is masked.
        view.mShowAppCompatTextView.setOnClickListener {
            if (passwordVisible) {
                view.mPasswordTextInputEditText.transformationMethod = PasswordTransformationMethod()
                view.mShowAppCompatTextView.text = getString(R.string.show)
            } else {
                view.mPasswordTextInputEditText.transformationMethod = null
                view.mShowAppCompatTextView.text = getString(R.string.hide)
            }
            passwordVisible = !passwordVisible
        }


        // Hides the keyboard first so it does not cover the progress shown for the Loading result.
        view.mSignInAppCompatButton.setOnClickListener { v ->
            ViewUtils.hideKeyboard(v)
            viewModel.signIn(
                view.mUsernameTextInputEditText.text.toString(),
                view.mPasswordTextInputEditText.text.toString()
            )
        }


        // Receives results from both password sign-in and the biometric requests in onResult.
        // Progress shows only for MerchantLoading, so Success and Failure hide it.
        viewModel.loginResult.observe(viewLifecycleOwner, Observer {
            it?.apply {
                showProgress(it == MerchantSignInResult.MerchantLoading)

                when (it) {
                    is MerchantSignInResult.MerchantSuccess -> {
                        val rememberMe = view.mRememberMeAppCompatCheckedTextView.isChecked
                        val username = view.mUsernameTextInputEditText.text.toString()
                        var password = view.mPasswordTextInputEditText.text.toString()
                        val credentialPreferences = MyApp.getSharedPreference()
                        // With remember-me off, the stored username and the stored merchant
                        // password are both overwritten with empty strings. With it on, both
                        // current values are kept.
                        val editor = if (rememberMe) {
                            credentialPreferences.sharedPreferences.edit().putString(credentialPreferences.usernameMobileKey, username)
                        } else {
                            password = ""
                            credentialPreferences.sharedPreferences.edit().putString(credentialPreferences.usernameMobileKey, "")
                        }
                        editor.apply()
                        val passwordPreferences = MyApp.getSharedPreference()
                        passwordPreferences.sharedPreferences.edit().putString(passwordPreferences.rememberMeMerchantPasswordKey, password).apply()

                        EmptyText.text = "1"
                        // sessionID is nullable, so a missing ID is stored as the text "null" by
                        // Kotlin's toString.
                        MyApp.pendingText = it.response.a2AResponse?.header?.sessionID.toString()

                        val fingerprintPreferences = MyApp.getSharedPreference()
                        // Fingerprint login is saved as enabled only when the first profile's
                        // biometric flag is true and its device ID equals this device's androidId.
                        // For example, flag true with a different ID stores false, and the next
                        // onResume hides the biometric icon.
                        fingerprintPreferences.sharedPreferences.edit().putBoolean(
                            fingerprintPreferences.fingerprintMerchantLoginKey,
                            it.response.a2AResponse?.body?.custProfile?.get(0)?.deviceIDBimotirc == true && MyApp.androidId == it.response.a2AResponse?.body?.custProfile?.get(0)?.bimotircDeviceID
                        ).apply()

                        // Requires the response to carry a first profile; otherwise get(0) or !!
                        // throws here, before any navigation.
                        SessionHolder.session.profileStore = it.response.a2AResponse?.body?.custProfile?.get(0)!!

                        // Branches are tried in order, so a required password change wins over PIN
                        // changes. For example, changePWD and createPIN both true lead only to the
                        // change-password screen.
                        when {
                            it.response.a2AResponse?.body?.custProfile?.get(0)?.changePWD == true ->
                                findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                                    findNavController().navigate(R.id.action_merchantLoginFragment_to_changePasswordFragment)

                                }

                            it.response.a2AResponse?.body?.custProfile?.get(0)?.changePIN == true ->
                                findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                                    findNavController().navigate(R.id.action_merchantLoginFragment_to_changePinFragment)

                                }

                            it.response.a2AResponse?.body?.custProfile?.get(0)?.createPIN == true ->
                                findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                                    findNavController().navigate(R.id.action_merchantLoginFragment_to_createPINFragment)

                                }

                            else -> {
                                // Pops this screen before opening home, so back from home does not
                                // return to sign-in.
                                findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                                   findNavController().popBackStack()
                                    findNavController().navigate(R.id.action_loginFragment_to_homeActivity)
                                }
                            }
                        }

                    }

                    is MerchantSignInResult.MerchantFailure -> {


                        // Failures go to the base fragment's error mapper with an empty callback,
                        // so the screen just stays on sign-in.
                        mapPayError({ }, it.throwable)


                    }

                    else -> {
                    }
                }
            }
        })



        // Guest entry sets the same EmptyText value as a successful sign-in, then leaves for home
        // the same way, without storing credentials or a session.
        view.mContinueAsGuestAppCompatTextView.clicks().subscribe {
            EmptyText.text = "1"
            findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                findNavController().popBackStack()
                findNavController().navigate(R.id.action_loginFragment_to_homeActivity)
            }
        }.addTo(disposables)




        view.mCustomerSignInAppCompatButton.clicks().subscribe {
            findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                findNavController().navigate(R.id.action_merchantLoginFragment_to_loginFragment)
            }
        }.addTo(disposables)




        // Passes true to the forgot-password directions; this is the only path from here that
        // supplies that argument.
        view.forgetPassword.clicks().subscribe {
            val action = ForgotPasswordNavDirections(true)
            findNavController().currentDestination?.takeIf { it.id == R.id.merchantLoginFragment }?.let {
                findNavController().navigate(action )
            }
        }.addTo(disposables)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its loginResult survive view recreation
        // while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(MerchantLoginViewModel::class.java)

    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable, so a recreated view
        // can add new click subscriptions.
        disposables.clear()
        super.onDestroyView()

    }

    /**
     * Type 0 sets lWTD and type 1 sets lWPT in the request; any other type sends nothing. Both
     * send a null signature, service ID "LoginCustomer" and isMerchant "1".
     */
    override fun onResult(type: Int) {
     when (type){
         0 ->{
             val data = SignInBiometricAuthenticationPostData()
             data.a2ARequest?.body?.custProfile?.lWTD = true
             data.a2ARequest?.footer?.signature = null
             data.a2ARequest?.header?.srvID = "LoginCustomer"
             data.a2ARequest?.body?.custProfile?.isMerchant = "1"
             // Network and response errors are mapped first, then turned into a Failure value
             // instead of ending the stream, so the observer always gets one. Loading is emitted
             // before the call starts, so progress shows at once. The subscription is kept in the
             // view model's disposables, not the fragment's, so leaving the view does not cancel a
             // request already sent.
             ApiClient.processService.merchantSignInBiometric(data)
                 .compose(mapNetworkErrors())
                 .compose(mapResponseErrors())
                 .toObservable()
                 .map<MerchantSignInResult> { MerchantSignInResult.MerchantSuccess(it.body()!!) }
                 .onErrorReturn { MerchantSignInResult.MerchantFailure(it) }
                 .startWith(MerchantSignInResult.MerchantLoading)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe { viewModel.loginResult.postValue(it) }
                 .addTo(viewModel.disposables)
         }
         1 ->{
             val data = SignInBiometricAuthenticationPostData()
             data.a2ARequest?.body?.custProfile?.lWPT = true
             data.a2ARequest?.footer?.signature = null
             data.a2ARequest?.header?.srvID = "LoginCustomer"
             data.a2ARequest?.body?.custProfile?.isMerchant = "1"
             // Same chain as type 0; only the flag set above differs.
             ApiClient.processService.merchantSignInBiometric(data)
                 .compose(mapNetworkErrors())
                 .compose(mapResponseErrors())
                 .toObservable()
                 .map<MerchantSignInResult> { MerchantSignInResult.MerchantSuccess(it.body()!!) }
                 .onErrorReturn { MerchantSignInResult.MerchantFailure(it) }
                 .startWith(MerchantSignInResult.MerchantLoading)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe { viewModel.loginResult.postValue(it) }
                 .addTo(viewModel.disposables)
         }
     }
    }

    /**
     * Lets outside code reach the fragment's private view model.
     */
    companion object {
        /** The screen's view model, for the click listeners that act on it. */
        @JvmStatic fun getViewModel(fragment: MerchantLoginFragment) = fragment.viewModel
    }
}
