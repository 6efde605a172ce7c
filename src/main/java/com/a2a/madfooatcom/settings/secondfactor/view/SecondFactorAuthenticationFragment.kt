/*
 * Shows two switches for the PIN and biometric second factor, keeps them at opposite values and
 * sends the choice through SecondFactorViewModel. onViewCreated seeds the switches from the
 * customer or merchant profile in SessionHolder, picked by EmptyText.text, then attaches one
 * SwitchCheckListener per switch. A listener either calls applySwitchState, which mirrors the
 * other switch and submits when a switch is turned off, or opens a confirmation dialog when the
 * profile's biometrics are bound to another androidId. That dialog's pinCallback and
 * biometricCallback settle the outcome. The ViewModel's results then write the switch states back
 * into the profile on success or invert both switches on failure, with toggleLocked set around
 * those programmatic writes.
 */
package com.a2a.madfooatcom.settings.secondfactor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppNavDirections
import app.ResourceIds
import app.client.core.features.login.click.EmptyClickListener
import login.transform.AuthResults.AuthState
import login.transform.SecondFactorResults.SecondFactorState
import secondfactor.viewmodel.SecondFactorViewModel
import app.common.live.EmptyText
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.callback.CommunicationListener
import app.util.ViewUtils
import unnamed.SecondFactorClickListener
import unnamed.SecondFactorToggleClickListener
import unnamed.SessionHolder

class SecondFactorAuthenticationFragment : AbstractBaseFragment() {
    /**
     * Inflates without attaching to container, because the fragment framework adds the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_second_factor_authentication, container, false)
    }


    /**
     * Assigned in onCreate, which runs before onViewCreated, so the callbacks and observers that
     * use it find it initialized.
     */
    private lateinit var viewModel: SecondFactorViewModel
    /**
     * While this is true, both switch listeners return at once, so programmatic isChecked writes
     * do not re-enter them. It is set before biometricCallback flips the switches, and the
     * resulting Success or Failure state clears it. It is also held around other programmatic writes.
     */
    private var toggleLocked = false
    /**
     * Set by pinCallback and cleared by biometricCallback and applySwitchState.
     */
    private var pinSwitchPending = false
    /**
     * True after the PIN listener (mode 0) ran and false after the biometric listener (mode 1).
     * applySwitchState reads it to pick which switch to mirror and which PIN value to submit.
     */
    private var biometricSelected = false

