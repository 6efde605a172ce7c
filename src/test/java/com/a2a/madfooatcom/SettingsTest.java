/*
 * Drives the app's settings screens end to end under Robolectric. Each test signs in as a customer
 * or merchant against the backend that StartApp starts, reaches Settings through the menu, and
 * then checks both what the screens show and what the backend recorded. customerSettings and
 * merchantSettings sign in and hand over to openSettings. open taps one entry and returns the next
 * screen's view, while type, changePassword and changePin fill forms. Backend replies only land
 * once the main looper is idled, so every step waits through StartApp.await, awaitDestination or
 * settledDestination instead of asserting right after a click.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.SwitchCompat;

import backend.Push;
import backend.WalletBackend;

import com.a2a.madfooatcom.application.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, each reached from the app's start through the menu's Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * Taps the menu tab, finds the row whose title is the localized Settings string, and clicks
     * it. It returns the same activity once the settings fragment is the navigation host's
     * destination.
     */
    static Activity openSettings(Activity activity) {
        activity.findViewById(R.id.menuFragment).performClick();
        // The condition includes the list lookup because the menu destination can become current
        // before its RecyclerView is in the activity's views; without it, findViewById on the next
        // line could return null.
        StartApp.await("the menu", () -> StartApp.settledDestination(activity).getId() == R.id.menuFragment
                && activity.findViewById(R.id.mMenuRecyclerView) != null);
        RecyclerView list = activity.findViewById(R.id.mMenuRecyclerView);
        StartApp.await("menu entries", () -> list.getChildCount() > 0);
        // Loops over adapter positions rather than child views because a RecyclerView only lays
        // out the rows on screen. Scrolling to each position and idling 50 ms gives it a chance to
        // bind that row, so findViewByPosition can find it. If no title matches, nothing is
        // clicked and the await below fails after thirty seconds.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StartApp.idle(java.time.Duration.ofMillis(50));
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView title = row.findViewById(R.id.mNameMenuAppCompatTextView);
            // Compares with the string resource rather than a literal, so the match follows
            // whatever language the app is currently in.
            if (title.getText().toString().equals(activity.getString(R.string.settings))) {
                row.performClick();
                break;
            }
        }
        StartApp.awaitDestination(activity, R.id.settingsFragment);
        NotificationsTest.screenView(activity, com.a2a.madfooatcom.settings.ui.SettingsFragment.class);
        return activity;
    }

    /**
     * Precondition: the customer with this mobile and password exists in the backend. The
     * assertion uses settledDestination, so a loading dialog still on top does not count as a
     * failure; only the screen left once requests finish is checked.
     */
    static Activity customerSettings(String mobile, String password) {
        Activity activity = HomeTest.signIn(mobile, password);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        return openSettings(activity);
    }

    /**
     * Merchants sign in through their own form. The flow launches the app, waits for
     * awaitLoginReady (session key present, merchant button enabled), taps the merchant button,
     * and fills the username field instead of a mobile number.
     */
    static Activity merchantSettings(String username, String password) {
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, username, password);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        return openSettings(activity);
    }

    /** Taps a settings entry and waits for the screen it leads to. */
    static View open(Activity activity, int entry, int destination) {
        // The entry is looked up in the current screen's view, so this must be called while
        // Settings is the primary fragment.
        StartApp.currentScreen(activity).requireView().findViewById(entry).performClick();
        StartApp.awaitDestination(activity, destination);
        // The navigation destination can change before the fragment manager swaps the fragment in,
        // so currentScreen may still return the Settings fragment. This waits until the primary
        // fragment is something else and has a view, so requireView below returns the new screen's
        // view.
        StartApp.await("the screen's view", () -> StartApp.currentScreen(activity).getView() != null
                && !(StartApp.currentScreen(activity) instanceof com.a2a.madfooatcom.settings.ui.SettingsFragment));
        return StartApp.currentScreen(activity).requireView();
    }

    /**
     * setText on the field runs its text watchers as typing would, which is what the forms'
     * validation reacts to.
     */
    static void type(View screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /**
     * Reads a text from the dialog on top, which StartApp.dialogView takes to be the last child
     * fragment of the navigation host; that fragment must be a DialogFragment, or the cast fails.
     */
    static String dialogText(Activity activity, int id) {
        return ((TextView) StartApp.dialogView(activity).findViewById(id)).getText().toString();
    }

    /**
     * Fills current, new and confirmation fields in that order and taps Save. It does not wait, so
     * callers await the success or error dialog themselves.
     */
    static void changePassword(View screen, String current, String next, String confirm) {
        type(screen, R.id.mCurrentPasswordTextInputEditText, current);
        type(screen, R.id.mNewPasswordTextInputEditText, next);
        type(screen, R.id.mConfirmPasswordTextInputEditText, confirm);
        screen.findViewById(R.id.mSaveAppCompatButton).performClick();
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() {
        StartApp.backend().addCustomer("0790000191", "Changer", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = customerSettings("0790000191", StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeAppPasswordAppCompatTextView, R.id.changePasswordFragment);
        changePassword(screen, StartApp.PASSWORD, "N3wPassw0rd", "N3wPassw0rd");
        // settledDestination first waits out the loading dialog, so the condition sees the
        // backend's final answer.
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);

        // Each HomeTest.signIn starts a new sign-in, so the old password is checked against the
        // changed backend record: it must now end on the error dialog, and only the new one
        // reaches the dashboard.
        Activity old = HomeTest.signIn("0790000191", StartApp.PASSWORD);
        assertEquals(R.id.errorDialog, StartApp.settledDestination(old).getId());
        Activity renewed = HomeTest.signIn("0790000191", "N3wPassw0rd");
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(renewed).getId());
    }

    @Test
    public void aLogInThatAsksForANewPasswordAndPinLeadsThroughBothToTheDashboard() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000199", "Renewer", StartApp.PASSWORD, "1234", 10.0);
        customer.mustChangePassword = true;
        customer.mustChangePin = true;
        Activity activity = HomeTest.signIn("0790000199", StartApp.PASSWORD);
        // Sign-in lands on the password screen instead of the dashboard because of
        // mustChangePassword.
        StartApp.awaitDestination(activity, R.id.changePasswordFragment);
        changePassword(StartApp.currentScreen(activity).requireView(), StartApp.PASSWORD, "N3wPassw0rd", "N3wPassw0rd");
        StartApp.awaitDestination(activity, R.id.successDialog);
        // Dismissing the success dialog is what moves the forced flow on to the PIN screen.
        StartApp.dialogView(activity).findViewById(R.id.mSuccessButtonAppCompatButton).performClick();

        StartApp.awaitDestination(activity, R.id.changePinFragment);
        // Same wait as in open: the destination can switch before the ChangePinFragment replaces
        // the dialog's host fragment, so the type is checked before its view is used.
        StartApp.await("the PIN screen", () -> StartApp.currentScreen(activity).getView() != null
                && StartApp.currentScreen(activity) instanceof com.a2a.madfooatcom.settings.changePIN.ui.ChangePinFragment);
        changePin(StartApp.currentScreen(activity).requireView(), "1234", "5790");
        StartApp.awaitDestination(activity, R.id.successDialog);
        StartApp.dialogView(activity).findViewById(R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        // The backend record is checked directly: the PIN is now 5790, and finishing both steps
        // cleared both flags.
        assertTrue(backend.Settings.pinIs(customer, "5790"));
        assertFalse(customer.mustChangePassword || customer.mustChangePin);
    }

    @Test
    public void wrongCurrentPasswordIsRefusedAndKeepsTheOldOne() {
        StartApp.backend().addCustomer("0790000192", "Forgetful", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = customerSettings("0790000192", StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeAppPasswordAppCompatTextView, R.id.changePasswordFragment);
        changePassword(screen, "NotMine1", "N3wPassw0rd", "N3wPassw0rd");
        StartApp.await("the error dialog", () -> StartApp.settledDestination(activity).getId() == R.id.errorDialog);
        // A fresh sign-in with the original password still reaching the dashboard shows the
        // refused change did not alter the stored password.
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(HomeTest.signIn("0790000192", StartApp.PASSWORD)).getId());
    }

    @Test
    public void differingNewPasswordsAreCaughtBeforeSending() {
        Activity activity = customerSettings(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeAppPasswordAppCompatTextView, R.id.changePasswordFragment);
        type(screen, R.id.mCurrentPasswordTextInputEditText, StartApp.PASSWORD);
        type(screen, R.id.mNewPasswordTextInputEditText, "N3wPassw0rd");
        type(screen, R.id.mConfirmPasswordTextInputEditText, "Other1234");
        // The 200 ms idle lets validation work posted to the main looper run before the button and
        // error are read.
        StartApp.idle(java.time.Duration.ofMillis(200));
        assertFalse(screen.findViewById(R.id.mSaveAppCompatButton).isEnabled());
        assertTrue(((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.mConfirmPasswordTextInputLayout)).getError() != null);
        // Retyping the confirmation to match the new password must enable Save again.
        type(screen, R.id.mConfirmPasswordTextInputEditText, "N3wPassw0rd");
        assertTrue(screen.findViewById(R.id.mSaveAppCompatButton).isEnabled());
    }

    @Test
    public void merchantChangesPasswordAndSignsInWithIt() {
        StartApp.backend().addMerchant("merchant19", "Shop", "0790000193", StartApp.PASSWORD, "1234", 5.0);
        Activity activity = merchantSettings("merchant19", StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeAppPasswordAppCompatTextView, R.id.changePasswordFragment);
        changePassword(screen, StartApp.PASSWORD, "Merch4ntNew", "Merch4ntNew");
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        forgetTheTestsActivity(); // as a new start of the app
        Activity again = StartApp.launch();
        StartApp.awaitLoginReady(again);
        StartApp.currentScreen(again).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(again, R.id.merchantLoginFragment);
        StartApp.signIn(again, R.id.mUsernameTextInputEditText, "merchant19", "Merch4ntNew");
        StartApp.awaitDestination(again, R.id.dashboardFragment);
    }

    @Test
    public void shareTheAppSendsTheStoreLink() {
        Activity activity = customerSettings(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mShareTheAppAppCompatTextView).performClick();
        // Robolectric records started activities instead of opening them, so the share intent can
        // be read back from the application's shadow.
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Only the end of the shared text is fixed: it must finish with the store listing link
        // built from the app's package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.a2a.madfooatcom"));
    }

    @Test
    public void chargesAndLimitsListsChargesThenLimits() {
        Activity activity = customerSettings(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        View screen = open(activity, R.id.mChargesAndLimits2AppCompatTextView, R.id.chargeAndLimitFragment);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The list is filled from a backend reply, so the test waits for at least one bound row
        // before reading rows.
        StartApp.await("the charges", () -> list.getChildCount() > 0);
        // The first charge row shows the localized "free" string. getChildAt(3) is the fourth
        // visible row, and its title is checked literally.
        assertEquals(activity.getString(R.string.free),
                ((TextView) list.getChildAt(0).findViewById(R.id.mValueAppCompatTextView)).getText().toString());
        assertEquals("Cash out at an agent", ((TextView) list.getChildAt(3).findViewById(R.id.mTileTextView)).getText().toString());
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.mChargesLimitListTab);
        // Tab index 1 switches the same RecyclerView to limits. The wait checks the first value's
        // text as well, because the child count alone is already above zero from the charges.
        tabs.getTabAt(1).select();
        StartApp.await("the limits", () -> list.getChildCount() > 0 && ((TextView) list.getChildAt(0).findViewById(R.id.mValueAppCompatTextView))
                .getText().toString().equals("1000 JOD per transaction"));
        // The fourth row has the same title under both tabs, so charges and limits list the
        // services in the same order.
        assertEquals("Cash out at an agent", ((TextView) list.getChildAt(3).findViewById(R.id.mTileTextView)).getText().toString());
    }
    /**
     * Types the same new PIN into both new and confirmation fields, so a refusal can only come
     * from the current PIN or from the rule on the new PIN itself.
     */
    static void changePin(View screen, String current, String next) {
        type(screen, R.id.mCurrentPINTextInputEditText, current);
        type(screen, R.id.mNewPINTextInputEditText, next);
        type(screen, R.id.mConfirmPINTextInputEditText, next);
        screen.findViewById(R.id.mSaveAppCompatButton).performClick();
    }

    @Test
    public void changedPinIsTheOneTheWalletTakes() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000194", "Pin Changer", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = customerSettings("0790000194", StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeWalletPINCodeAppCompatTextView, R.id.changePinFragment);
        changePin(screen, "1234", "5790");
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        // The backend now holds 5790 for this customer.
        assertTrue(backend.Settings.pinIs(customer, "5790"));
    }

    @Test
    public void wrongOldPinIsRefused() {
        WalletBackend.Merchant merchant = StartApp.backend().addMerchant("merchant194", "Pin Shop", "0790000195", StartApp.PASSWORD, "1234", 5.0);
        Activity activity = merchantSettings("merchant194", StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeWalletPINCodeAppCompatTextView, R.id.changePinFragment);
        changePin(screen, "9999", "5790");
        StartApp.await("the error dialog", () -> StartApp.settledDestination(activity).getId() == R.id.errorDialog);
        // A wrong old PIN ends on the error dialog, and the merchant's stored PIN stays 1234.
        assertTrue(backend.Settings.pinIs(merchant, "1234"));
    }

    @Test
    public void runOfDigitsIsNotTakenAsANewPin() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000196", "Runner", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = customerSettings("0790000196", StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeWalletPINCodeAppCompatTextView, R.id.changePinFragment);
        changePin(screen, "1234", "3456");
        StartApp.await("the error dialog", () -> StartApp.settledDestination(activity).getId() == R.id.errorDialog);
        assertEquals(activity.getString(R.string.pin_validation_msg), dialogText(activity, R.id.mErrorTextAppCompatTextView));
        assertTrue(backend.Settings.pinIs(customer, "1234"));
    }
    @Test
    public void theSwitchStopsNotificationsForThisDevice() {
        // MyApp.androidId is static, and the switch's state depends on it matching the deviceId on
        // the push record, so it is set before anything is seeded.
        MyApp.androidId = "robolectric-device";
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000197", "Quiet", StartApp.PASSWORD, "1234", 10.0);
        // The test changes this push record's fields directly and later reads them back, so the
        // backend and the test share the same object.
        Push.Setting setting = Push.of(StartApp.backend()).setting(customer.subId);
        setting.allow = true;
        setting.deviceId = MyApp.androidId;
        setting.token = PushTest.pushToken();
        // Sign-in happens after seeding, so the settings screen reads allow true on this device
        // and shows the switch on.
        Activity activity = customerSettings("0790000197", StartApp.PASSWORD);
        SwitchCompat toggle = StartApp.currentScreen(activity).requireView().findViewById(R.id.mAllowNotificationSwitchCompat);
        assertTrue(toggle.isChecked());

        // Turning the switch off goes straight to the success dialog without a confirmation, and
        // the backend record now has allow false.
        toggle.performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertFalse(setting.allow);
    }

    @Test
    public void notificationsMoveFromAnotherDeviceOnlyOnceConfirmed() {
        MyApp.androidId = "robolectric-device";
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000198", "Mover", StartApp.PASSWORD, "1234", 10.0);
        Push.Setting setting = Push.of(StartApp.backend()).setting(customer.subId);
        setting.allow = true;
        setting.deviceId = "another-device";
        Activity activity = customerSettings("0790000198", StartApp.PASSWORD);
        SwitchCompat toggle = StartApp.currentScreen(activity).requireView().findViewById(R.id.mAllowNotificationSwitchCompat);
        // allow is true but the record's deviceId is another device, so this device's switch
        // starts off.
        assertFalse(toggle.isChecked());

        // Turning it on while another device holds notifications first asks for confirmation.
        toggle.performClick();
        StartApp.awaitDestination(activity, R.id.alertAllowNotificationsDialog);
        // The 100 ms idle lets the dialog's window and view be created before dialogView reads it.
        StartApp.idle(java.time.Duration.ofMillis(100));
        // Cancel returns to Settings, leaves the switch off, and leaves the record pointing at the
        // other device.
        StartApp.dialogView(activity).findViewById(R.id.mCancelButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.settingsFragment);
        assertFalse(toggle.isChecked());
        assertEquals("another-device", setting.deviceId);

        toggle.performClick();
        StartApp.awaitDestination(activity, R.id.alertAllowNotificationsDialog);
        StartApp.idle(java.time.Duration.ofMillis(100));
        // Confirming moves the record to this device: allow true, deviceId equal to
        // MyApp.androidId, and the token from PushTest.pushToken.
        StartApp.dialogView(activity).findViewById(R.id.mOkAllowButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertTrue(setting.allow);
        assertEquals(MyApp.androidId, setting.deviceId);
        assertEquals(PushTest.pushToken(), setting.token);
    }

    @Test
    public void termsShowTheWalletsTerms() {
        Activity activity = customerSettings(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        View screen = open(activity, R.id.mTermsAndConditionsAppCompatTextView, R.id.termsAndConditionsSettingFragment);
        // The terms come from a backend reply, so the text is awaited; it is trimmed before
        // comparison, so leading or trailing whitespace from the reply does not matter.
        StartApp.await("the terms", () -> ((TextView) screen.findViewById(R.id.mTermsAppCompatTextView))
                .getText().toString().trim().equals("By registering you agree that the wallet keeps your data to provide its services."));
    }

    @Test
    public void aboutShowsTheWalletsText() {
        Activity activity = customerSettings(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        View screen = open(activity, R.id.mAboutUWalletAppCompatTextView, R.id.aboutUWalletFragment);
        // The about text must equal backend.Settings.ABOUT exactly, without trimming.
        StartApp.await("the about text", () -> ((TextView) screen.findViewById(R.id.mAboutAppCompatTextView))
                .getText().toString().equals(backend.Settings.ABOUT));
    }

    @Test
    public void privacyPolicyShowsTheWalletsPolicy() {
        Activity activity = customerSettings(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        View screen = open(activity, R.id.mPrivacyPolicyAppCompatTextView, R.id.privacyPolicyFragment);
        android.webkit.WebView page = screen.findViewById(R.id.WebView);
        // A WebView's rendered page cannot be read back, so the check uses the data of the last
        // loadDataWithBaseURL call recorded by Robolectric's shadow. That record is null until the
        // page is loaded, hence the null check before reading data.
        StartApp.await("the policy", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && backend.Settings.PRIVACY_POLICY.equals(shadowOf(page).getLastLoadDataWithBaseURL().data));
    }

    @Test
    public void contactUsOffersMailAndACallToTheWalletsNumber() {
        Activity activity = customerSettings(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        View screen = open(activity, R.id.mContactUsAppCompatTextView, R.id.contactUsFragment);
        // The Instagram row becoming visible is the sign that the contact details have arrived;
        // settledDestination below then waits out any loading dialog before the email is read.
        StartApp.await("the contacts", () -> screen.findViewById(R.id.mInstagramRelativeLayout).getVisibility() == View.VISIBLE);
        StartApp.settledDestination(activity);
        assertEquals("support@wallet.example", ((TextView) screen.findViewById(R.id.mEmailAppCompatTextView)).getText().toString());

        // Tapping the email row starts an ACTION_SENDTO intent whose data is a mailto URI for the
        // shown address.
        screen.findViewById(R.id.mEmailRelativeLayout).performClick();
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@wallet.example", mail.getDataString());

        // Tapping the phone row opens the call dialog instead of starting an activity; after a
        // short idle for its view, the dialog shows the wallet's number.
        screen.findViewById(R.id.mPhoneNumberRelativeLayout).performClick();
        StartApp.awaitDestination(activity, R.id.callDialog);
        StartApp.idle(java.time.Duration.ofMillis(100));
        assertEquals("065000000", dialogText(activity, R.id.mMobileNumberAppCompatTextView));
    }

    @Test
    public void smsLanguageChangesToArabic() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000181", "Linguist", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = customerSettings("0790000181", StartApp.PASSWORD);
        View screen = open(activity, R.id.mChangeLanguageAppCompatTextView, R.id.changeLanguageFragment);
        StartApp.settledDestination(activity);
        // English starts selected. The test taps Save without touching the radio buttons and
        // expects Arabic to be stored.
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.mEnglishLanguageRadioButton)).isChecked());
        screen.findViewById(R.id.mSaveChangeLanguageAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        // The backend stores lowercase "ar", while the app's cached profile in SessionHolder holds
        // "AR".
        assertEquals("ar", customer.language);
        assertEquals("AR", unnamed.SessionHolder.profileStore.getCustomer().getLanguge());
    }

    @Test
    public void theMenusLanguageEntrySwitchesTheAppToArabic() {
        Activity activity = HomeTest.signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.await("menu entries", () -> activity.findViewById(R.id.mMenuRecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.mMenuRecyclerView)).getChildCount() > 0);
        RecyclerView list = activity.findViewById(R.id.mMenuRecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the language entry is the last
        StartApp.idle(java.time.Duration.ofMillis(200));
        // Only laid-out children are scanned after the scroll, and there is no break, so every
        // visible row titled with the arabic string is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.mNameMenuAppCompatTextView);
            if (title.getText().toString().equals(activity.getString(R.string.arabic))) list.getChildAt(i).performClick();
        }
        // One second of looper time lets the locale change recreate the activity.
        StartApp.idle(java.time.Duration.ofSeconds(1));
        assertEquals("ar", app.locale.LocaleHelper.getLanguage(activity));
        Activity arabic = com.a2a.madfooatcom.application.MyApp.Companion.getCurrentActivity(); // recreated in Arabic
        // The recreated activity's screen lays out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, StartApp.currentScreen(arabic).requireView().getLayoutDirection());
        // English is set again at the end; if an assertion above fails first, this line is not
        // reached.
        app.locale.LocaleHelper.setLocale(activity, "en");
    }

    @Test
    public void aMerchantIsNotOfferedTheSmsLanguage() {
        StartApp.backend().addMerchant("merchant181", "Word Shop", "0790000182", StartApp.PASSWORD, "1234", 5.0);
        Activity activity = merchantSettings("merchant181", StartApp.PASSWORD);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mChangeLanguageAppCompatTextView).performClick();
        StartApp.awaitDestination(activity, R.id.loginGuestDialog);
    }
}
