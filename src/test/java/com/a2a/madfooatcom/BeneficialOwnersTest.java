/*
 * Drives the beneficial-owner flow through the app's screens against the test wallet backend. Each
 * test adds a customer to the backend, signs in through the profile screens, fills the owner's
 * steps, and then reads the backend's stored profile details to see what was kept. The helpers
 * build on each other: openStepFour runs openStepOne and then answers steps two and three. Every
 * step waits for its spinner data and a settled destination before any field is touched. Each test
 * signs in with a distinct mobile number.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepFourFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepOneFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepThreeFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepTowFragment;

import com.google.gson.JsonObject;

import backend.Profile;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SessionHolder;

/** Beneficial owners: the owner's information steps, opened from the primary information. */
@RunWith(RobolectricTestRunner.class)
public class BeneficialOwnersTest extends AppTest {

    /** Signs in, opens the primary information and answers "No" to being the real beneficiary. */
    static Activity openStepOne(String mobile) {
        WalletBackend.Customer customer = StartApp.backend().addCustomer(mobile, "Owner Steps", StartApp.PASSWORD, "1234", 40.0);
        // The details are seeded with IsBeneficiaryAccount true. The save test later expects the
        // backend to hold false once the owner's steps are sent.
        Profile.of(StartApp.backend()).details(customer.subId).addProperty("IsBeneficiaryAccount", true);
        Activity activity = ProfileTest.openProfile(mobile);
        View screen = ProfileTest.openPrimaryInformation(activity);
        Spinner real = screen.findViewById(R.id.mRealBenefAppCompatSpinner);
        // The spinner is touched only once its adapter is set and navigation has settled. Position
        // 1 is the No answer, which leads to the owner's step one.
        StartApp.await("the yes/no answers", () -> real.getAdapter() != null);
        StartApp.settledDestination(activity);
        real.setSelection(1);
        // Idling the main looper runs the selection's queued callbacks, which is what starts the
        // navigation awaited next.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StartApp.awaitDestination(activity, R.id.profileBeneficiaryInformationStepOneFragment);
        return activity;
    }

    /**
     * Sets the text directly, which runs the field's text watchers at once. The tests can
     * therefore check the Next button's enabled state right after typing.
     */
    static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Fills all four names and the owner's mobile. The mobile is a parameter so that tests can try
     * a short number or the customer's own number.
     */
    static void fillStepOne(View step, String mobile) {
        type(step, R.id.mFirstNameTextInputEditText, "Owner");
        type(step, R.id.mSecondNameTextInputEditText, "Second");
        type(step, R.id.mThirdNameTextInputEditText, "Third");
        type(step, R.id.mLastNameTextInputEditText, "Last");
        type(step, R.id.mMobileNumberTextInputEditText, mobile);
    }

    @Test
    public void aCustomerWhoIsNotTheRealBeneficiaryIsAskedForTheOwnerAndMayNotGiveItsOwnNumber() {
        Activity activity = openStepOne("0790000191");
        View step = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepOneFragment.class);
        View next = step.findViewById(R.id.mNextAppCompatButton);
        // Only the first name is given, so Next stays disabled even though the mobile has full
        // length.
        type(step, R.id.mFirstNameTextInputEditText, "Owner");
        type(step, R.id.mMobileNumberTextInputEditText, "0790000191");
        assertFalse("the names are required", next.isEnabled());
        // All names are filled, so the nine-digit mobile alone is what keeps Next disabled.
        fillStepOne(step, "079000019");
        assertFalse("a nine-digit number is too short", next.isEnabled());
        // Ten digits equal to the signed-in customer's own number pass the form's checks. The
        // clash is caught only after Next is pressed.
        fillStepOne(step, "0790000191");
        assertTrue(next.isEnabled());

