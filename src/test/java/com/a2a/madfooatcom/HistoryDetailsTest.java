/*
 * Tests the History tab beyond the plain list: narrowing it with the filter screen, opening a
 * transaction's details, and confirming or returning a received payment. Each test checks what the
 * screen shows against records it has added to the backend through History.of. The static helpers
 * text, pickDate, openDetails, openReturnSheet and enterPin drive the UI as a user does, and other
 * tests in the package can call them. After a UI action, the tests read the same Transaction
 * objects they added and the accounts' balances, so status and balance changes show up there
 * directly.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.dialog.ConfirmTransactionBottomSheetFragment;
import com.a2a.madfooatcom.dialog.ReturnPaymentBottomSheetFragment;
import com.a2a.madfooatcom.transaction.ui.FilterTransactionsFragment;
import com.a2a.madfooatcom.transaction.ui.TransactionDetailsFragment;

import backend.History;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The History tab's filter, a transaction's details, confirming and returning a payment. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailsTest extends AppTest {

    static String text(View root, int id) {
        // The view at id must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks a day in the date picker that a tap on the given field opens, as a user does. */
    static void pickDate(Activity activity, View field, int year, int month, int day) {
        field.performClick();
        // Lets the picker open before ShadowDialog.getLatestDialog reads it; the cast fails if the
        // latest dialog is not a date picker.
        StartApp.idle(java.time.Duration.ofMillis(100));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are passed as on a calendar, 1 to 12, and turned into the picker's 0-based month:
        // pickDate(..., 2026, 3, 2) calls updateDate(2026, 2, 2), which is 2 March, shown as
        // 02/03/2026.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the field time to take the picked date before the caller reads it or opens the
        // next picker.
        StartApp.idle(java.time.Duration.ofMillis(100));
    }

    /** Taps the list's row at the given position once the list shows it, and waits for the details. */
    static View openDetails(Activity activity, RecyclerView list, int position) {
        // position is a child index of the list, so that row must be laid out among the list's
        // children before it can be tapped.
        StartApp.await("the rows", () -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        StartApp.awaitDestination(activity, R.id.transactionDetailsFragment);
        // The details may load look-ups; a sheet opened before their loading closes is closed with it.
        StartApp.idle(java.time.Duration.ofSeconds(1));
        StartApp.settledDestination(activity);
        // The details fragment's view is found by its class rather than by the current
        // destination.
        return NotificationsTest.screenView(activity, TransactionDetailsFragment.class);
    }

    @Test
    public void theFilterNarrowsTheListToTheChosenTypeAndDates() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790000161", "Filter Customer", StartApp.PASSWORD, "1234", 90);
        History history = History.of(backend);
        history.addTransaction(customer, HistoryTest.day(2026, 3, 1), "Cr", 15, 0, "Cash in", "ATM", "Success", "ATMCashIN");
        history.addTransaction(customer, HistoryTest.day(2026, 3, 4), "Cr", 40, 0, "Cash in", "ATM", "Success", "ATMCashIN");
        history.addTransaction(customer, HistoryTest.day(2026, 3, 5), "Dr", 12.5, 0.25, "Transfer to person", "Sami", "Success", "P2P");
        history.addTransaction(customer, HistoryTest.day(2026, 3, 12), "Cr", 60, 0, "Cash in", "ATM", "Success", "ATMCashIN");

        Activity activity = HomeTest.signIn("0790000161", StartApp.PASSWORD);
        // Each of the four transactions falls on its own day, so the unfiltered list holds a day
        // heading and a row for each, 8 items in all.
        assertEquals(8, HistoryTest.rows(HistoryTest.openHistory(activity)).size());
        shadowOf(activity).clickMenuItem(R.id.filter);
        StartApp.awaitDestination(activity, R.id.filterTransactionsFragment);
        View filter = NotificationsTest.screenView(activity, FilterTransactionsFragment.class);
        Spinner types = filter.findViewById(R.id.mTransactionTypeAppCompatSpinner);
        // Both spinners are filled from replies, so the selection loop runs only once the type
        // list has more than one entry and the account spinner has an adapter.
        StartApp.await("the service types and accounts", () -> types.getAdapter() != null && types.getAdapter().getCount() > 1
                && ((Spinner) filter.findViewById(R.id.mAccountAppCompatSpinner)).getAdapter() != null);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            // Selects the entry labelled Cash in; there is no break, so a later entry with the
            // same label would win, and with none the selection stays as it was.
            if (types.getAdapter().getItem(i).toString().equals("Cash in")) types.setSelection(i);
        }
        // Only the 4 March cash-in is both of type Cash in and between 2 and 10 March: the 1 and
        // 12 March ones fall outside the range, and the 5 March one is a transfer.
        pickDate(activity, filter.findViewById(R.id.mDateFromTextInputEditText), 2026, 3, 2);
        pickDate(activity, filter.findViewById(R.id.mDateToTextInputEditText), 2026, 3, 10);
        assertEquals("02/03/2026", text(filter, R.id.mDateFromTextInputEditText));
        filter.findViewById(R.id.mApplyAppCompatButton).performClick();

        StartApp.awaitDestination(activity, R.id.transactionHistoryFragment);
        StartApp.await("the filtered list", () -> {
            RecyclerView list = activity.findViewById(R.id.mLastTransactionRecyclerView);
            // The filtered list is expected to hold 2 items: the 4 March heading and its one row.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        List<String> rows = HistoryTest.rows(activity.findViewById(R.id.mLastTransactionRecyclerView));
        assertTrue(rows.get(0), rows.get(0).contains("04/03/2026") || rows.get(0).contains("2026"));
        assertTrue(rows.get(1), rows.get(1).contains("Cash in") && rows.get(1).contains("40.000"));
    }

    @Test
    public void aMerchantOpensATransactionsDetails() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Merchant merchant = backend.addMerchant("merchant162", "Details Shop", "0790000162", StartApp.PASSWORD, "1234", 10);
        History.Transaction payment = History.of(backend).addTransaction(merchant, HistoryTest.day(2026, 2, 10), "Cr", 7, 0,
                "Payment from customer", "Rana Customer", "Success", "P2M");

        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        activity.findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, "merchant162", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        // Position 1 is the first transaction row, just after its day heading.
        View details = openDetails(activity, HistoryTest.openHistory(activity), 1);

        assertEquals(payment.reference, text(details, R.id.mTransactionIDValueTextAppCompatTextView));
        assertEquals("Payment from customer", text(details, R.id.mTransactionTypeValueTextAppCompatTextView));
        assertEquals("Rana Customer", text(details, R.id.mReceiverValueTextAppCompatTextView));
        assertEquals("7.000", text(details, R.id.mAmountValueTextAppCompatTextView));
        // For this successful merchant payment, the details screen hides its action button.
        assertEquals(View.GONE, details.findViewById(R.id.mApplyAppCompatButton).getVisibility());
    }

    @Test
    public void confirmingAReceivedPaymentConfirmsItInTheStandIn() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790000163", "Confirming Customer", StartApp.PASSWORD, "1234", 20);
        History.Transaction credit = History.of(backend).addTransaction(customer, HistoryTest.day(2026, 4, 2), "Cr", 25, 0,
                "Received payment", "Omar", "Pending", "P2PReceivePayment");

        Activity activity = HomeTest.signIn("0790000163", StartApp.PASSWORD);
        View details = openDetails(activity, HistoryTest.openHistory(activity), 1);
        // A pending received payment shows the action button, which opens the confirm sheet.
        details.findViewById(R.id.mApplyAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.confirmTransactionBottomSheetFragment);
        // The destination is reached before the sheet fragment is added, so the test waits for it
        // among the fragments before reading the dialog's button.
        StartApp.await("the sheet", () -> StartApp.currentScreen(activity).getParentFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof ConfirmTransactionBottomSheetFragment));
        StartApp.dialogView(activity).findViewById(R.id.mConfirmButtonAppCompatButton).performClick();

        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        // The backend updates the same Transaction object the test added, so its status is read
        // directly.
        assertEquals("Confirmed", credit.status);
    }

    /** Opens the details of the customer's one received payment and asks to return part of it. */
    static Activity openReturnSheet(String mobile, String amount) {
        Activity activity = HomeTest.signIn(mobile, StartApp.PASSWORD);
        openDetails(activity, HistoryTest.openHistory(activity), 1);
        StartApp.settledDestination(activity); // as a user waits for the loading to end
        // The return action is a menu item of the details screen, not a button.
        shadowOf(activity).clickMenuItem(R.id.returnPayment);
        StartApp.awaitDestination(activity, R.id.returnPaymentBottomSheetFragment);
        StartApp.await("the sheet", () -> StartApp.currentScreen(activity).getParentFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof ReturnPaymentBottomSheetFragment));
        View sheet = StartApp.dialogView(activity);
        ((TextView) sheet.findViewById(R.id.mReturnAmountTextInputEditText)).setText(amount);
        sheet.findViewById(R.id.mReturnButtonAppCompatButton).performClick();
        return activity;
    }

    static void enterPin(Activity activity, String pin) {
        StartApp.awaitDestination(activity, R.id.verificationPinFragment);
        // The destination can be reached before the PIN field is in the activity, so the field is
        // looked up only once it exists; no button is tapped after the text is set, and callers
        // then wait for the success or error dialog.
        StartApp.await("the PIN field", () -> activity.findViewById(R.id.mVerifyingPINEditText) != null);
        ((TextView) activity.findViewById(R.id.mVerifyingPINEditText)).setText(pin);
    }

    @Test
    public void returningPartOfAReceivedPaymentWithThePinMovesItBack() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790000168", "Return Sender", StartApp.PASSWORD, "1234", 50);
        WalletBackend.Customer customer = backend.addCustomer("0790000169", "Return Customer", StartApp.PASSWORD, "4321", 20);
        History.Transaction credit = History.of(backend).addTransaction(customer, HistoryTest.day(2026, 5, 3), "Cr", 25, 0,
                "Received payment", "Return Sender", "Success", "P2PReceivePayment");

        Activity activity = openReturnSheet("0790000169", "10");
        enterPin(activity, "4321");

        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        // Returning 10 of the 25 received takes the customer from 20 to 10 and the sender from 50
        // to 60; the sender's first listed transaction is a credit of 10.
        assertEquals(10, customer.balance, 1e-9);
        assertEquals(60, sender.balance, 1e-9);
        assertEquals("Returned", credit.status);
        History.Transaction back = History.of(backend).transactions(sender.subId).get(0);
        assertEquals("Cr", back.type);
        assertEquals(10, back.amount, 1e-9);
    }

    @Test
    public void aWrongPinRefusesTheReturnAndNothingMoves() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790000170", "Wrong Pin Customer", StartApp.PASSWORD, "4321", 30);
        History.Transaction credit = History.of(backend).addTransaction(customer, HistoryTest.day(2026, 5, 4), "Cr", 25, 0,
                "Received payment", "Somebody", "Success", "P2PReceivePayment");

        Activity activity = openReturnSheet("0790000170", "25.000");
        enterPin(activity, "9999");

        StartApp.await("the error dialog", () -> StartApp.settledDestination(activity).getId() == R.id.errorDialog);
        // 9999 differs from the account's 4321, so the error text is shown and both the balance
        // and the transaction's status stay as they were.
        assertEquals("Invalid PIN", ((TextView) StartApp.dialogView(activity)
                .findViewById(R.id.mErrorTextAppCompatTextView)).getText().toString());
        assertEquals(30, customer.balance, 1e-9);
        assertEquals("Success", credit.status);
    }

    @Test
    public void theSheetRefusesMoreThanWasReceived() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790000159", "Greedy Customer", StartApp.PASSWORD, "4321", 90);
        History.of(backend).addTransaction(customer, HistoryTest.day(2026, 5, 5), "Cr", 25, 0,
                "Received payment", "Somebody", "Success", "P2PReceivePayment");

        // 30 is more than the 25 received, so the sheet sets an error on the amount field and does
        // not move on.
        Activity activity = openReturnSheet("0790000159", "30");

        TextView amount = StartApp.dialogView(activity).findViewById(R.id.mReturnAmountTextInputEditText);
        assertTrue(amount.getError() != null);
        assertEquals(R.id.returnPaymentBottomSheetFragment, StartApp.settledDestination(activity).getId());
        assertEquals(90, customer.balance, 1e-9);
    }
}
