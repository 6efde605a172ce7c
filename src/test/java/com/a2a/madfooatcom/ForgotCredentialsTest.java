/*
 * Drives the app's password and PIN recovery screens from end to end under Robolectric. Each test
 * seeds its own customer or merchant in the wallet backend, walks the screens with the private
 * helpers, and then checks both the screen reached and the credentials the backend now stores. The
 * one-time code is always read from the backend through Credentials.codeSentTo. type and click act
 * on whatever fragment StartApp reports as current, so awaitScreen must follow each navigation
 * before a field is touched. Two tests start from a payment's PIN screen and follow the activity
 * that its forgot-PIN menu item starts.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import backend.Credentials;
import backend.WalletBackend;

import com.a2a.madfooatcom.forgotPIN.ForgotPinActivity;
import com.a2a.madfooatcom.forgotPassword.ui.VerificationCodeForgotPasswordFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/**
 * Forgotten password and PIN: resetting the password with a one-time code, customer and
 * merchant; resetting the PIN in ForgotPinActivity; creating the PIN at the first log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotCredentialsTest extends AppTest {

    /**
     * Two different passwords, so Credentials.passwordIs can tell a reset that took effect (new
     * one stored) from one that was refused (old one kept).
     */
    private static final String OLD_PASSWORD = "Old0pass";
    private static final String NEW_PASSWORD = "New0pass";

    @Test
    public void aCustomerResetsThePasswordAndSignsInWithTheNewOne() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790001001", "Reset Customer", OLD_PASSWORD, "2468", 10.0);
        // reachNewPasswordScreen has already entered the code the backend issued for this number,
        // so the test starts on the new-password form.
        Activity activity = reachNewPasswordScreen(customer.mobileNumber, "2468");

        type(activity, R.id.mNewPINTextInputEditText, NEW_PASSWORD);
        type(activity, R.id.mConfirmPasswordTextInputEditText, NEW_PASSWORD);
        click(activity, R.id.mConfirmAppCompatButton);
        // The success dialog must be dismissed with its button before the app returns to
        // loginFragment; the new password is then checked in the backend and again by a fresh
        // sign-in that must reach the dashboard.
        StartApp.awaitDestination(activity, R.id.successDialog);
        StartApp.dialogView(activity).findViewById(R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.loginFragment);

        assertTrue(Credentials.passwordIs(customer, NEW_PASSWORD));
        Activity again = HomeTest.signIn(customer.mobileNumber, NEW_PASSWORD);
        StartApp.awaitDestination(again, R.id.dashboardFragment);
    }

    @Test
    public void aMerchantResetsThePasswordWithTheCodeSentForTheUsername() {
        WalletBackend.Merchant merchant = StartApp.backend().addMerchant("merchant9", "Reset Merchant", "0790001009", OLD_PASSWORD, "2468", 10.0);
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        // Merchants have their own login screen, reached through the merchant sign-in button; its
        // forgot-password link leads to the same code and new-password screens.
        click(activity, R.id.mMerchantSignInAppCompatButton);
        awaitScreen(activity, R.id.merchantLoginFragment);
        click(activity, R.id.forgetPassword);
        awaitScreen(activity, R.id.forgotPasswordFragment);
        // The merchant form takes the username in the mobile-number field and, unlike
        // reachCodeScreen, no PIN; the code is then looked up by that username too.
        type(activity, R.id.mMobileNumberTextInputEditText, merchant.username);
        click(activity, R.id.mSendAppCompatButton);
        awaitScreen(activity, R.id.verificationCodeForgotPasswordFragment);
        type(activity, R.id.mVerifyingNumberEditText, Credentials.codeSentTo(merchant.username));
        click(activity, R.id.mVerifyAppCompatButton);
        awaitScreen(activity, R.id.createPasswordForgotPasswordFragment);

        type(activity, R.id.mNewPINTextInputEditText, NEW_PASSWORD);
        type(activity, R.id.mConfirmPasswordTextInputEditText, NEW_PASSWORD);
        click(activity, R.id.mConfirmAppCompatButton);
        StartApp.awaitDestination(activity, R.id.successDialog);
        // Only the backend is checked here, and the success dialog is left open.
        assertTrue(Credentials.passwordIs(merchant, NEW_PASSWORD));
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordStays() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790001002", "Wrong Code", OLD_PASSWORD, "2468", 10.0);
        Activity activity = reachCodeScreen(customer.mobileNumber, "2468");
        String code = Credentials.codeSentTo(customer.mobileNumber);
        // Changes only the first character, so the code keeps its length: '4' becomes '5' (4821
        // gives 5821) and '9' wraps to '0' (9123 gives 0123), so the guess never equals the issued
        // code.
        String wrong = (code.charAt(0) == '9' ? "0" : String.valueOf((char) (code.charAt(0) + 1))) + code.substring(1);

        type(activity, R.id.mVerifyingNumberEditText, wrong);
        click(activity, R.id.mVerifyAppCompatButton);

        StartApp.awaitDestination(activity, R.id.errorDialog);
        // The refusal shows the error dialog and leaves the stored password as it was.
        assertTrue(Credentials.passwordIs(customer, OLD_PASSWORD));
    }

    @Test
    public void whenTheCodeExpiresANewOneIsSentAndAccepted() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790001007", "Resend", OLD_PASSWORD, "2468", 10.0);
        Activity activity = reachCodeScreen(customer.mobileNumber, "2468");
        VerificationCodeForgotPasswordFragment screen = (VerificationCodeForgotPasswordFragment) StartApp.currentScreen(activity);
        // Remembers the id of the first code request; the resend counts as done only once the
        // fragment reports a different id.
        String firstUtr = screen.getVerificationId();

        // Advances the clock by 121 seconds, after which the resend link must be shown, as the
        // next assertion checks before tapping it.
        StartApp.idle(Duration.ofSeconds(121));
        assertTrue(screen.requireView().findViewById(R.id.mOtpResendCodeTextView).isShown());
        click(activity, R.id.mOtpResendCodeTextView);
        StartApp.await("a new code", () -> !firstUtr.equals(screen.getVerificationId()));

        // Credentials.codeSentTo now yields the newer code, which the screen must accept.
        type(activity, R.id.mVerifyingNumberEditText, Credentials.codeSentTo(customer.mobileNumber));
        click(activity, R.id.mVerifyAppCompatButton);
        awaitScreen(activity, R.id.createPasswordForgotPasswordFragment);
    }

    @Test
    public void twoDifferentNewPasswordsAreNotSent() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790001003", "Mismatch", OLD_PASSWORD, "2468", 10.0);
        Activity activity = reachNewPasswordScreen(customer.mobileNumber, "2468");

        type(activity, R.id.mNewPINTextInputEditText, NEW_PASSWORD);
        type(activity, R.id.mConfirmPasswordTextInputEditText, "Other0pass");

        View screen = StartApp.currentScreen(activity).requireView();
        // With mismatched fields the confirm button stays disabled and the confirmation field
        // carries an error, so nothing can be sent; click is not used because it would wait for
        // the button to become enabled.
        assertFalse(screen.findViewById(R.id.mConfirmAppCompatButton).isEnabled());
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.mConfirmPasswordTextInputLayout)).getError());
        assertTrue(Credentials.passwordIs(customer, OLD_PASSWORD));
    }

    @Test
    public void aCustomerWithoutAPinCreatesOneAtTheFirstLogIn() {
        // A null PIN makes a customer without one, whom sign-in sends to the PIN creation screen
        // instead of the dashboard.
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790001004", "New Customer", OLD_PASSWORD, null, 10.0);
        Activity activity = HomeTest.signIn(customer.mobileNumber, OLD_PASSWORD);
        awaitScreen(activity, R.id.createPINFragment);

        type(activity, R.id.mNewPINTextInputEditText, "1357");
        type(activity, R.id.mConfirmPINTextInputEditText, "1357");
        click(activity, R.id.mConfirmAppCompatButton);

        StartApp.awaitDestination(activity, R.id.successDialog);
        // The PIN is already stored while the success dialog shows; dismissing the dialog then
        // continues to the dashboard.
        assertEquals("1357", Credentials.pinOf(customer));
        StartApp.dialogView(activity).findViewById(R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
    }

    @Test
    public void aPinOfConsecutiveDigitsIsRefused() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790001005", "Easy Pin", OLD_PASSWORD, null, 10.0);
        Activity activity = HomeTest.signIn(customer.mobileNumber, OLD_PASSWORD);
        awaitScreen(activity, R.id.createPINFragment);

        // 1234 is refused here while 1357 is accepted in the previous test; the refusal leaves the
        // customer with no PIN at all.
        type(activity, R.id.mNewPINTextInputEditText, "1234");
        type(activity, R.id.mConfirmPINTextInputEditText, "1234");
        click(activity, R.id.mConfirmAppCompatButton);

        StartApp.awaitDestination(activity, R.id.errorDialog);
        assertEquals(null, Credentials.pinOf(customer));
    }

    @Test
    public void aPinForgottenOnAPaymentsPinScreenIsResetThereAndThenConfirmsThePayment() {
        // The payer needs a PIN to reach the payment's PIN screen; the payee starts at 0.0, so its
        // final balance equals the amount sent.
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790001006", "Pin Reset", StartApp.PASSWORD, "2468", 10.0);
        WalletBackend.Customer receiver = StartApp.backend().addCustomer("0790001008", "Pin Payee", StartApp.PASSWORD, "1357", 0.0);
        Activity home = TransfersTest.openTransferToPerson(customer.mobileNumber);
        TransfersTest.fillByNumber(home, receiver.mobileNumber, "5").performClick();
        CashTest.screen(home, R.id.confirmationTransferToPersonFragment).findViewById(R.id.mConfirmAppCompatButton).performClick();
        // Kept so the original PIN screen can be used again after the forgot-PIN activity
        // finishes.
        View pinScreen = CashTest.screen(home, R.id.verificationPinFragment);
        // Sends the forgot-PIN menu selection straight to the current fragment, which starts
        // another activity; followStarted returns that activity.
        StartApp.currentScreen(home).onOptionsItemSelected(new RoboMenuItem(R.id.forgotpin));
        Activity activity = StartApp.followStarted(home);
        awaitScreen(activity, R.id.forgotPINFragment);

        type(activity, R.id.mMobileNumberTextInputEditText, customer.mobileNumber);
        click(activity, R.id.mSendAppCompatButton);
        awaitScreen(activity, R.id.verificationCodeForgotPINFragment);
        // The call centre's number goes to the dialer, which takes tel: numbers.
        android.content.ComponentName dialer = new android.content.ComponentName("com.example.dialer", "com.example.dialer.Dial");
        android.content.IntentFilter dial = new android.content.IntentFilter(android.content.Intent.ACTION_DIAL);
        dial.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        // Registers the activity and its filter with the shadow package manager so that a dial
        // intent with a tel: number resolves.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        // Drains the activities started so far, so the next getNextStartedActivity after the call
        // button returns the dial intent and not an earlier launch.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        click(activity, R.id.mMobileNumberCallCenterTextView);
        StartApp.awaitDestination(activity, R.id.callDialog);
        // A short idle lets the dialog fill in its number before the text is read.
        StartApp.idle(Duration.ofMillis(100));
        assertEquals("0000000000", SettingsTest.dialogText(activity, R.id.mMobileNumberAppCompatTextView));
        StartApp.dialogView(activity).findViewById(R.id.mCallButtonAppCompatButton).performClick();
        // The call button starts an intent whose data is the shown number with the tel: scheme.
        assertEquals("tel:0000000000", shadowOf(activity).getNextStartedActivity().getDataString());
        type(activity, R.id.mVerifyingNumberEditText, Credentials.codeSentTo(customer.mobileNumber));
        click(activity, R.id.mVerifyAppCompatButton);
        awaitScreen(activity, R.id.createPINFragment);
        type(activity, R.id.mNewPINTextInputEditText, "9517");
        type(activity, R.id.mConfirmPINTextInputEditText, "9517");
        click(activity, R.id.mConfirmAppCompatButton);

        StartApp.awaitDestination(activity, R.id.successDialog);
        assertEquals("9517", Credentials.pinOf(customer));
        StartApp.dialogView(activity).findViewById(R.id.mSuccessButtonAppCompatButton).performClick();
        // Dismissing the success dialog finishes the forgot-PIN activity; the test waits for that
        // before going back to home.
        StartApp.await("the flow to end", activity::isFinishing);
        ((TextView) pinScreen.findViewById(R.id.mVerifyingPINEditText)).setText("9517");
        StartApp.awaitDestination(home, R.id.successDialog);
        assertEquals(5.0, receiver.balance, 1e-9);
    }

    @Test
    public void theCashOutPinScreensForgotPinOpensTheForgotPinFlow() {
        StartApp.backend().addCustomer("0790001010", "Cash Pin", StartApp.PASSWORD, "2468", 50.0);
        Activity home = HomeTest.signIn("0790001010", StartApp.PASSWORD);
        CashTest.openTile(home, R.string.cash_out);
        // A cash-out of 20 through an agent is quoted and confirmed, which leads to the cash-out
        // PIN screen.
        CashTest.quoteAgentCashOut(home, "20").findViewById(R.id.mConfirmCashOutAgentAppCompatButton).performClick();
        CashTest.screen(home, R.id.cashOutVerficationPinFragment);
        StartApp.currentScreen(home).onOptionsItemSelected(new RoboMenuItem(R.id.forgotpin));
        // Only the type of the started activity is checked; the forgot-PIN flow itself is not
        // walked here.
        assertTrue(StartApp.followStarted(home) instanceof ForgotPinActivity);
    }

    /** From the login screen through "forgot password" to the one-time code screen. */
    private static Activity reachCodeScreen(String mobile, String pin) {
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        click(activity, R.id.forgetPassword);
        awaitScreen(activity, R.id.forgotPasswordFragment);
        type(activity, R.id.mMobileNumberTextInputEditText, mobile);
        // The customer form takes the account's PIN besides the mobile number; every caller passes
        // the PIN the account was created with.
        type(activity, R.id.mPinTextInputEditText, pin);
        click(activity, R.id.mSendAppCompatButton);
        awaitScreen(activity, R.id.verificationCodeForgotPasswordFragment);
        return activity;
    }

    private static Activity reachNewPasswordScreen(String mobile, String pin) {
        // Continues from the code screen by entering the code issued for the mobile and waits for
        // the new-password form.
        Activity activity = reachCodeScreen(mobile, pin);
        type(activity, R.id.mVerifyingNumberEditText, Credentials.codeSentTo(mobile));
        click(activity, R.id.mVerifyAppCompatButton);
        awaitScreen(activity, R.id.createPasswordForgotPasswordFragment);
        return activity;
    }

    /** Waits until the destination's own fragment shows its view. */
    private static void awaitScreen(Activity activity, int id) {
        StartApp.awaitDestination(activity, id);
        // The destination can change before its fragment replaces the old one, so this also needs
        // the current fragment's class to equal the destination's class name and its view to
        // exist; without it, type and click could find views in the previous screen.
        StartApp.await("the screen's view", () -> {
            Fragment screen = StartApp.currentScreen(activity);
            NavDestination shown = NavHostFragment.findNavController(screen).getCurrentDestination();
            return screen.getView() != null && shown instanceof FragmentNavigator.Destination
                    && ((FragmentNavigator.Destination) shown).getClassName().equals(screen.getClass().getName());
        });
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) StartApp.currentScreen(activity).requireView().findViewById(field)).setText(text);
        // Runs the main looper's pending tasks after setting the text, so watchers and validation
        // posted by the field have run before the next step reads button state or errors.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int control) {
        View view = StartApp.currentScreen(activity).requireView().findViewById(control);
        // Buttons on these screens may become enabled only after input is validated, so the click
        // waits for that rather than tapping a disabled view, which would do nothing.
        StartApp.await("the control to be enabled", view::isEnabled);
        view.performClick();
    }
}
