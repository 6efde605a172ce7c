/*
 * Shows two sign-in switches, fingerprint and pattern, for either a customer or a merchant
 * profile, and keeps them in step with stored preferences, the session profiles and the view
 * model's LiveData. Switch taps become view model calls or LiveData writes, and observers route
 * them to confirm dialogs, the pattern set-up screen, or register and update requests. Result
 * observers then write the device id and flags back into SessionHolder and SharedPreferences. The
 * loading and updating flags chain the two requests, so one request finishing can start the other.
 * viewModel must be assigned in onCreate before onViewCreated registers these observers.
 */
package com.a2a.madfooatcom.settings.biometricauthentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.AppNavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import app.biometric.args.BiometricStatus
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.biometricAth.SetupPatternListener
import com.a2a.madfooatcom.callback.CommunicationListener
import app.common.live.EmptyText
import app.login.result.MerchantRegister as MerchantRegisterResult
import app.login.result.CustomerRegister.Result as CustomerRegisterResult
import app.login.viewmodel.BiometricViewModel as BiometricAuthenticationViewModel
import app.util.bindCheckedListener
import app.util.formatMessage
import kotlinx.android.synthetic.main.fragment_biometric_authentication.view.*
import unnamed.SessionHolder

/**
 * Passes itself in the "callback" bundle entry to the pattern set-up screen, and gets prompt
 * results back through the three listener interfaces.
 */
