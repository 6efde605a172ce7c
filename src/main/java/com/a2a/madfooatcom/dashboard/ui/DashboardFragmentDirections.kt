/*
 * Supplies the NavDirections that the dashboard screen hands to a NavController to reach other
 * screens and dialogs. There are two kinds: argument-free ones that wrap an action id from R.id in
 * ActionOnlyNavDirections, and ones that forward their parameters, mostly messages and listeners,
 * to AppNavDirections and return what it builds. Callers pick a function and pass its result to
 * navigate, and the class keeps no state between calls.
 */
package com.a2a.madfooatcom.dashboard.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.AppNavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.biometricAth.BiometricAthListener
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.callback.BankIPSResultListener
import com.a2a.madfooatcom.callback.CommunicationListener
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener

/**
 * The private constructor means the class is never instantiated, so the companion functions are
 * its only entry points.
 */
public class DashboardFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
     * target must not need arguments. Navigating with an id the current destination doesn't know
     * fails at runtime in the Navigation library.
     */
    public fun actionDashboardFragmentToCashInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_cashInFragment)

    public fun actionDashboardFragmentToCashOutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_cashOutFragment)

    public fun actionDashboardFragmentToEfawateercomFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_efawateercomFragment)

    public fun actionDashboardFragmentToManageBeneficiariesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_manageBeneficiariesFragment)

    public fun actionDashboardFragmentToNotificationNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_notification_navigation)

    public fun actionDashboardFragmentToQrCodeMerchantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_qrCodeMerchantFragment)

    /**
     * Uses a different action id from actionDashboardFragmentToQrCodeMerchantFragment, although
     * both names point at the merchant QR code screen. Which one a caller picks decides which
     * graph action runs.
     */
    public fun actionDashboardFragmentToQrCodeMerchantFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_qrCodeMerchantFragment2)

    public fun actionDashboardFragmentToRequestPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_requestPaymentFragment)

    public fun actionDashboardFragmentToTransferFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_transferFragment)

    public fun actionDashboardFragmentToMirefenServicesInquireFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_mirefenServicesInquireFragment)

    public fun actionDashboardToMyProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboard_to_myProfileFragment)

    /**
     * From here on, most functions forward to AppNavDirections with their arguments unchanged, so
     * that class decides what is built. Only the ActionOnlyNavDirections ones below resolve an id
     * in this class.
     */
    public fun actionToChangePINFragment(): NavDirections = AppNavDirections.actionToChangePinFragment()

    public fun actionToCreatePINFragment(): NavDirections = AppNavDirections.actionToCreatePinFragment()

    public fun actionToDashboard(): NavDirections = AppNavDirections.actionToDashboard()

    /**
     * Both listeners share the type CommunicationListener, so a positional swap would still
     * compile. Passing them by name keeps cancel and confirm matched to the right buttons.
     */
    public fun actionToAlertAllowNotificationsDialog(
      message: String,
      cancel: CommunicationListener,
      confirm: CommunicationListener,
    ): NavDirections = AppNavDirections.actionToAlertAllowNotificationsDialog(
        message = message,
      cancel = cancel,
      confirm = confirm
      )

    public fun actionToAlertDialog(message: String = "null", callback: CommunicationListener):
        NavDirections = AppNavDirections.actionToAlertDialog(
        message = message,
      callback = callback
      )

    public fun actionToCallDialog(mobileNumber: String = "null", callback: CommunicationListener):
        NavDirections = AppNavDirections.actionToCallDialog(
        mobileNumber = mobileNumber,
      callback = callback
      )

    /**
     * Unlike actionToErrorDialog, message here is nullable, has no default, and must come with a
     * callback.
     */
    public fun actionToError(message: String?, callback: CommunicationListener): NavDirections =
        AppNavDirections.actionToError(message, callback)

    public fun actionToErrorDialog(error: String = "null"): NavDirections =
        AppNavDirections.actionToErrorDialog(
        error = error
      )

    public fun actionToErrorRegister(callback: CommunicationListener, error: String = "null"):
        NavDirections = AppNavDirections.actionToErrorRegister(
        callback = callback,
      error = error
      )

    /**
     * These action_to_ ids take no arguments, unlike the listener-carrying directions built
     * through AppNavDirections around them.
     */
    public fun actionToIdentificationDocumentBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_identificationDocumentBottomSheetFragment)

    public fun actionToInternetConnection(callback: CommunicationListener): NavDirections =
        AppNavDirections.actionToInternetConnection(callback)

    public fun actionToLoadingDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_loadingDialog)

    public fun actionToLoginGuestDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_loginGuestDialog)

    public fun actionToNonVerifiedAccountDialog(title: String): NavDirections =
        AppNavDirections.actionToNonVerifiedAccountDialog(title)

    public fun actionToProvidersBeneficiaries(bankIPSResult: BankIPSResultListener): NavDirections
        = AppNavDirections.actionToProvidersBeneficiaries(bankIPSResult)

    public fun actionToReturnPaymentBottomSheetFragment(maxAmount: String, callbackAmount:
        AdapterOnClickListener): NavDirections =
        AppNavDirections.actionToReturnPaymentBottomSheetFragment(
        maxAmount = maxAmount,
      callbackAmount = callbackAmount
      )

    public fun actionToSessionTimeOutFragmentDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_sessionTimeOutFragmentDialog)

    public fun actionToSignOutDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_SignOutDialog)

    /**
     * Arguments are passed by position, so the order callback, fromDefault, hasSelect must match
     * AppNavDirections. Swapping the two Booleans would still compile and silently invert their
     * meaning.
     */
    public fun actionToSuccessAccountPrimaryDialogFragment(
      callback: CommunicationListener,
      fromDefault: Boolean,
      hasSelect: Boolean,
    ): NavDirections = AppNavDirections.actionToSuccessAccountPrimaryDialogFragment(
        callback,
      fromDefault,
      hasSelect
      )

    public fun actionToSuccessDialog(message: String?, callback: CommunicationListener): NavDirections
        = AppNavDirections.actionToSuccessDialog(
        message = message,
      callback = callback
      )

    public fun actionToUpdateApp(link: String = "null", isFours: Boolean): NavDirections =
        AppNavDirections.actionToUpdateApp(
        link = link,
      isFours = isFours
      )

    public fun actionConfirmTransactionBottomSheetFragment(confirm:
        CommunicationListener): NavDirections = AppNavDirections.actionConfirmTransaction(
        confirm = confirm
      )

    /**
     * Needs both listeners. callback2 is the BiometricCancelListener, as its type shows, and both
     * are forwarded by name.
     */
    public fun actionGlobalBiometricAthFingerPrintFragment(callback:
        BiometricAthListener, callback2: BiometricCancelListener): NavDirections =
        AppNavDirections.actionGlobalBiometricAthFingerPrint(
        callback = callback,
      callback2 = callback2
      )

    public fun actionGlobalPinCodeFragment(resultPIN: ResultCallBack):
        NavDirections = AppNavDirections.actionGlobalPinCodeFragment(resultPIN)

    /**
     * Takes the same parameters as actionToError but forwards to AppNavDirections.mapError, so
     * callers tell the two apart only by name.
     */
    public fun mapError(message: String?, callback: CommunicationListener): NavDirections =
        AppNavDirections.mapError(message, callback)
  }
}
