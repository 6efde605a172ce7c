/*
 * Builds the settings screen. onCreateView shows or hides entries by biometric status and by
 * whether a customer or merchant profile is held in SessionHolder, and sends each entry's click
 * stream to a numbered ClickHandler. onViewCreated sets the notification switch from the stored
 * profile and sends its state through PushTokenViewModel.fetchToken. When notifications are bound
 * to another device id, it asks in a dialog first. tokenResult drives the progress indicator and
 * error mapping, and on success writes the new state and this device's id back into the session
 * profile. viewModel must be created in onCreate before the view callbacks run, and click
 * subscriptions live in disposables, which is cleared for each view.
 */
package com.a2a.madfooatcom.settings.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.AppNavDirections
import app.biometric.args.BiometricStatus
import settings.listeners.AllowNotificationClickListener
import settings.listeners.EmptyClickListener
import app.notify.api.NotificationRepository.Result2
import app.push.token.PushTokenViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.callback.CommunicationListener
import com.a2a.madfooatcom.login.model.CustProfile
import com.a2a.madfooatcom.login.model.MerchantCustProfile
import com.jakewharton.rxbinding3.view.clicks
import app.util.ViewUtils
import app.util.onToggle
import app.util.resolveMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_settings.view.*
import unnamed.SessionHolder

class SettingsFragment : AbstractBaseFragment() {

    /**
     * Created in onCreate, so it is set before onCreateView and onViewCreated use it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PushTokenViewModel

    /**
     * Holds every click subscription made in onCreateView; it is cleared in onDestroyView and
     * disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * While false, turning the switch off sends nothing. revertNotificationToggle sets it false
     * just before unchecking the switch, so that uncheck skips fetchToken; only a Success result
     * sets it back to true.
     */
    private var isSwitchEventEnabled = true

    // Confirmed in the switching dialog: send the current switch state.
    private val toggleNotificationClick = object : CommunicationListener {
        override fun onExecute() {
            // If the view is already gone the request is sent as enabled, since the dialog that
            // calls this only opens after the switch was turned on.
            val isChecked = view?.mAllowNotificationSwitchCompat?.isChecked ?: true
            viewModel.fetchToken(isEnabled = isChecked)
        }
    }

    // Cancelled in the switching dialog: turn the switch back off without sending it.
    private val revertNotificationToggle = object : CommunicationListener {
        override fun onExecute() {
            isSwitchEventEnabled = false
            view?.mAllowNotificationSwitchCompat?.isChecked = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false).apply {

            if (BiometricStatus.status.value() == "HardWareNotSupport" ||
                BiometricStatus.status.value() == "DontHaveFingerPrint"
            ) {

                mBiometricAuthenticationAppCompatTextView.visibility = View.GONE
                mSecondFactorAuthenticationAppCompatTextView.visibility = View.GONE

            } else {

                mBiometricAuthenticationAppCompatTextView.visibility = View.VISIBLE
                mSecondFactorAuthenticationAppCompatTextView.visibility = View.VISIBLE

            }

            // A session counts as logged in when either a customer or a merchant profile is
            // stored; guests get neither the settings card nor the security entry.
            val isLoggedIn = SessionHolder.profileStore.customer != null || SessionHolder.profileStore.merchant != null

            CardViewSettings.visibility = if (isLoggedIn) View.VISIBLE else View.GONE

            mSecurityAppCompatTextView.visibility = if (isLoggedIn) View.VISIBLE else View.GONE

            // This is the same test as not logged in; the notification title and card are hidden
            // through ViewUtils.
            if (SessionHolder.profileStore.customer == null && SessionHolder.profileStore.merchant == null) {
                ViewUtils.setVisible(mNotificationAppCompatTextView, false)
                ViewUtils.setVisible(CardViewNotification, false)
            }

            // Inside apply, this is the inflated view. The actions that cast their target to
            // SettingsFragment get this@SettingsFragment, while actions 0, 2, 9 and 10 cast it to
            // View and get the view; passing the wrong one throws ClassCastException on click.
            mContactUsAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    3,
                    this@SettingsFragment
                )
            ).addTo(disposables)

            mTermsAndConditionsAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    4,
                    this@SettingsFragment
                )
            ).addTo(disposables)

            mPrivacyPolicyAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    5,
                    this@SettingsFragment
                )
            ).addTo(disposables)

            mChangeLanguageAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    6,
                    this@SettingsFragment
                )
            ).addTo(disposables)

            mAboutUWalletAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    7,
                    this@SettingsFragment
                )
            ).addTo(disposables)

            mBiometricAuthenticationAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    8,
                    this@SettingsFragment
                )
            )
                .addTo(disposables)

            // Handled inline rather than through ClickHandler, with the same guest check as action
            // 8.
            mSecondFactorAuthenticationAppCompatTextView.clicks().subscribe {
                if (SessionHolder.profileStore.customer == null && SessionHolder.profileStore.merchant == null) {
                    showGuestModeAlert()
                } else findNavController().navigate(R.id.action_settingsFragment_to_secondFactorAuthenticationFragment2)
            }
                .addTo(disposables)

            mChangeAppPasswordAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    9,
                    this
                )
            ).addTo(disposables)

            mChangeWalletPINCodeAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    10,
                    this
                )
            ).addTo(disposables)

            mForgetPINCodeAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    0,
                    this
                )
            ).addTo(disposables)

            mShareTheAppAppCompatTextView.clicks().subscribe(
                ClickHandler(
                    1,
                    this@SettingsFragment
                )
            ).addTo(disposables)

            mChargesAndLimits2AppCompatTextView.clicks().subscribe(
                ClickHandler(
                    2,
                    this
                )
            ).addTo(disposables)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guests cannot flip the switch.
        view.mAllowNotificationSwitchCompat.isEnabled =
            SessionHolder.profileStore.customer != null || SessionHolder.profileStore.merchant != null

        val customerProfile: CustProfile? = SessionHolder.profileStore.customer

        val merchantProfile: MerchantCustProfile? = SessionHolder.profileStore.merchant

        // The switch starts checked only when notifications are allowed and bound to this device's
        // androidId; for example, allowNotification true with another device's id shows it off. A
        // stored null allowNotification throws NullPointerException. This runs before onToggle is
        // attached below, so setting it sends no request.
        when {
            customerProfile != null -> view.mAllowNotificationSwitchCompat.isChecked =
                (customerProfile.allowNotification ?: throw NullPointerException()) && SessionHolder.profileStore.customer?.deviceIDAssignedWithNotification == MyApp.androidId
            merchantProfile != null -> view.mAllowNotificationSwitchCompat.isChecked =
                (merchantProfile.allowNotification ?: throw NullPointerException()) && SessionHolder.profileStore.merchant?.deviceIDAssignedWithNotification == MyApp.androidId
            else -> {
            }
        }

        // Outcomes: on, with a non-empty id of another device, opens the confirmation dialog; on,
        // with no id or this device's id, sends true; off sends false, unless isSwitchEventEnabled
        // is false, which marks the uncheck made by revertNotificationToggle.
        view.mAllowNotificationSwitchCompat.onToggle { isOn ->

            val deviceID = if (SessionHolder.profileStore.customer != null) {

                SessionHolder.profileStore.customer?.deviceIDAssignedWithNotification

            } else {

                SessionHolder.profileStore.merchant?.deviceIDAssignedWithNotification

            }

            if (isOn) {
                // Notifications are bound to another device: ask before moving them to this one.
                if (!deviceID.isNullOrEmpty() && deviceID != MyApp.androidId) {
                    val action =
                        AppNavDirections.actionToAlertAllowNotificationsDialog(
                            message = getString(R.string.switching_push_notification),
                            cancel = revertNotificationToggle,
                            confirm = toggleNotificationClick
                        )
                    findNavController().navigate(action)
                    // The request waits for the dialog: confirm sends it through
                    // toggleNotificationClick, and cancel unchecks the switch.
                    return@onToggle
                }
            } else if (!isSwitchEventEnabled) {
                return@onToggle
            }

            // isChecked equals isOn here, so this sends the new switch state.
            viewModel.fetchToken(view.mAllowNotificationSwitchCompat.isChecked)


        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated.
        viewModel.tokenResult.observe(viewLifecycleOwner, Observer { result ->
            if (result == null) return@Observer
            // Progress shows only while Loading; Failure and Success hide it.
            showProgress(result is Result2.Loading)
            when (result) {
                is Result2.Loading -> {
                }
                is Result2.Failure -> {
                    // Errors go to the base fragment's mapPayError with an
                    // AllowNotificationClickListener bound to this fragment.
                    mapPayError(AllowNotificationClickListener(this), result.throwable)
                }
                is Result2.Success -> {
                    // Turning the switch off sends requests again after a cancelled switch.
                    isSwitchEventEnabled = true
                    val loggedInCustomerProfile: MerchantCustProfile? =
                        SessionHolder.profileStore.merchant
                    val loggedInCustomerCust: CustProfile? =
                        SessionHolder.profileStore.customer
                    // Here the merchant profile is updated first, and the customer profile only
                    // when no merchant is stored, the reverse of the read order in onToggle.
                    // Storing this device's id makes the next onViewCreated show the switch
                    // checked when notifications are allowed.
                    if (loggedInCustomerProfile != null) {
                        loggedInCustomerProfile.allowNotification =
                            view.mAllowNotificationSwitchCompat.isChecked
                        loggedInCustomerProfile.deviceIDAssignedWithNotification =
                            MyApp.androidId
                    } else {
                        if (loggedInCustomerCust != null) {
                            loggedInCustomerCust.allowNotification =
                                view.mAllowNotificationSwitchCompat.isChecked
                            loggedInCustomerCust.deviceIDAssignedWithNotification =
                                MyApp.androidId
                        }
                    }


                    // The message is the header's eDesc resolved against aDesc; if the response,
                    // header, result or eDesc is null, null is passed.
                    showSuccessResponse(
                        EmptyClickListener.INSTANCE,
                        result.response.a2AResponse?.header?.result?.let {
                            it.eDesc?.resolveMessage(it.aDesc)
                        }
                    )
                }
            }
        })
    }

    /**
     * Runs before onCreateView, so viewModel is set before any listener or observer uses it; the
     * default factory scopes it to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, defaultViewModelProviderFactory).get(
                PushTokenViewModel::class.java
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Click subscriptions are cleared with each view in onDestroyView; the container itself is
        // disposed when the fragment is destroyed.
        disposables.dispose()
    }

    // Handles the settings item clicks; action picks the destination, target is the fragment or its view.
    class ClickHandler(private val action: Int, private val target: Any) : Consumer<Any> {
        /**
         * The click event o is ignored; only action decides what happens. Any action outside 0 to
         * 10 throws NullPointerException.
         */
        override fun accept(o: Any?) {
            when (action) {
                0 -> (target as View).findNavController()
                    .navigate(R.id.action_settingsFragment_to_forgotPin)

                9 -> (target as View).findNavController()
                    .navigate(R.id.action_settingsFragment_to_changePasswordFragment)

                10 -> (target as View).findNavController()
                    .navigate(R.id.action_settingsFragment_to_changePinFragment)

                2 -> (target as View).findNavController()
                    .navigate(R.id.action_settingsFragment_to_charges_and_limit)

                // Shares a plain-text message whose store link is built from this app's package
                // name. ACTION_SEND is started without a chooser, so the system resolves which app
                // receives it.
                1 -> "Check out the App at: https://play.google.com/store/apps/details?id=${(target as SettingsFragment).requireContext().packageName}".let { shareBody ->
                    val sharingIntent = Intent()
                    sharingIntent.action = Intent.ACTION_SEND
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    sharingIntent.type = "text/plain"
                    (target as SettingsFragment).requireContext().startActivity(sharingIntent)
                }

                3 -> (target as SettingsFragment).findNavController()
                    .navigate(R.id.action_settingsFragment_to_contactUsFragment)

                4 -> (target as SettingsFragment).findNavController()
                    .navigate(R.id.action_settingsFragment_to_termsAndConditionsFragment)

                5 -> (target as SettingsFragment).findNavController()
                    .navigate(R.id.action_settingsFragment_to_privacyPolicyFragment)

                6 ->
                    if (SessionHolder.profileStore.customer == null) (target as SettingsFragment).showGuestModeAlert() else (target as SettingsFragment).findNavController()
                        .navigate(R.id.action_settingsFragment_to_changeLanguageFragment)

                7 -> (target as SettingsFragment).findNavController()
                    .navigate(R.id.action_settingsFragment_to_aboutUWalletFragment)


                8 -> {

                    // Guests, with neither profile stored, get the guest alert instead of the
                    // biometric screen.
                    if (SessionHolder.profileStore.customer == null && SessionHolder.profileStore.merchant == null) {

                        (target as SettingsFragment).showGuestModeAlert()

                    } else {

                        (target as SettingsFragment).findNavController()
                            .navigate(R.id.action_settingsFragment_to_biometricAuthenticationFragment)

                    }


                }

                else -> throw NullPointerException()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose: a disposed container disposes every subscription added to it later,
        // so the clicks of a recreated view would never be handled.
        disposables.clear()

    }
}