class BiometricAuthenticationFragment  : AbstractBaseFragment(),
 SetupPatternListener,
 BiometricAthListener,
 BiometricCancelListener {

    /**
     * Assigned in onCreate, which runs before onViewCreated, so every observer below can read it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BiometricAuthenticationViewModel
    private var fingerprintUpdatesEnabled: Boolean = true

    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Is false only while cancelSetupListener unchecks the switch in code, so the switch listener
     * and the isEnableFingerprint observer can tell that change from a tap.
     */
    private var wasUserInitiated = true

    /**
     * Given to the confirm dialog as its retry action; it asks for biometrics to be turned on even
     * though the stored device id differs from this device.
     */
    private val retryListener = object : CommunicationListener {
        override fun onExecute() {
            viewModel.onBiometricToggled(true)
        }
    }
    /**
     * Uses view?. so that a dialog action arriving after the view has gone does nothing instead of
     * touching a missing switch.
     */
    private val cancelSetupListener = object : CommunicationListener {
        override fun onExecute() {
            wasUserInitiated = false // keeps the switch listener from turning biometrics off
            view?.mFingerPrintSwitchCompat?.isChecked = false
            wasUserInitiated = true
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_biometric_authentication, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "0" checks the customer profile and preference, "1" the merchant ones, and any other
        // value leaves the switch at its layout default. All five conditions must hold: a stored
        // true preference, a profile flag of exactly true (null counts as false), a matching
        // device id, and a status that is neither string. For example, with everything else true
        // and status "NoFingerPrint", the switch starts unchecked. This runs before the checked
        // listener is bound below.
        when (EmptyText.text) {
            "0" -> {
                view.mFingerPrintSwitchCompat.isChecked = MyApp.getSharedPreference().isFingerprintLoginEnabled() &&
                    SessionHolder.profileStore.customerProfile?.deviceIDBimotirc == true &&
                    MyApp.androidId == SessionHolder.profileStore.customerProfile?.bimotircDeviceID &&
                    BiometricStatus.status.value != "HardWareNotSupport" &&
                    BiometricStatus.status.value != "NoFingerPrint"
            }
             "1" -> {
                view.mFingerPrintSwitchCompat.isChecked = MyApp.getSharedPreference().isFingerprintMerchantLoginEnabled() &&
                        SessionHolder.profileStore.merchantProfile?.deviceIDBimotirc == true &&
                        MyApp.androidId == SessionHolder.profileStore.merchantProfile?.bimotircDeviceID &&
                        BiometricStatus.status.value != "HardWareNotSupport" &&
                        BiometricStatus.status.value != "NoFingerPrint"
            }
        }


        // The ShowMessage branch shows the same biometric_message text for every event and does
        // not read the event's number.
        viewModel.uiEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is BiometricAuthenticationViewModel.UiEvent.Reset -> {
                    // a pattern is asked for before the pattern sign-in is turned on
                    findNavController().navigate(R.id.action_biometricAuthenticationFragment_to_SetupPatternFragment2,
                        androidx.core.os.bundleOf("callback" to this@BiometricAuthenticationFragment))
                }
                is BiometricAuthenticationViewModel.UiEvent.ShowMessage -> {
                    showAlertDialog(
                        { },
                        getString(R.string.biometric_message)
                    )
                }
            }
        })

        // When enabling, the stored id of the active profile is compared with this device: "1"
        // uses the merchant profile and any other value the customer profile. A null stored id
        // counts as different here, so it opens the confirm dialog, whereas the switch listener
        // below treats a null id as no mismatch.
        viewModel.isEnableFingerprint.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    if (MyApp.androidId != (if (EmptyText.text == "1") SessionHolder.profileStore.merchantProfile?.bimotircDeviceID else SessionHolder.profileStore.customerProfile?.bimotircDeviceID)) {
                        findNavController().navigate(
                            AppNavDirections.actionToAlertAllowNotificationsDialog(
                                getString(R.string.biometric_message), cancelSetupListener, retryListener
                            )
                        )
                    } else {
                        viewModel.onBiometricToggled(true)
                    }
                } else {
                    // skipped once the setup dialog has been cancelled
                    if (wasUserInitiated) {
                        viewModel.onBiometricToggled(it)
                    }
                }
            }
        })
        // Acts only when the requested pattern state differs from the stored preference for the
        // active profile type. While fingerprint is on, a pattern request is refused. Otherwise,
        // turning on opens pattern set-up and turning off sends the update straight away.
        viewModel.faceIdEnabled.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (EmptyText.text) {
                    "0" -> {

                        if (MyApp.getSharedPreference().isPatternLoginEnabled() != it) {
                            // The !! requires isEnableFingerprint to already hold a value whenever
                            // a pattern change arrives.
                            if (viewModel.isEnableFingerprint.value!!) {
                                // This write notifies this observer again. Example: stored false,
                                // the user turns the pattern on, and fingerprint is on. The value
                                // goes back to false, which matches the stored false, so the
                                // second pass does nothing.
                                viewModel.faceIdEnabled.value = false
                                view.mPatternLoginSwitchCompat.isChecked = false
                                // postValue delivers the event on a later main-thread pass, after
                                // this observer has returned.
                                viewModel.uiEvent.postValue(BiometricAuthenticationViewModel.UiEvent.ShowMessage(1))
                            } else if (it) {
                                viewModel.uiEvent.postValue(BiometricAuthenticationViewModel.UiEvent.Reset)
                            } else {
                                viewModel.updateBiometric(it)
                            }
                        }
                    }

                     "1" -> {

                        if (MyApp.getSharedPreference().isPatternMerchantLoginEnabled() != it) {
                            if (viewModel.isEnableFingerprint.value!!) {
                                viewModel.faceIdEnabled.value = false
                                view.mPatternLoginSwitchCompat.isChecked = false
                                viewModel.uiEvent.postValue(BiometricAuthenticationViewModel.UiEvent.ShowMessage(1))
                            } else if (it) {
                                viewModel.uiEvent.postValue(BiometricAuthenticationViewModel.UiEvent.Reset)
                            } else {
                                viewModel.updateBiometric(it)
                            }
                        }
                    }
                }
            }
        })
        // Runs for Loading too: the progress shows only for Loading, and updating is cleared after
        // any non-null result.
        viewModel.customerRegisterResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                showProgress(it == CustomerRegisterResult.Loading)

                when (it) {
                    is CustomerRegisterResult.Success -> {
                        // Storing this device's id makes later id comparisons for the customer
                        // match, so the confirm dialog is not shown again on this device.
                        SessionHolder.profileStore.customerProfile?.bimotircDeviceID = MyApp.androidId

                        SessionHolder.profileStore.customerProfile?.deviceIDBimotirc = view.mFingerPrintSwitchCompat.isChecked

                        val preferences = MyApp.getSharedPreference()
                        preferences.sharedPreferences.edit().putBoolean(preferences.fingerprintLoginKey, view.mFingerPrintSwitchCompat.isChecked).apply()

                        // If a pattern update has set loading, success is not announced. Instead
                        // faceIdEnabled is set true, which its observer handles as a pattern
                        // change. Otherwise a message is shown, formatted from the response status
                        // only when both result and message are present, else null.
                        if (viewModel.loading.value == true) {
                            viewModel.faceIdEnabled.value = true
                        } else {
                            val result = it.response.body?.status?.result
                            val message = result?.message
                            showSuccessResponse({ }, if (result != null && message != null) formatMessage(message, result.code) else null)
                        }
                    }
                    is CustomerRegisterResult.Failure -> {

                        mapPayError({ }, it.throwable)
                    }
                }

                // False is ignored by the updating observer below, so this only ends the
                // in-progress state.
                viewModel.updating.value = false
            }
        })

        // Mirrors the customer register observer, but writes the merchant profile and
        // fingerprintMerchantLoginKey.
        viewModel.merchantRegisterResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                showProgress(it == MerchantRegisterResult.Result.Loading)

                when (it) {
                    is MerchantRegisterResult.Result.Success -> {
                        SessionHolder.profileStore.merchantProfile?.deviceIDBimotirc = view.mFingerPrintSwitchCompat.isChecked

                        SessionHolder.profileStore.merchantProfile?.bimotircDeviceID = MyApp.androidId

                        val preferences = MyApp.getSharedPreference()
                        preferences.sharedPreferences.edit().putBoolean(preferences.fingerprintMerchantLoginKey, view.mFingerPrintSwitchCompat.isChecked).apply()

                        if (viewModel.loading.value == true) {
                            viewModel.faceIdEnabled.value = true
                        } else {
                            val result = it.response.body?.status?.result
                            val message = result?.message
                            showSuccessResponse({ }, if (result != null && message != null) formatMessage(message, result.code) else null)
                        }
                    }
                    is MerchantRegisterResult.Result.Failure -> {

                        mapPayError({ }, it.throwable)
                    }
                }

                viewModel.updating.value = false
            }
        })

        // Handles the pattern update result for the customer. On success, the stored pattern
        // preference takes the switch's current state.
        viewModel.customerUpdateResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                showProgress(it == CustomerRegisterResult.Loading)

                when (it) {
                    is CustomerRegisterResult.Success -> {
                        val preferences = MyApp.getSharedPreference()
                        preferences.sharedPreferences.edit().putBoolean(preferences.patternLoginKey, view.mPatternLoginSwitchCompat.isChecked).apply()

                        if (viewModel.updating.value == true) {
                            // A pending fingerprint register (updating true) is resumed by setting
                            // isEnableFingerprint, whose observer then runs its enable path.
                            viewModel.isEnableFingerprint.value = true
                        } else {
                            val result = it.response.body?.status?.result
                            val message = result?.message
                            showSuccessResponse({ }, if (result != null && message != null) formatMessage(message, result.code) else null)
                        }
                    }
                    is CustomerRegisterResult.Failure -> {

                        // Putting the stored preference back means faceIdEnabled equals it again,
                        // so the faceIdEnabled observer takes no further action.
                        viewModel.faceIdEnabled.postValue(MyApp.getSharedPreference().isPatternLoginEnabled())


                        mapPayError({ }, it.throwable)
                    }
                }

                // Cleared after every result, Loading included; the loading observer reacts only
                // to true.
                viewModel.loading.value = false
            }
        })

        // Mirrors the customer update observer, using the merchant pattern key and preference.
        viewModel.merchantUpdateResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                showProgress(it == MerchantRegisterResult.Result.Loading)

                when (it) {
                    is MerchantRegisterResult.Result.Success -> {
                        val preferences = MyApp.getSharedPreference()
                        preferences.sharedPreferences.edit().putBoolean(preferences.patternMerchantLoginKey, view.mPatternLoginSwitchCompat.isChecked).apply()

                        if (viewModel.updating.value == true) {
                            viewModel.isEnableFingerprint.value = true
                        } else {
                            val result = it.response.body?.status?.result
                            val message = result?.message
                            showSuccessResponse({ }, if (result != null && message != null) formatMessage(message, result.code) else null)
                        }
                    }
                    is MerchantRegisterResult.Result.Failure -> {

                        viewModel.faceIdEnabled.postValue(MyApp.getSharedPreference().isPatternMerchantLoginEnabled())


                        mapPayError({ }, it.throwable)
                    }
                }

                viewModel.loading.value = false
            }
        })

        // Setting isEnableFingerprint to false runs that observer's off branch. That branch calls
        // onBiometricToggled(false) unless wasUserInitiated is false.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    viewModel.isEnableFingerprint.value = false
                }
            }
        })
        // Clearing faceIdEnabled runs its observer, which requests turning the pattern off only
        // when the stored preference is true.
        viewModel.updating.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    viewModel.faceIdEnabled.value = false
                }
            }
        })




        bindPatternSwitch(view)

        // Turning the switch on is refused, and the switch reset, when the status reports missing
        // hardware or no enrolled fingerprint. Otherwise the stored ids are checked before the
        // view model is asked.
        view.mFingerPrintSwitchCompat.bindCheckedListener { isChecked ->
            if (isChecked) {

                if (BiometricStatus.status.value == "HardWareNotSupport") {
                    findNavController().navigate(AppNavDirections.actionToErrorDialog("HardWareNotSupport"))
                    view.mFingerPrintSwitchCompat.isChecked = false

                } else if (BiometricStatus.status.value == "NoFingerPrint") {
                    findNavController().navigate(AppNavDirections.actionToErrorDialog("No Finger Print"))
                    view.mFingerPrintSwitchCompat.isChecked = false

                } else {
                    val customerBiometricId = SessionHolder.profileStore.customerProfile?.bimotircDeviceID
                    val merchantBiometricId = SessionHolder.profileStore.merchantProfile?.bimotircDeviceID

                    // a biometric id stored for another device has to be confirmed first
                    val isIdMismatchCustomer = MyApp.androidId != customerBiometricId && !customerBiometricId.isNullOrEmpty()
                    // A mismatch on either profile opens the dialog, whichever profile type is
                    // active. Example: customer id null and merchant id from another device gives
                    // a mismatch through the merchant check alone.
                    val isIdMismatchMerchant = MyApp.androidId != merchantBiometricId && !merchantBiometricId.isNullOrEmpty()

                    if (isIdMismatchCustomer || isIdMismatchMerchant) {
                        val message = getString(R.string.biometric_message)
                        val action = AppNavDirections.actionToAlertAllowNotificationsDialog(
                            message, cancelSetupListener, retryListener )
                        findNavController().navigate(action)
                    } else {
                        viewModel.onBiometricToggled(true)
                    }
                }

            } else {
                // switch turned off
                if (wasUserInitiated) {
                    // Sets the switch off again before telling the view model, so the switch and
                    // the request agree.
                    view.mFingerPrintSwitchCompat.isChecked = false
                    viewModel.onBiometricToggled(false)
                }
            }
        }
    }


    /** The pattern switch asks the view model for the change; faceIdEnabled's observer decides. */
    private fun bindPatternSwitch(view: View) {
        // faceIdEnabled starts as the stored setting and keeps the asked-for state while the set-up screen shows
        view.mPatternLoginSwitchCompat.isChecked = viewModel.faceIdEnabled.value == true
        view.mPatternLoginSwitchCompat.bindCheckedListener { isChecked -> viewModel.faceIdEnabled.value = isChecked }
    }

    /** A pattern was set: the pattern sign-in is turned on for this device. */
    override fun onPatternSet() {
        viewModel.updateBiometric(true)
    }

    /**
     * Setting isEnableFingerprint notifies its observer above before registerBiometric runs. The
     * switch is then checked from that value, which is true at this point.
     */
    override fun onResult(biometricResult: Int) {
        view?.mFingerPrintSwitchCompat?.isEnabled = true
        viewModel.isEnableFingerprint.value = true
        viewModel.registerBiometric(true)
        view?.mFingerPrintSwitchCompat?.isChecked = viewModel.isEnableFingerprint.value!!
    }

    /**
     * Clears the loading flag and asks, on a later pass, for the pattern state to go off.
     */
    override fun onCancel() {
        viewModel.loading.value = false
        fingerprintUpdatesEnabled = false
        viewModel.faceIdEnabled.postValue(false)
    }
    /**
     * Leaves the switch disabled; in this class only onResult enables it again.
     */
    override fun onCancel2() {
        view?.mFingerPrintSwitchCompat?.isEnabled = false
        view?.mFingerPrintSwitchCompat?.isChecked = false
    }


    override fun resetFingerprintUpdates() {
        fingerprintUpdatesEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to this fragment keeps one view model across configuration changes; it must be
        // set here, before onViewCreated uses it.
        viewModel = ViewModelProviders.of(this).get(BiometricAuthenticationViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, a CompositeDisposable also disposes anything added to it afterwards.
        disposables.dispose()

    }
}
