/*
 * Walks the mobile-operator payment flow through its screens. inquire opens the menu entry, types
 * a subscriber number and inquires; pay fills the amount on the pay screen and returns the
 * confirmation screen. Each test registers a customer and a line in MobileServices.lines, keyed by
 * the full number, then signs in. Confirmation, PIN entry and dialog reads go through the CashTest
 * helpers. Checks cover both the figures the app shows and the backend balances afterwards: the
 * customer's wallet and the line.
 */
package com.a2a.madfooatcom;

import static com.a2a.madfooatcom.CashTest.dialogMessage;
import static com.a2a.madfooatcom.CashTest.enterPin;
import static com.a2a.madfooatcom.CashTest.screen;
import static com.a2a.madfooatcom.CashTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import backend.MobileServices;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mobile-operator services: a phone number's bill or top-up, from the menu to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MobileServicesTest extends AppTest {

    /** From the menu's Mobile services: types the number and inquires. */
    static void inquire(Activity activity, String number) {
        CashTest.openMenuEntry(activity, R.string.mobile_services);
        // screen is given the inquire destination's id, and its view receives the number below.
        View inquire = screen(activity, R.id.mirefenServicesInquireFragment);
        StartApp.settledDestination(activity);
        ((TextView) inquire.findViewById(R.id.mEnterYourSubscriptionNumberTextInputEditText)).setText(number);
        View button = inquire.findViewById(R.id.mInquireAppCompatButton);
        // The button must already be enabled with the typed number, so a number the screen rejects
        // fails here rather than at the click.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    /** On the pay screen: enters the amount, pays and returns the confirmation screen. */
    static View pay(Activity activity, String amount) {
        View pay = screen(activity, R.id.mirefenServicesPayFragment);
        // The service type is filled from the inquiry's reply. A non-empty value means the pay
        // screen has its data before the amount goes in.
        StartApp.await("the service type", () -> !text(pay, R.id.mServiceTypeValueAppCompatTextView).isEmpty());
        StartApp.settledDestination(activity);
        ((TextView) pay.findViewById(R.id.mAmountToPayTextInputEditText)).setText(amount);
        pay.findViewById(R.id.mPayAppCompatButton).performClick();
        // Returns the confirmation screen's view for the test to read and confirm.
        return screen(activity, R.id.confirmationMirefenServicesFragment);
    }

    @Test
    public void customerPaysAPostpaidLineWithTheQuotedFee() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000171", "Line Payer", StartApp.PASSWORD, "1234", 50.0);
        // The line is keyed with the 962 prefix. The test types the number without that prefix,
        // and the confirmation shows the full key.
        MobileServices.lines.put("962781110001", new MobileServices.Line(true, 12.5));
        Activity activity = HomeTest.signIn("0790000171", StartApp.PASSWORD);

        inquire(activity, "781110001"); // typed numbers go without the leading 0
        View confirmation = pay(activity, "10");
        assertEquals("962781110001", text(confirmation, R.id.mBillingNumberValueTextAppCompatTextView));
        assertEquals("10.000", text(confirmation, R.id.mAmountValueTextAppCompatTextView));
        assertEquals("0.250", text(confirmation, R.id.mFeesValueTextAppCompatTextView));
        // The balance check uses the total as the app shows it, not a fixed figure.
        double total = Double.parseDouble(text(confirmation, R.id.mTotalAmountValueTextAppCompatTextView));
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        enterPin(activity, R.id.verificationMirefenServicesFragment, "1234");

        String message = dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView);
        // The reference is TRX followed by digits, so the pattern accepts any transaction number.
        assertTrue(message, message.matches("Paid JOD 10.000, fee JOD 0.250. Reference TRX\\d+"));
        // The whole total comes off the wallet. For example, a total of 10.250 leaves 50 - 10.25 =
        // 39.75.
        assertEquals(50.0 - total, customer.balance, 1e-9);
        // The bill drops by the amount only, not the fee: 12.5 - 10 = 2.5.
        assertEquals(2.5, MobileServices.lines.get("962781110001").balance, 1e-9);
    }

    @Test
    public void customerTopsUpAPrepaidLineWithAChosenDenomination() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000172", "Top Upper", StartApp.PASSWORD, "1234", 30.0);
        // A prepaid line with balance 0 and denominations 5, 10 and 20, which the amount spinner's
        // count of 3 below matches.
        MobileServices.lines.put("962781110002", new MobileServices.Line(false, 0, 5, 10, 20));
        Activity activity = HomeTest.signIn("0790000172", StartApp.PASSWORD);

        inquire(activity, "781110002");
        View stepOne = screen(activity, R.id.mirefenServicePrePaidStepOnefragment);
        android.widget.Spinner types = stepOne.findViewById(R.id.mServiceTypePrePaidSpinner);
        // Two service types are expected. Waiting for that count keeps the Next click from running
        // before the reply has filled the spinner.
        StartApp.await("the service types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        StartApp.settledDestination(activity);
        stepOne.findViewById(R.id.mNextPrePaidButton).performClick();
        View stepTwo = screen(activity, R.id.mirefenServicePrePaidStepTwoFragment);
        android.widget.Spinner amounts = stepTwo.findViewById(R.id.mAmountPrePaidSpinner);
        StartApp.await("the denominations", () -> amounts.getAdapter() != null && amounts.getAdapter().getCount() == 3);
        StartApp.settledDestination(activity);
        // Index 1 picks the middle denomination, 10, which the confirmation shows as 10.000.
        amounts.setSelection(1);
        // The idle lets the spinner's selection listener run before Next is clicked.
        StartApp.idle(java.time.Duration.ofMillis(100));
        stepTwo.findViewById(R.id.mNextPrePaid2Button).performClick();

        View confirmation = screen(activity, R.id.confirmationMirefenServicesFragment);
        assertEquals("10.000", text(confirmation, R.id.mAmountValueTextAppCompatTextView));
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        enterPin(activity, R.id.verificationMirefenServicesFragment, "1234");

        String message = dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView);
        assertTrue(message, message.startsWith("Paid JOD 10.000, fee JOD 0.250."));
        // The amount plus the 0.25 fee comes off the wallet: 30 - 10.25 = 19.75. The line gains
        // just the 10.
        assertEquals(30.0 - 10.25, customer.balance, 1e-9);
        assertEquals(10.0, MobileServices.lines.get("962781110002").balance, 1e-9);
    }

    @Test
    public void emptyAmountWrongPinAndAmountAboveTheBalanceAreRefused() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000173", "Short Funds", StartApp.PASSWORD, "1234", 5.0);
        MobileServices.lines.put("962781110003", new MobileServices.Line(true, 30));
        Activity activity = HomeTest.signIn("0790000173", StartApp.PASSWORD);

        inquire(activity, "781110003");
        View pay = screen(activity, R.id.mirefenServicesPayFragment);
        StartApp.await("the service type", () -> !text(pay, R.id.mServiceTypeValueAppCompatTextView).isEmpty());
        TextView amount = pay.findViewById(R.id.mAmountToPayTextInputEditText);
        // Any amount enables Pay, and emptying the field disables it again.
        amount.setText("3");
        assertTrue(pay.findViewById(R.id.mPayAppCompatButton).isEnabled());
        amount.setText("");
        assertFalse(pay.findViewById(R.id.mPayAppCompatButton).isEnabled());

        View confirmation = pay(activity, "20");
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        // 9999 is not this customer's PIN (1234), so the payment ends in Invalid PIN.
        enterPin(activity, R.id.verificationMirefenServicesFragment, "9999");
        assertEquals("Invalid PIN", dialogMessage(activity, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));

        // A fresh launch and sign-in restart the flow after the error dialog.
        Activity again = HomeTest.signIn("0790000173", StartApp.PASSWORD);
        inquire(again, "781110003");
        confirmation = pay(again, "20");
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        enterPin(again, R.id.verificationMirefenServicesFragment, "1234");
        // With the right PIN, 20 plus the fee exceeds the balance of 5, so the payment is refused.
        assertEquals("Insufficient balance", dialogMessage(again, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
        // Neither refusal moved money: the wallet stays at 5 and the line at 30.
        assertEquals(5.0, customer.balance, 1e-9);
        assertEquals(30.0, MobileServices.lines.get("962781110003").balance, 1e-9);
    }

    @Test
    public void anUnknownNumberIsReportedByTheInquiry() {
        StartApp.backend().addCustomer("0790000174", "Wrong Number", StartApp.PASSWORD, "1234", 5.0);
        Activity activity = HomeTest.signIn("0790000174", StartApp.PASSWORD);
        // No line is registered under this number, so the inquiry itself ends in the error dialog.
        inquire(activity, "781119999");
        assertEquals("Subscription number not found", dialogMessage(activity, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
    }
}
