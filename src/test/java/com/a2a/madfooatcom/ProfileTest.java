/*
 * Drives the profile screens under Robolectric for customers and merchants. Tests seed a user and
 * profile fields in the backend through WalletBackend and Profile, and open the profile from the
 * dashboard avatar or the menu. They then act on views and read the backend's stored JSON to check
 * what the app sent. Helpers chain together: openProfile signs in and reaches the profile,
 * accountRow switches to the accounts tab and returns a bound row, saveAlias and enterCode carry
 * an alias through its code screen, and openFromProfile underlies the primary and secondary
 * information openers. Many steps idle the main looper or call settledDestination before tapping,
 * so that text watchers have run and no loading dialog swallows the tap.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import com.a2a.madfooatcom.menu.ui.MenuFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.AccountOTPFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.AddAccountFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.AliasProfileFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfilePrimaryInformationFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.SetPrimaryAccountFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.SetupAliasOTPFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileMerchantFragment;

import backend.Credentials;
import backend.Profile;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My profile: seeing the customer's and the merchant's profile, aliases, linked accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /** A one-pixel PNG, as the stand-in keeps a picture. */
    private static final String PICTURE =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void customerSeesNameNumberPictureAndAccountsFromTheDashboardAvatar() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000181", "Profile Owner", StartApp.PASSWORD, "1234", 40.0);
        // With this account added, the accounts list below is expected to hold two items.
        customer.accounts.add(new WalletBackend.Account("JO11BANK0181", "0790000181", "JOD", 300.0));
        // Profile details are a JSON object looked up by subId; the fields added here are what the
        // profile screen reads back into its views.
        Profile.of(StartApp.backend()).details(customer.subId).addProperty("Email", "owner@example.com");
        // FaceImage holds base64 PNG data; the avatar check below expects a bitmap of width 1
        // decoded from it, which tells it apart from the placeholder.
        Profile.of(StartApp.backend()).details(customer.subId).addProperty("FaceImage", PICTURE);

        Activity activity = HomeTest.signIn("0790000181", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        activity.findViewById(R.id.mDashboardAvatar).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);
        View profile = NotificationsTest.screenView(activity, MyProfileFragment.class);

        // The name is polled as the sign that the profile request has returned; the other fields
        // are then compared directly.
        StartApp.await("the profile", () -> !NotificationsTest.text(profile, R.id.mProfileNameAppCompatTextView).isEmpty());
        assertEquals("Profile Owner", NotificationsTest.text(profile, R.id.mProfileNameAppCompatTextView));
        assertEquals("0790000181", NotificationsTest.text(profile, R.id.mProfileMobileAppCompatTextView));
        assertEquals("owner@example.com", NotificationsTest.text(profile, R.id.mEmailAppCompatEditText));
        // the stored one-pixel picture, not the placeholder
        assertEquals(1, ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.mMyProfileAvatar)).getDrawable()).getBitmap().getWidth());
        RecyclerView accounts = profile.findViewById(R.id.rvAccounts);
        // The adapter is set only after the accounts load, so it is awaited before its items are
        // counted.
        StartApp.await("the accounts", () -> accounts.getAdapter() != null);
        assertEquals(2, accounts.getAdapter().getItemCount());
        // the accounts' tab shows them in place of the personal information, without the add button at two accounts
        assertFalse(accounts.isShown());
        ((com.google.android.material.tabs.TabLayout) profile.findViewById(R.id.mProfileTabLayout)).getTabAt(1).select();
        assertTrue(accounts.isShown());
        assertFalse(profile.findViewById(R.id.mEmailAppCompatEditText).isShown());
        assertFalse(profile.findViewById(R.id.fabAddAccount).isShown());
    }

    @Test
    public void merchantSeesItsProfileFromTheMenu() {
        // No merchant is added here; the test signs in the merchant seeded under
        // StartApp.MERCHANT_USERNAME, whose name and mobile are asserted below.
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, StartApp.MERCHANT_USERNAME, StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);

        // The clicked view carries the same id as the destination that is awaited next.
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.awaitDestination(activity, R.id.menuFragment);
        NotificationsTest.screenView(activity, MenuFragment.class).findViewById(R.id.mProfileConstraintLayout).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileMerchantFragment);
        View profile = NotificationsTest.screenView(activity, MyProfileMerchantFragment.class);

        StartApp.await("the profile", () -> !NotificationsTest.text(profile, R.id.mProfileNameAppCompatTextView).isEmpty());
        assertEquals("Demo Merchant", ((TextView) profile.findViewById(R.id.mProfileNameAppCompatTextView)).getText().toString());
        assertEquals("0790000002", NotificationsTest.text(profile, R.id.mProfileMobileAppCompatTextView));
    }

    /** Signs the customer in and opens the profile from the dashboard's avatar. */
    static Activity openProfile(String mobile) {
        Activity activity = HomeTest.signIn(mobile, StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        activity.findViewById(R.id.mDashboardAvatar).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);
        return activity;
    }

    /** The row of the profile's account at position once its aliases are read. */
    static View accountRow(Activity activity, int position) {
        // Selecting the second tab makes the account list visible; screenView also waits for the
        // profile fragment's view before anything in it is looked up.
        com.google.android.material.tabs.TabLayout tabs = NotificationsTest.screenView(activity, MyProfileFragment.class).findViewById(R.id.mProfileTabLayout);
        tabs.getTabAt(1).select();
        RecyclerView accounts = NotificationsTest.screenView(activity, MyProfileFragment.class).findViewById(R.id.rvAccounts);
        // The row must exist: the adapter is set, there are more children than position (for
        // example, at least two for position 1), and the screen is still attached.
        StartApp.await("the account rows", () -> accounts.getAdapter() != null && accounts.getChildCount() > position
                && !StartApp.currentScreen(activity).isDetached());
        // Half a second of idle time lets the account aliases load before the row is read.
        StartApp.idle(java.time.Duration.ofMillis(500));
        StartApp.settledDestination(activity); // as a user waits for the loading to end
        // Looks the row up by adapter position; if that row is not laid out, the holder is null
        // and this throws.
        return accounts.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From an account's alias option: types the alias and saves it, reaching the code screen. */
    static void saveAlias(Activity activity, int position, String alias) {
        // Tapping the row's alias option opens the alias screen, whose field and save button are
        // used next.
        accountRow(activity, position).findViewById(R.id.llcSetupAlias).performClick();
        View screen = NotificationsTest.screenView(activity, AliasProfileFragment.class);
        ((TextView) screen.findViewById(R.id.mNickNameAppCompatEditText)).setText(alias);
        // Idling the main looper runs the field's text watchers, so the save button's enabled
        // state reflects the typed alias before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View save = screen.findViewById(R.id.mSaveNickNameAppCompatButton);
        StartApp.await("the save button", save::isEnabled);
        save.performClick();
        // Ends on the code screen; the caller continues with enterCode and SetupAliasOTPFragment.
        StartApp.awaitDestination(activity, R.id.setupAliasOtpFragment);
    }

    /**
     * Works for any code screen with the same verify field and button; the tests use
     * SetupAliasOTPFragment and AccountOTPFragment. It does not wait for where the tap leads,
     * leaving that to the caller.
     */
    static void enterCode(Activity activity, Class<?> screenClass, String code) {
        View screen = NotificationsTest.screenView(activity, screenClass);
        ((TextView) screen.findViewById(R.id.mVerifyingNumberEditText)).setText(code);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View verify = screen.findViewById(R.id.mVerifyAppCompatButton);
        StartApp.await("the verify button", verify::isEnabled);
        verify.performClick();
    }

    @Test
    public void customerSetsUpAnAliasWithItsCodeAndDeletesIt() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000182", "Alias Owner", StartApp.PASSWORD, "1234", 40.0);
        Activity activity = openProfile("0790000182");
        saveAlias(activity, 0, "ownershop");
        // Credentials.codeSentTo reads the code the backend issued to this mobile, so the right
        // code is typed.
        enterCode(activity, SetupAliasOTPFragment.class, Credentials.codeSentTo("0790000182"));
        StartApp.awaitDestination(activity, R.id.successDialog);
        JsonArray aliases = Profile.of(StartApp.backend()).aliasesOf("0790000182");
        assertEquals(1, aliases.size());
        // The stored alias is expected in upper case although it was typed in lower case:
        // "ownershop" is read back as "OWNERSHOP".
        assertEquals("OWNERSHOP", aliases.get(0).getAsJsonObject().get("AliasValue").getAsString());

        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);
        // accountRow runs again on every poll, so the row is fetched afresh after the profile
        // reloads, until its name shows the alias.
        StartApp.await("the alias on its account", () -> "OWNERSHOP".equals(((TextView) accountRow(activity, 0).findViewById(R.id.tvAccountName)).getText().toString()));
        // Opening the alias option again, now that an alias exists, gives the screen whose delete
        // button is used next.
        accountRow(activity, 0).findViewById(R.id.llcSetupAlias).performClick();
        NotificationsTest.screenView(activity, AliasProfileFragment.class).findViewById(R.id.mDeleteNickNameAppCompatButton).performClick();
        // A settled destination alone is not enough: the dialog fragment must also be attached
        // before its button can be found.
        StartApp.await("the delete dialog", () -> StartApp.settledDestination(activity).getId() == R.id.deleteDialog
                && StartApp.currentScreen(activity).getParentFragmentManager().getFragments().stream()
                        .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment));
        BeneficiariesTest.dialogButton(activity, R.id.mDeleteButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertEquals(0, Profile.of(StartApp.backend()).aliasesOf("0790000182").size());
    }

    @Test
    public void aWrongCodeSavesNoAliasAndAnAliasOfOneLetterCannotBeSaved() {
        StartApp.backend().addCustomer("0790000183", "Alias Guesser", StartApp.PASSWORD, "1234", 40.0);
        Activity activity = openProfile("0790000183");
        accountRow(activity, 0).findViewById(R.id.llcSetupAlias).performClick();
        View screen = NotificationsTest.screenView(activity, AliasProfileFragment.class);
        ((TextView) screen.findViewById(R.id.mNickNameAppCompatEditText)).setText("a");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.mSaveNickNameAppCompatButton).isEnabled());
        // Back returns to the profile, so a valid alias can then go through saveAlias from the
        // same row.
        activity.onBackPressed();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);

        saveAlias(activity, 0, "guesser");
        String code = Credentials.codeSentTo("0790000183");
        // Types a code that differs from the issued one: "1111" when the issued code is "0000",
        // and "0000" otherwise.
        enterCode(activity, SetupAliasOTPFragment.class, code.equals("0000") ? "1111" : "0000");
        StartApp.awaitDestination(activity, R.id.errorDialog);
        // After the error dialog, no alias is stored for the mobile.
        assertEquals(0, Profile.of(StartApp.backend()).aliasesOf("0790000183").size());
    }

    @Test
    public void theNicknameAlertOfTheCustomersQrCodeLeadsToSettingUpAnAlias() {
        // Starts from the seeded customer at StartApp.CUSTOMER_MOBILE, using TransfersTest's
        // opener for the transfer-to-person screen.
        Activity activity = TransfersTest.openTransferToPerson(StartApp.CUSTOMER_MOBILE);
        activity.findViewById(R.id.mGenerateQRCodeAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.transferToPersonGenerateQRCodeFragment);
        View form = NotificationsTest.screenView(activity, com.a2a.madfooatcom.transfers.toperson.ui.TransferToPersonGenerateQRCodeFragment.class);
        // The expiry look-up loads behind the loading dialog: as a user, wait for it to end.
        StartApp.await("the expiry look-up", () -> ((android.widget.Spinner) form.findViewById(R.id.mExpiryAfterSpinner)).getAdapter() != null);
        StartApp.settledDestination(activity);
        ((android.widget.RadioButton) form.findViewById(R.id.mNicknameRadioButton)).setChecked(true);
        ((TextView) form.findViewById(R.id.mAmountFragmentTextInputEditText)).setText("5");
        View generate = form.findViewById(R.id.mGenerateQRButton);
        StartApp.await("the generate button", generate::isEnabled);
        // With the nickname option chosen and an amount of 5, generating leads to the alert asking
        // the customer to set up an alias.
        generate.performClick();
        StartApp.await("the nickname alert", () -> StartApp.settledDestination(activity).getId() == R.id.alertSetupNicknameBottomSheetFragment
                && StartApp.currentScreen(activity).getParentFragmentManager().getFragments().stream()
                        .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment));
        // Allowing from the alert opens the alias screen directly.
        BeneficiariesTest.dialogButton(activity, R.id.mOkAllowButtonAppCompatButton).performClick();
        View screen = NotificationsTest.screenView(activity, AliasProfileFragment.class);
        // The alias field is empty and delete is not visible, since this customer has no alias
        // yet.
        assertEquals("", NotificationsTest.text(screen, R.id.mNickNameAppCompatEditText));
        assertTrue(screen.findViewById(R.id.mDeleteNickNameAppCompatButton).getVisibility() != View.VISIBLE);
    }

    @Test
    public void customerLinksAnAccountByItsMobileNumberAndMakesItPrimaryWithItsCode() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000184", "Account Linker", StartApp.PASSWORD, "1234", 40.0);
        Activity activity = openProfile("0790000184");
        // Called only to wait until the account list has loaded and settled, so the add button's
        // tap is not lost.
        accountRow(activity, 0);
        NotificationsTest.screenView(activity, MyProfileFragment.class).findViewById(R.id.fabAddAccount).performClick();
        StartApp.awaitDestination(activity, R.id.addAccountFragment);
        View form = NotificationsTest.screenView(activity, AddAccountFragment.class);
        View add = form.findViewById(R.id.mAddAccountButton);
        ((TextView) form.findViewById(R.id.mMobileNumberTextInputEditText)).setText("079123");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("a number too short cannot be added", add.isEnabled());
        ((TextView) form.findViewById(R.id.mMobileNumberTextInputEditText)).setText("0791234567");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        // The linked account is the customer's only entry, with the typed mobile kept as its
        // alias.
        assertEquals(1, customer.accounts.size());
        assertEquals("0791234567", customer.accounts.get(0).alias);

        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        // Dismissing the success dialog returns to the add form rather than the profile, hence the
        // back press.
        StartApp.awaitDestination(activity, R.id.addAccountFragment);
        activity.onBackPressed();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);
        // The newly linked account is taken at position 1.
        accountRow(activity, 1).findViewById(R.id.llcPrimary).performClick();
        StartApp.awaitDestination(activity, R.id.setPrimaryAccountFragment);
        NotificationsTest.screenView(activity, SetPrimaryAccountFragment.class).findViewById(R.id.mConfirmButton).performClick();
        StartApp.awaitDestination(activity, R.id.accountOTPFragment);
        // The code is read for the customer's own mobile, not for the linked number.
        enterCode(activity, AccountOTPFragment.class, Credentials.codeSentTo("0790000184"));
        StartApp.awaitDestination(activity, R.id.successAccountPrimaryDialogFragment);
        // After confirmation, PrimaryNumber in the profile details holds the linked number.
        assertEquals("0791234567", Profile.of(StartApp.backend()).details(customer.subId).get("PrimaryNumber").getAsString());
        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);
    }

    /** From the shown profile, once it has loaded, opens the primary information; returns that screen's view. */
    static View openPrimaryInformation(Activity activity) {
        return openFromProfile(activity, R.id.mPrimaryInformationButton, R.id.profilePrimaryInformationFragment, ProfilePrimaryInformationFragment.class);
    }

    /** From the shown profile, once it has loaded, taps the button and returns the view of the screen it opens. */
    static View openFromProfile(Activity activity, int button, int destination, Class<?> screen) {
        // The name is awaited and the destination settled, so the button tap is not lost to the
        // profile's loading.
        View profile = NotificationsTest.screenView(activity, MyProfileFragment.class);
        StartApp.await("the profile", () -> !NotificationsTest.text(profile, R.id.mProfileNameAppCompatTextView).isEmpty());
        StartApp.settledDestination(activity);
        profile.findViewById(button).performClick();
        StartApp.awaitDestination(activity, destination);
        return NotificationsTest.screenView(activity, screen);
    }

    @Test
    public void customerEditsPrimaryInformationAndTheStandInKeepsIt() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000185", "Primary Editor", StartApp.PASSWORD, "1234", 40.0);
        com.google.gson.JsonObject details = Profile.of(StartApp.backend()).details(customer.subId);
        // The date of birth and occupation are seeded so the form opens prefilled; occupation "1"
        // is expected at spinner position 0.
        details.addProperty("DateOfBirth", "01/05/1990");
        details.addProperty("Occupation", "1");
        details.addProperty("IsBeneficiaryAccount", true);
        Activity activity = openProfile("0790000185");
        View screen = openPrimaryInformation(activity);
        android.widget.Spinner occupation = screen.findViewById(R.id.mOccupationAppCompatSpinner);
        // The spinner gets its adapter only once the look-ups have loaded.
        StartApp.await("the look-ups", () -> occupation.getAdapter() != null);
        StartApp.settledDestination(activity);
        assertEquals("01/05/1990", NotificationsTest.text(screen, R.id.mDateOfBirthTextInputEditText));
        assertEquals("the profile's occupation is chosen", 0, occupation.getSelectedItemPosition());

        // Position 1 is sent as occupation "2", in line with position 0 showing "1".
        occupation.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.mNextAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertEquals("2", details.get("Occupation").getAsString());
        // The date is sent back unchanged together with the new occupation.
        assertEquals("01/05/1990", details.get("DateOfBirth").getAsString());
        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        // After success the app returns to the dashboard, not to the profile.
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
    }

    /** Opens the secondary information from the profile once its look-ups have loaded. */
    static View openSecondaryInformation(Activity activity) {
        View screen = openFromProfile(activity, R.id.mSecondaryInformationButton, R.id.profileSecondaryInfoFragment, ProfileSecondaryInfoFragment.class);
        // The city spinner's adapter is the sign that the secondary look-ups have loaded.
        StartApp.await("the look-ups", () -> ((android.widget.Spinner) screen.findViewById(R.id.mCityAppCompatSpinner)).getAdapter() != null);
        StartApp.settledDestination(activity);
        return screen;
    }

    @Test
    public void customerChangesTheAddressAndItReadsBackOnTheNextOpen() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000186", "Address Mover", StartApp.PASSWORD, "1234", 40.0);
        com.google.gson.JsonObject details = Profile.of(StartApp.backend()).details(customer.subId);
        // The alternative mobile is seeded because the form requires it; clearing it below must
        // disable save.
        details.addProperty("AlternativeMobileNumber", "0781234567");
        details.addProperty("Street", "Old Street");
        Activity activity = openProfile("0790000186");
        View screen = openSecondaryInformation(activity);
        assertEquals("Old Street", NotificationsTest.text(screen, R.id.mStreetTextInputEditText));
        View save = screen.findViewById(R.id.mNextAppCompatButton);
        ((TextView) screen.findViewById(R.id.mAlternativeMobileNumberTextInputEditText)).setText("");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("the alternative number is required", save.isEnabled());
        ((TextView) screen.findViewById(R.id.mAlternativeMobileNumberTextInputEditText)).setText("0781112222");
        ((TextView) screen.findViewById(R.id.mStreetTextInputEditText)).setText("Rainbow Street");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        save.performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertEquals("Rainbow Street", details.get("Street").getAsString());
        assertEquals("the whole profile is sent", "0781112222", details.get("AlternativeMobileNumber").getAsString());

        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        StartApp.await("the dashboard", () -> activity.findViewById(R.id.mDashboardAvatar) != null);
        StartApp.idle(java.time.Duration.ofSeconds(1)); // the dashboard's requests; a tap during their loading is lost
        StartApp.settledDestination(activity);
        // Reopening from the avatar reads the profile again, so the street shown comes from the
        // backend's stored details.
        activity.findViewById(R.id.mDashboardAvatar).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);
        View again = openSecondaryInformation(activity);
        assertEquals("Rainbow Street", NotificationsTest.text(again, R.id.mStreetTextInputEditText));
    }

    @Test
    public void customerChangesThePictureFromTheProfileAndTheStandInKeepsTheUploadedImage() throws Exception {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000187", "Picture Changer", StartApp.PASSWORD, "1234", 40.0);
        Activity activity = openProfile("0790000187");
        StartApp.settledDestination(activity);
        NotificationsTest.screenView(activity, MyProfileFragment.class).findViewById(R.id.mMyProfileAvatar).performClick();
        StartApp.awaitDestination(activity, R.id.userProfileFragment);
        View screen = NotificationsTest.screenView(activity, com.a2a.madfooatcom.settings.myprofile.ui.UserProfileFragment.class);
        StartApp.settledDestination(activity);
        // the user allows the storage permission, then picks a picture in the system's picker
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage permissions are granted before the tap, so the picker opens straight away,
        // unlike in the next test.
        screen.findViewById(R.id.mChangePictureAppCompatButton).performClick();
        // The picker launch is captured as the next activity started for a result; its answer is
        // then fed back with receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // PICTURE's bytes are written to a temp file whose file URI is returned as the picked
        // content.
        java.io.File file = java.io.File.createTempFile("picture", ".png");
        java.nio.file.Files.write(file.toPath(), java.util.Base64.getDecoder().decode(PICTURE));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        StartApp.awaitDestination(activity, R.id.successDialog);
        // The upload is stored under DocImage; decoding its base64 with flags 0 (Base64.DEFAULT)
        // must give a bitmap of width 1.
        String sent = Profile.of(StartApp.backend()).details(customer.subId).get("DocImage").getAsString();
        assertEquals(1, android.graphics.BitmapFactory.decodeByteArray(android.util.Base64.decode(sent, 0), 0, android.util.Base64.decode(sent, 0).length).getWidth());
        // The screen's avatar now shows the uploaded picture rather than the placeholder.
        assertEquals(1, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.mMyProfileAvatar)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void withoutTheStoragePermissionTheDocumentButtonAsksForItAndPicksOnceItIsAllowed() {
        StartApp.backend().addCustomer("0790000188", "Document Owner", StartApp.PASSWORD, "1234", 40.0);
        Activity activity = openProfile("0790000188");
        StartApp.settledDestination(activity);
        NotificationsTest.screenView(activity, MyProfileFragment.class).findViewById(R.id.mMyProfileAvatar).performClick();
        View screen = NotificationsTest.screenView(activity, com.a2a.madfooatcom.settings.myprofile.ui.UserProfileFragment.class);
        StartApp.settledDestination(activity);
        // No permission has been granted here, so the tap must ask for it first.
        screen.findViewById(R.id.mUploadDocumentAppCompatButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the system asks for the permission before any picker opens
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records the permission request as an activity started for a result with this
        // action, so it is read like the picker intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.getAction());
        String[] permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(java.util.Arrays.asList(permissions).contains(android.Manifest.permission.READ_EXTERNAL_STORAGE));

        shadowOf(activity.getApplication()).grantPermissions(permissions);
        // A fresh int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        activity.onRequestPermissionsResult(asked.requestCode, permissions, new int[permissions.length]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only after the permission result does the document picker open.
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