        next.performClick();
        // The refusal appears in the alert dialog, whose text is read through BeneficiariesTest's
        // dialog lookup.
        StartApp.awaitDestination(activity, R.id.alertDialog);
        assertEquals(step.getContext().getString(R.string.the_phone_number_used_for_basic_registration_information_cannot_be_used),
                ((TextView) BeneficiariesTest.dialogButton(activity, R.id.mAlertTextAppCompatTextView)).getText().toString());
    }

    /** Opens a date field's picker and sets the given date. */
    static void pickDate(View screen, int id, int year) {
        // The click opens the picker, which is fetched as the latest dialog. The test sets January
        // (month 0) 15 of the given year and confirms it, then idles so the field receives the
        // date.
        screen.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnersIdentityNeedsANumberThatFitsItsTypeTheDatesAndAGenderThenItsAddressFollows() {
        Activity activity = openStepOne("0790000192");
        View one = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepOneFragment.class);
        // Any number other than the customer's own lets step one move on.
        fillStepOne(one, "0790000193");
        one.findViewById(R.id.mNextAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.profileBeneficiaryInformationStepTowFragment);
        View step = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepTowFragment.class);
        Spinner idType = step.findViewById(R.id.mIDTypeAppCompatSpinner);
        StartApp.await("the ID types", () -> idType.getAdapter() != null);
        StartApp.settledDestination(activity);
        View next = step.findViewById(R.id.mNextAppCompatButton);
        ((Spinner) step.findViewById(R.id.mGenderAppCompatSpinner)).setSelection(1);
        // Gender is chosen first, so that later only the ID number decides whether Next is
        // enabled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // National ID is the type selected by default, and the number rules checked below belong
        // to that type.
        assertEquals("National ID", idType.getSelectedItem().toString());
        type(step, R.id.mIDNumberTextInputEditText, "1123456789");
        type(step, R.id.mCardNumberTextInputEditText, "AB123");
        pickDate(step, R.id.mDateOfBirthTextInputEditText, 1990);
        pickDate(step, R.id.mExpiryDateATextInputEditText, 2040);
        // Every other field is valid here, so the leading 1 of the ID number is what keeps Next
        // disabled; changing it to 2 enables Next.
        assertFalse("a national ID starts with 2 or 9", next.isEnabled());
        type(step, R.id.mIDNumberTextInputEditText, "2123456789");
        assertTrue(next.isEnabled());
        ((Spinner) step.findViewById(R.id.mGenderAppCompatSpinner)).setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Going back to gender position 0 disables Next again, so the form treats position 0 as no
        // gender chosen.
        assertFalse("the gender is required", next.isEnabled());

        ((Spinner) step.findViewById(R.id.mGenderAppCompatSpinner)).setSelection(2);
        // Position 2 is another valid gender, which enables Next again for the move to step three.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        next.performClick();
        StartApp.awaitDestination(activity, R.id.profileBeneficiaryInformationStepThreeFragment);
        View three = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepThreeFragment.class);
        Spinner city = three.findViewById(R.id.mCityAppCompatSpinner);
        StartApp.await("the cities", () -> city.getAdapter() != null);
        StartApp.settledDestination(activity);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 1 of the city list must read Irbid, and the governorate spinner must be gone on
        // this step.
        assertEquals("Irbid", ((Spinner) three.findViewById(R.id.mCityAppCompatSpinner)).getItemAtPosition(1).toString());
        assertEquals(View.GONE, three.findViewById(R.id.mGovernorateAppCompatSpinner).getVisibility());
        // No input is given on step three, so residence, occupation and city must already hold
        // answers for Next to be enabled.
        assertTrue("residence, occupation and city are chosen", three.findViewById(R.id.mNextAppCompatButton).isEnabled());
    }

    /** Answers the owner's steps one to three and opens step four. */
    static Activity openStepFour(String mobile) {
        // Reuses openStepOne, then answers steps two and three with the values the identity test
        // found valid. It waits for each step's list before touching it.
        Activity activity = openStepOne(mobile);
        View one = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepOneFragment.class);
        // The owner's mobile must differ from the signed-in customer's; the callers of
        // openStepFour sign in with other numbers.
        fillStepOne(one, "0790000299");
        one.findViewById(R.id.mNextAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.profileBeneficiaryInformationStepTowFragment);
        View two = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepTowFragment.class);
        StartApp.await("the ID types", () -> ((Spinner) two.findViewById(R.id.mIDTypeAppCompatSpinner)).getAdapter() != null);
        StartApp.settledDestination(activity);
        ((Spinner) two.findViewById(R.id.mGenderAppCompatSpinner)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(two, R.id.mIDNumberTextInputEditText, "2123456789");
        type(two, R.id.mCardNumberTextInputEditText, "AB123");
        pickDate(two, R.id.mDateOfBirthTextInputEditText, 1990);
        pickDate(two, R.id.mExpiryDateATextInputEditText, 2040);
        two.findViewById(R.id.mNextAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.profileBeneficiaryInformationStepThreeFragment);
        View three = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepThreeFragment.class);
        StartApp.await("the cities", () -> ((Spinner) three.findViewById(R.id.mCityAppCompatSpinner)).getAdapter() != null);
        StartApp.settledDestination(activity);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Step three is submitted untouched, relying on the answers it already holds.
        three.findViewById(R.id.mNextAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.profileBeneficiaryInformationStepFourFragment);
        View four = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepFourFragment.class);
        // The incomes are awaited so that the caller can set step four's fields at once.
        StartApp.await("the incomes", () -> ((Spinner) four.findViewById(R.id.mIncomeAppCompatSpinner)).getAdapter() != null);
        StartApp.settledDestination(activity);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theOwnersLastStepSendsTheUpdateAndTheBackendKeepsTheOwner() {
        Activity activity = openStepFour("0790000194");
        View four = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepFourFragment.class);
        View save = four.findViewById(R.id.mNextAppCompatButton);
        type(four, R.id.mWorkPlaceTextInputEditText, "Owner Trading");
        // A work place alone is not enough; the bank account spinner still needs an answer.
        assertFalse("the bank account is answered", save.isEnabled());
        ((Spinner) four.findViewById(R.id.mBankAccountAppCompatSpinner)).setSelection(2);
        // Position 2 counts as an answer, and the backend later holds BeneficiaryBankAccount true
        // for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());
        type(four, R.id.mEmailTextInputEditText, "owner@example.com");
        save.performClick();

        assertEquals("Success", CashTest.dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView));
        // The subID comes from the session store that the login filled, so these are the signed-in
        // customer's stored details.
        JsonObject held = Profile.of(StartApp.backend()).details(String.valueOf(SessionHolder.profileStore.custProfile.getSubID()));
        // The update changes IsBeneficiaryAccount from the seeded true to false and stores each
        // owner field under its own Beneficiary key.
        assertFalse(held.get("IsBeneficiaryAccount").getAsBoolean());
        assertEquals("Owner", held.get("BeneficiaryFirstName").getAsString());
        assertEquals("2123456789", held.get("BeneficiaryIdnumber").getAsString());
        assertEquals("Owner Trading", held.get("BeneficiaryWorkPlace").getAsString());
        assertTrue(held.get("BeneficiaryBankAccount").getAsBoolean());
        assertEquals("owner@example.com", held.get("BeneficiaryEmail").getAsString());
        // The success button ends the flow on the dashboard.
        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
    }

    @Test
    public void anOwnersEmailThatIsNotAnAddressIsRefusedAndNothingIsSent() {
        Activity activity = openStepFour("0790000195");
        View four = NotificationsTest.screenView(activity, ProfileBeneficiaryInformationStepFourFragment.class);
        type(four, R.id.mWorkPlaceTextInputEditText, "Owner Trading");
        ((Spinner) four.findViewById(R.id.mBankAccountAppCompatSpinner)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The email has no at sign and every other field is valid, so only the email can cause the
        // refusal.
        type(four, R.id.mEmailTextInputEditText, "owner.example.com");
        four.findViewById(R.id.mNextAppCompatButton).performClick();

        StartApp.awaitDestination(activity, R.id.alertDialog);
        assertEquals(four.getContext().getString(R.string.invalid_email),
                ((TextView) BeneficiariesTest.dialogButton(activity, R.id.mAlertTextAppCompatTextView)).getText().toString());
        JsonObject held = Profile.of(StartApp.backend()).details(String.valueOf(SessionHolder.profileStore.custProfile.getSubID()));
        // No BeneficiaryFirstName in the backend shows that the update was never sent.
        assertFalse(held.has("BeneficiaryFirstName"));
    }

    @Test
    public void anOwnerAlreadyGivenIsEditedFromThePrimaryInformationAndKeptByTheBackend() {
        // This customer is seeded as already having an owner, so the primary information is
        // expected to show the owner's edit button.
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000189", "Owner Edit", StartApp.PASSWORD, "1234", 40.0);
        JsonObject owner = Profile.of(StartApp.backend()).details(customer.subId);
        owner.addProperty("IsBeneficiaryAccount", false);
        owner.addProperty("BeneficiaryName", "Owner Person");
        owner.addProperty("BeneficiaryNationality", "275");
        owner.addProperty("BeneficiaryGender", "M");
        owner.addProperty("BeneficiaryBirthDate", "15/01/1990");
        // Income and social status are stored as codes; social status code 2 is shown as Married,
        // as checked below.
        owner.addProperty("BeneficiaryMonthlyIncome", "1");
        owner.addProperty("BeneficiarySocialStatus", "2");
        owner.addProperty("BeneficiaryBankAccount", false);
        Activity activity = ProfileTest.openProfile("0790000189");
        View edit = ProfileTest.openPrimaryInformation(activity).findViewById(R.id.editImage);
        StartApp.await("the owner's edit button", () -> edit.getVisibility() == View.VISIBLE);
        StartApp.settledDestination(activity);
        edit.performClick();
        StartApp.awaitDestination(activity, R.id.profileBeneficiaryFragment);
        View screen = NotificationsTest.screenView(activity, ProfileBeneficiaryFragment.class);
        assertEquals("Owner Person", NotificationsTest.text(screen, R.id.Name));
        Spinner income = screen.findViewById(R.id.mIncomeAppCompatSpinner);
        StartApp.await("the incomes", () -> income.getAdapter() != null);
        StartApp.settledDestination(activity);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Married", ((Spinner) screen.findViewById(R.id.mSocialStatusAppCompatSpinner)).getSelectedItem().toString());
        // Choosing income position 1 is expected to store code 2 in place of the seeded 1.
        income.setSelection(1);
        ((Spinner) screen.findViewById(R.id.mBankAccountAppCompatSpinner)).setSelection(1);
        // Bank account position 1 on this screen must turn the seeded false into true.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picker always sets January 15, which matches the seeded day and month, so the saved
        // birth date differs only in its year.
        pickDate(screen, R.id.mDateOfBirthTextInputEditText, 1985);

        screen.findViewById(R.id.mSaveProfileAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);
        JsonObject saved = Profile.of(StartApp.backend()).details(customer.subId);
        assertEquals("2", saved.get("BeneficiaryMonthlyIncome").getAsString());
        assertTrue(saved.get("BeneficiaryBankAccount").getAsBoolean());
        assertEquals("15/01/1985", saved.get("BeneficiaryBirthDate").getAsString());
        // Gender and social status are not touched, so their seeded values must come back
        // unchanged.
        assertEquals("the owner's gender, left alone, stays", "M", saved.get("BeneficiaryGender").getAsString());
        assertEquals("2", saved.get("BeneficiarySocialStatus").getAsString());
    }
}