    /**
     * One of the two actions handed to the switching dialog. It turns the PIN switch back on
     * without holding toggleLocked, so the PIN listener runs for that write.
     */
    private val pinCallback = object : CommunicationListener {
        override fun onExecute() {
            pinSwitchPending = true
            view?.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat)?.isChecked = true
        }
    }

    /**
     * The dialog's other action commits to biometrics: biometric on, PIN off, pinLiveData false,
     * then a submit. It leaves toggleLocked set until the ViewModel reports a result.
     */
    private val biometricCallback = object : CommunicationListener {
        override fun onExecute() {
            pinSwitchPending = false
            toggleLocked = true
            view?.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat)?.isChecked = true
            view?.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat)?.isChecked = false
            viewModel.pinLiveData.value = false
            viewModel.submitSecondFactor()
        }
    }

    /**
     * Sets the other switch to the opposite of isChecked. Only turning a switch off submits from
     * here. For example, PIN turned off gives selected true, the biometric switch set on and
     * pinLiveData false. Biometric turned off gives selected false, the PIN switch set on and
     * pinLiveData true.
     */
    fun applySwitchState(isChecked: Boolean) {
        if (toggleLocked) return
        val selected = biometricSelected
        if (selected) {
            view?.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat)?.isChecked = !isChecked
        } else {
            view?.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat)?.isChecked = !isChecked
        }
        pinSwitchPending = false
        if (!isChecked) {
            viewModel.pinLiveData.value = !selected
            viewModel.submitSecondFactor()
        }
    }

    // mode 0 handles the PIN switch, mode 1 the biometric switch
    private class SwitchCheckListener(
        private val mode: Int,
        private val owner: Any,
        private val view: Any
    ) : CompoundButton.OnCheckedChangeListener {

        /**
         * The toggleLocked check at the start of each branch drops events caused by writes made
         * under the lock, such as the inversion after a failed submit.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            when (mode) {
                0 -> {
                    val f = owner as SecondFactorAuthenticationFragment
                    if (f.toggleLocked) return
                    f.biometricSelected = true
                    // Turning the PIN switch off while the profile has biometrics on with a
                    // deviceIDTrBioAuth other than this androidId does not submit. Instead the
                    // switch is set back on and the switching dialog opens. If EmptyText.text is
                    // neither "0" nor "1", the event is ignored.
                    when (EmptyText.text) {
                        "0" -> if (SessionHolder.profiles.customerProfile?.deviceIDTrBioAuth != MyApp.androidId && SessionHolder.profiles.customerProfile?.biometricAuthentic == true && !isChecked) {
                            (view as View).findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = true
                            val directions = AppNavDirections.actionToAlertAllowNotificationsDialog(
                                f.getString(R.string.switching_biometric_alert),
                                f.pinCallback,
                                f.biometricCallback
                            )
                            f.findNavController().navigate(directions)
                            // Returning here skips applySwitchState, so nothing is submitted until
                            // the user picks a dialog action.
                            return
                        }
                        "1" -> if (SessionHolder.profiles.merchantProfile?.deviceIDTrBioAuth != MyApp.androidId && SessionHolder.profiles.merchantProfile?.biometricAuthentic == true && !isChecked) {
                            (view as View).findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = true
                            val directions = AppNavDirections.actionToAlertAllowNotificationsDialog(
                                f.getString(R.string.switching_biometric_alert),
                                f.pinCallback,
                                f.biometricCallback
                            )
                            f.findNavController().navigate(directions)
                            return
                        }
                        else -> return
                    }
                    // Reached when that condition fails, for example when PIN is turned on, or
                    // when the profile has biometrics off or bound to this androidId.
                    f.applySwitchState(isChecked)
                }
                1 -> {
                    val f = owner as SecondFactorAuthenticationFragment
                    if (f.toggleLocked) return
                    f.biometricSelected = false
                    // Turning biometrics off needs no device checks and goes straight to
                    // applySwitchState.
                    if (!isChecked) {
                        f.applySwitchState(isChecked)
                    } else {
                        val context = f.context!!
                        // Without usable biometric hardware or enrolment, the change is undone
                        // under the lock (PIN on, biometric off) and an alert asks the user to
                        // enable fingerprint. Nothing is submitted in that case.
                        if (BiometricManager.from(context).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
                            f.toggleLocked = true
                            (view as View).findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = true
                            (view as View).findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = false
                            f.toggleLocked = false
                            (owner as SecondFactorAuthenticationFragment).showAlertDialog(
                                EmptyClickListener.INSTANCE,
                                (owner as SecondFactorAuthenticationFragment).getString(R.string.plase_enable_fingerprint)
                            )
                        } else {
                            // Biometrics can be enabled directly when the profile has them off or
                            // already bound to this androidId. Otherwise they belong to another
                            // device.
                            when (EmptyText.text) {
                                "0" -> if (SessionHolder.profiles.customerProfile?.deviceIDTrBioAuth == MyApp.androidId || SessionHolder.profiles.customerProfile?.biometricAuthentic != true) {
                                    f.applySwitchState(isChecked)
                                    return
                                }
                                "1" -> if (SessionHolder.profiles.merchantProfile?.deviceIDTrBioAuth == MyApp.androidId || SessionHolder.profiles.merchantProfile?.biometricAuthentic != true) {
                                    f.applySwitchState(isChecked)
                                    return
                                }
                                else -> return
                            }

                            // In that case the biometric switch goes back off under the lock and
                            // the dialog decides; its biometricCallback turns it on again and
                            // submits.
                            f.toggleLocked = true
                            (view as View).findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = false
                            f.toggleLocked = false
                            val directions = AppNavDirections.actionToAlertAllowNotificationsDialog(
                                owner.getString(R.string.switching_biometric_alert),
                                owner.pinCallback,
                                owner.biometricCallback
                            )
                            owner.findNavController().navigate(directions)
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the same instance for this fragment across configuration changes,
        // so pending LiveData state survives a rotation.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(SecondFactorViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "0" uses the customer profile, "1" the merchant profile
        when (EmptyText.text) {
            "0" -> if (SessionHolder.profiles.customerProfile?.deviceIDTrBioAuth == MyApp.androidId || SessionHolder.profiles.customerProfile?.biometricAuthentic != true) {
                // When biometrics are off in the profile or bound to this device, the switches
                // show the stored flags. A null flag or profile defaults to PIN on and biometric
                // off.
                view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = SessionHolder.profiles.customerProfile?.pINAuthentic ?: true
                view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = SessionHolder.profiles.customerProfile?.biometricAuthentic ?: false
            } else {
                // Otherwise biometricAuthentic is known to be true, so the biometric switch shows
                // off. PIN shows the inverse of pINAuthentic, so a stored false or a missing value
                // shows PIN on.
                view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = !(SessionHolder.profiles.customerProfile?.pINAuthentic ?: false)
                view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = SessionHolder.profiles.customerProfile?.biometricAuthentic == false
            }
            "1" -> if (SessionHolder.profiles.merchantProfile?.deviceIDTrBioAuth == MyApp.androidId || SessionHolder.profiles.merchantProfile?.biometricAuthentic != true) {
                view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = SessionHolder.profiles.merchantProfile?.pINAuthentic ?: true
                view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = SessionHolder.profiles.merchantProfile?.biometricAuthentic ?: false
            } else {
                view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = !(SessionHolder.profiles.merchantProfile?.pINAuthentic ?: false)
                view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = SessionHolder.profiles.merchantProfile?.biometricAuthentic == false
            }
        }


        // Listeners are attached only after the switches are seeded, so the seeding writes above
        // trigger no submits or dialogs. If EmptyText.text is neither "0" nor "1", the switches
        // keep their layout state.
        view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat)
            .setOnCheckedChangeListener(SwitchCheckListener(0, this, view))
        view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat)
            .setOnCheckedChangeListener(SwitchCheckListener(1, this, view))


        // secondFactorLiveData results are written back to merchantProfile, while
        // authResultLiveData below writes to customerProfile.
        viewModel.secondFactorLiveData.observe(viewLifecycleOwner, object : Observer<SecondFactorState> {
            override fun onChanged(it: SecondFactorState?) {
                it?.let {
                    // The progress indicator shows only while the state is Loading and is hidden
                    // for every other state.
                    showProgress(it == SecondFactorState.Loading)
                    when (it) {
                        is SecondFactorState.Success -> {
                            toggleLocked = false
                            // Success binds biometrics to this device by storing androidId, then
                            // copies both switch states into the profile, so a later visit seeds
                            // from them. The message is the localized eDesc/aDesc pair, or null
                            // when the header, result or eDesc is missing.
                            SessionHolder.profiles.merchantProfile?.deviceIDTrBioAuth = MyApp.androidId
                            SessionHolder.profiles.merchantProfile?.biometricAuthentic = view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked
                            SessionHolder.profiles.merchantProfile?.pINAuthentic = view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked
                            showSuccessResponse(
                                SecondFactorToggleClickListener(0, this@SecondFactorAuthenticationFragment),
                                it.response.a2AResponse?.header?.result?.let { result ->
                                    result.eDesc?.let { desc -> ViewUtils.localize(desc, result.aDesc) }
                                }
                            )
                        }
                        is SecondFactorState.Failure -> {
                            // Inverting both switches undoes the user's change. toggleLocked is
                            // set first so the inversion does not run the listeners, and it is
                            // cleared once the inversion is done.
                            toggleLocked = true
                            view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = !view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked
                            view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = !view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked
                            toggleLocked = false
                            mapPayError(SecondFactorToggleClickListener(1, this@SecondFactorAuthenticationFragment), it.throwable)
                        }
                    }
                }
            }
        })

        viewModel.authResultLiveData.observe(viewLifecycleOwner, object : Observer<AuthState> {
            override fun onChanged(it: AuthState?) {
                it?.let {
                    showProgress(it == AuthState.Loading)
                    when (it) {
                        is AuthState.Success -> {
                            // The same write-back as the merchant success path, applied to
                            // customerProfile.
                            toggleLocked = false
                            SessionHolder.profiles.customerProfile?.deviceIDTrBioAuth = MyApp.androidId
                            SessionHolder.profiles.customerProfile?.biometricAuthentic = view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked
                            SessionHolder.profiles.customerProfile?.pINAuthentic = view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked
                            showSuccessResponse(
                                SecondFactorClickListener(0, this@SecondFactorAuthenticationFragment),
                                it.response.a2AResponse?.header?.result?.let { result ->
                                    result.eDesc?.let { desc -> ViewUtils.localize(desc, result.aDesc) }
                                }
                            )
                        }
                        is AuthState.Failure -> {
                            // The same lock-guarded inversion as the merchant failure path,
                            // undoing the user's change.
                            toggleLocked = true
                            view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked = !view.findViewById<SwitchCompat>(ResourceIds.mPINCodeSwitchCompat).isChecked
                            view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked = !view.findViewById<SwitchCompat>(ResourceIds.mBiometricAuthenticationCompat).isChecked
                            toggleLocked = false
                            mapPayError(SecondFactorClickListener(1, this@SecondFactorAuthenticationFragment), it.throwable)
                        }
                    }
                }
            }
        })

        viewModel.authLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                it?.let {
                    // Any non-null value, true or false, navigates to the biometric authentication
                    // screen.
                    findNavController().navigate(R.id.action_to_biometricAuthenticationFragment)
                }
            }
        })
    }

    /**
     * LiveData removes observers registered with viewLifecycleOwner when the view is destroyed, so
     * nothing else is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
