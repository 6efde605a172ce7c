/*
 * Drives the app's request-to-pay screens in Robolectric against an in-process wallet backend,
 * covering customers asking each other for money, merchants asking customers for a payment
 * confirmed by a one-time code, and the request history with its filter and details. Each test
 * seeds customers, merchants and requests straight into the backend, walks the UI through the
 * static helpers here and in the sibling test classes, then checks both the screens and the
 * backend objects, whose balances and statuses the app's actions change. The helpers must run in
 * screen order: sign in, open the entry, wait for its destination, then act.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.android.material.tabs.TabLayout;

import backend.History;
import backend.Requests;
import backend.WalletBackend;

import com.a2a.madfooatcom.dialog.RejectionReasonBottomSheetFragment;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.FilterRequestTransactionsFragment;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests to pay between wallets, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest extends AppTest {

    /** Signs the payer in and opens the menu's pending requests; waits for the given number of rows. */
    static Activity openPendingRequests(WalletBackend.Customer payer, int rows) {
        // Signing in yields the activity on which every later wait and lookup runs; the menu entry
        // is opened only after that.
        Activity activity = HomeTest.signIn(payer.mobileNumber, StartApp.PASSWORD);
        CashTest.openMenuEntry(activity, R.string.pending_request);
        StartApp.awaitDestination(activity, R.id.pendingRequestsFragment);
        // The list fills after a backend reply, so the count is polled. It counts the
        // RecyclerView's laid-out children, so the expected number is only reached once the reply
        // has been bound.
        StartApp.await("the requests", () -> {
            RecyclerView list = activity.findViewById(R.id.mRecyclerView);
            return list != null && list.getChildCount() == rows;
        });
        return activity;
    }

    /** Taps the row of the request with the given reference; waits for its details and the accounts. */
    static void openRequest(Activity activity, String reference) {
        // Rows are matched by their reference text, so the list must have finished loading before
        // it is scanned.
        StartApp.settledDestination(activity); // as a user waits for the loading to end
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Every row whose reference equals the given one is clicked. If none matches, nothing is
        // clicked and the destination wait below is what stops the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (reference.contentEquals(((TextView) row.findViewById(R.id.mReferenceValueAppCompatTextView)).getText())) {
                row.performClick();
            }
        }
        StartApp.awaitDestination(activity, R.id.incomingRequestsDetailsFragment);
        // The details screen loads the payer's accounts separately; approve and reject are tapped
        // only after its spinner has an adapter.
        StartApp.await("the accounts", () -> {
            Spinner accounts = activity.findViewById(R.id.mAccountAppCompatSpinner);
            return accounts != null && accounts.getAdapter() != null;
        });
    }

    @Test
    public void payerSeesTheRequestsAskedOfThemAndTheirDetails() {
        // The requester starts with 0 and the payer with 50, and the list is expected to show both
        // seeded requests as two rows.
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer requester = backend.addCustomer("0790002401", "Asking Customer", StartApp.PASSWORD, "1234", 0);
        WalletBackend.Customer payer = backend.addCustomer("0790002402", "Asked Customer", StartApp.PASSWORD, "4321", 50);
        Requests.of(backend).add(requester, payer, 15);
        Requests.Request second = Requests.of(backend).add(requester, payer, 7.5);
        Activity activity = openPendingRequests(payer, 2);
        // findViewById returns the first matching view, so this checks the requester's name on one
        // row of the list.
        assertEquals("Asking Customer", TransfersTest.text(activity, R.id.mReceiverItemAppCompatTextView));

        // The second request (7.5) is opened by its id, so the details below must come from that
        // request and not from the first one.
        openRequest(activity, second.id);

        assertEquals(requester.mobileNumber, TransfersTest.text(activity, R.id.mSenderValueTextAppCompatTextView));
        assertEquals("Asking Customer", TransfersTest.text(activity, R.id.mSenderNameValueTextAppCompatTextView));
        assertEquals(second.id, TransfersTest.text(activity, R.id.mReferenceValueTextAppCompatTextView));
        // Everything except digits and dots is stripped before parsing, so currency letters or
        // spaces around the figure drop out; for example "7.5 JD" becomes "7.5" and parses to 7.5.
        assertEquals(7.5, Double.parseDouble(TransfersTest.text(activity, R.id.mAmountValueTextAppCompatTextView).replaceAll("[^0-9.]", "")), 1e-9);
    }

    @Test
    public void payerAcceptsARequestWithThePinAndTheMoneyMoves() {
        // The requester starts with 10 and the payer with 50; accepting the request for 15 should
        // move exactly that amount.
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer requester = backend.addCustomer("0790002411", "Asking Customer", StartApp.PASSWORD, "1234", 10);
        WalletBackend.Customer payer = backend.addCustomer("0790002412", "Paying Customer", StartApp.PASSWORD, "4321", 50);
        Requests.Request asked = Requests.of(backend).add(requester, payer, 15);
        Activity activity = openPendingRequests(payer, 1);
        openRequest(activity, asked.id);

        activity.findViewById(R.id.mApproveButton).performClick();
        // The PIN entered is the payer's ("4321"), because the payer confirms the payment.
        TransfersTest.confirm(activity, R.id.incomingRequestsConfirmationFragment, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // The request object is shared with the backend, so its status field shows what the app's
        // approval did: "ACSP" for accepted.
        assertEquals("ACSP", asked.status);
        // 50 - 15 = 35 for the payer and 10 + 15 = 25 for the requester.
        assertEquals(35, payer.balance, 1e-9);
        assertEquals(25, requester.balance, 1e-9);
        // The requester's newest history entry is expected to be a credit, the incoming side of
        // the accepted request.
        assertEquals("Cr", History.of(backend).transactions(requester.subId).get(0).type);
    }

    @Test
    public void payerRejectsARequestWithAReasonAndNothingMoves() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer requester = backend.addCustomer("0790002421", "Asking Customer", StartApp.PASSWORD, "1234", 10);
        WalletBackend.Customer payer = backend.addCustomer("0790002422", "Refusing Customer", StartApp.PASSWORD, "4321", 50);
        Requests.Request asked = Requests.of(backend).add(requester, payer, 15);
        Activity activity = openPendingRequests(payer, 1);
        openRequest(activity, asked.id);

        // Rejecting opens a bottom sheet of reasons in place of the PIN confirmation.
        activity.findViewById(R.id.mRejectButton).performClick();
        StartApp.awaitDestination(activity, R.id.rejectionReasonBottomSheetFragment);
        // The sheet must be attached to the fragment manager before dialogView is asked for its
        // views; then the reasons spinner is awaited until it holds exactly two entries.
        StartApp.await("the reasons", () -> {
            if (!(StartApp.currentScreen(activity).getParentFragmentManager().getFragments()
                    .stream().anyMatch(shown -> shown instanceof RejectionReasonBottomSheetFragment))) {
                return false;
            }
            // The reasons spinner carries the id mNationalityAppCompatSpinner inside this sheet.
            Spinner reasons = StartApp.dialogView(activity).findViewById(R.id.mNationalityAppCompatSpinner);
            return reasons != null && reasons.getAdapter() != null && reasons.getAdapter().getCount() == 2;
        });
        ((Spinner) StartApp.dialogView(activity).findViewById(R.id.mNationalityAppCompatSpinner)).setSelection(1);
        // The short idle lets the spinner's selection listener run before the reject button reads
        // the chosen reason.
        StartApp.idle(java.time.Duration.ofMillis(100));
        StartApp.dialogView(activity).findViewById(R.id.mRejectButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);

        // "RJCT" marks a rejected request, and the reason text sent for entry 1 is "Unknown
        // request".
        assertEquals("RJCT", asked.status);
        assertEquals("Unknown request", asked.reasonDescription);
        // No money moves on a rejection, so both balances keep their seeded values of 50 and 10.
        assertEquals(50, payer.balance, 1e-9);
        assertEquals(10, requester.balance, 1e-9);
    }

    /** Signs the customer in, opens the menu's request money and asks a new wallet, by mobile number, for the amount. */
    static Activity requestMoney(WalletBackend.Customer requester, String mobile, String amount) {
        // The payment purposes arrive from the backend; the form is filled only after they are
        // present and the destination has settled.
        Activity activity = HomeTest.signIn(requester.mobileNumber, StartApp.PASSWORD);
        CashTest.openMenuEntry(activity, R.string.request_payment);
        StartApp.awaitDestination(activity, R.id.requestMoneyFragment);
        StartApp.await("the payment purposes", () -> {
            Spinner purposes = activity.findViewById(R.id.mPaymentPurpose_purposeSpinner);
            return purposes != null && purposes.getAdapter() != null;
        });
        // Tab 1 is the tab for asking a wallet by mobile number; the mobile and amount fields
        // filled below belong to it.
        StartApp.settledDestination(activity);
        ((TabLayout) activity.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        StartApp.idle(java.time.Duration.ofMillis(100)); // the shown kind spinner reports its first kind, the mobile number
        ((TextView) activity.findViewById(R.id.mMobileNumberTextInputEditText)).setText(mobile);
        ((TextView) activity.findViewById(R.id.mAmountBeneficiariesListFragmentTextInputEditText)).setText(amount);
        // The request is not submitted here; callers press the button themselves so they can first
        // check whether it is enabled.
        return activity;
    }

    @Test
    public void customerRequestsMoneyWithThePinAndTheAskedCustomerSeesIt() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer requester = backend.addCustomer("0790002431", "Asking Customer", StartApp.PASSWORD, "1234", 10);
        // The payer's PIN differs from the requester's so the confirmation below proves it takes
        // the requester's PIN ("1234").
        WalletBackend.Customer payer = backend.addCustomer("0790002432", "Asked Customer", StartApp.PASSWORD, "4321", 50);
        Activity activity = requestMoney(requester, payer.mobileNumber, "15");

        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        TransfersTest.confirm(activity, R.id.confirmationRequestMoneyFragment, "1234");

        // A failed reply throws with the backend's error text instead of timing out on a missing
        // success dialog.
        awaitSuccess(activity);
        // The only request involving the fresh payer must be the one just sent. Identity is
        // compared with == because the backend holds the same Customer objects, and 15 is compared
        // exactly since it parses without rounding.
        Requests.Request asked = Requests.of(backend).involving(payer).get(0);
        assertTrue(asked.requester == requester && asked.amount == 15 && "PEND".equals(asked.status));
        // A second sign-in as the payer checks that the new request reaches the asked side's
        // pending list.
        Activity payers = openPendingRequests(payer, 1);
        openRequest(payers, asked.id);
        assertEquals("Asking Customer", TransfersTest.text(payers, R.id.mSenderNameValueTextAppCompatTextView));
    }

    @Test
    public void aRequestNeedsAnAmount() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer requester = backend.addCustomer("0790002441", "Asking Customer", StartApp.PASSWORD, "1234", 10);
        // The asked number is not registered in the backend; the button's state depends only on
        // the form's fields.
        Activity activity = requestMoney(requester, "0790002442", "");
        View request = activity.findViewById(R.id.mTransferBeneficiariesListButton);
        assertFalse(request.isEnabled());
        ((TextView) activity.findViewById(R.id.mAmountBeneficiariesListFragmentTextInputEditText)).setText("5");
        assertTrue(request.isEnabled());

        // Typing a nickname and switching the tabs leave each field with one pass's watchers.
        TextView amount = activity.findViewById(R.id.mAmountBeneficiariesListFragmentTextInputEditText);
        TextView nickname = activity.findViewById(R.id.mBeneficiaryNicknameTextInputEditText);
        // The watcher counts are read after the form is already filled, so they are the baseline
        // for a single pass of the screen's setup.
        int amountWatchers = shadowOf(amount).getWatchers().size(), nicknameWatchers = shadowOf(nickname).getWatchers().size();
        // Each setText fires the nickname's watchers; three edits give any watcher-adding code
        // three chances to add more.
        for (String typed : new String[] {"B", "Br", "Bro"}) nickname.setText(typed);
        TabLayout tabs = activity.findViewById(R.id.mTabLayout);
        // Leaving tab 1 and coming back reruns the tab's setup; equal counts afterwards show the
        // watchers were replaced rather than stacked.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        assertEquals(amountWatchers, shadowOf(amount).getWatchers().size());
        assertEquals(nicknameWatchers, shadowOf(nickname).getWatchers().size());
    }

    /** Signs the merchant in, opens the dashboard's request payment and asks the customer's wallet for the amount. */
    static Activity requestPayment(WalletBackend.Merchant merchant, String mobile, String amount) {
        // Merchants sign in through their own flow by username, and the request lives on a
        // dashboard tile instead of the menu.
        Activity activity = CashTest.merchantSignIn(merchant.username);
        CashTest.openTile(activity, R.string.request_payment);
        // The merchant's screen root is fetched once, and all its fields are found through it
        // rather than through the activity.
        View screen = CashTest.screen(activity, R.id.requestPaymentFragment2);
        StartApp.settledDestination(activity);
        ((TextView) screen.findViewById(R.id.mMobileNumberRequestPaymentEditText)).setText(mobile);
        ((TextView) screen.findViewById(R.id.mAmountRequestPaymentEditText)).setText(amount);
        return activity;
    }

    /** Waits for the reply's dialog, which must be the success one. */
    static void awaitSuccess(Activity activity) {
        // Either dialog ends the wait, so an error reply is noticed as soon as it shows.
        StartApp.await("the reply", () -> {
            int shown = StartApp.settledDestination(activity).getId();
            return shown == R.id.successDialog || shown == R.id.errorDialog;
        });
        // The error dialog is turned into an assertion failure carrying its message, so a failing
        // run reports the backend's reason.
        if (StartApp.settledDestination(activity).getId() == R.id.errorDialog) {
            throw new AssertionError(TransfersTest.errorText(activity));
        }
    }

    /** On the complete tab the success dialog's button opened: enters the code and submits. */
    static void completeRequest(Activity activity, String code) {
        // The success dialog's button moves the screen to its complete tab, where the customer's
        // code is entered.
        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        View screen = CashTest.screen(activity, R.id.requestPaymentFragment2);
        // The complete tab's layout is polled until shown, because its fields only accept input
        // once the tab switch is done.
        StartApp.await("the complete tab", () -> screen.findViewById(R.id.mCompleteRequestedConstraintLayout).isShown());
        ((TextView) screen.findViewById(R.id.mOneTimePasswordCompleteRequestedEditText)).setText(code);
        screen.findViewById(R.id.mSubmitCompleteRequestButton).performClick();
    }

    @Test
    public void merchantRequestsAPaymentThatTheCustomersCodeConfirms() {
        WalletBackend backend = StartApp.backend();
        // The merchant starts with 100 and the customer with 50.
        WalletBackend.Merchant merchant = backend.addMerchant("merchant261", "Request Shop", "0790002600", StartApp.PASSWORD, "4321", 100);
        WalletBackend.Customer customer = backend.addCustomer("0790002601", "Paying Customer", StartApp.PASSWORD, "1234", 50);
        Activity activity = requestPayment(merchant, customer.mobileNumber, "20");
        activity.findViewById(R.id.mRequestOneTimePasswordRequestPaymentButton).performClick();
        awaitSuccess(activity);

        // The backend records the one-time code it sent to the customer's number, and that code
        // completes the request.
        completeRequest(activity, Requests.of(backend).codeSentTo(customer.mobileNumber));
        View confirmation = CashTest.screen(activity, R.id.requestPaymentConfirmationFragment2);
        assertEquals(customer.mobileNumber, CashTest.text(confirmation, R.id.mMobileNumberConfirmationValueTextView));
        assertEquals(20, Double.parseDouble(CashTest.text(confirmation, R.id.mAmountConfirmationValueTextView)), 1e-9);
        // The total of 20.25 over the amount of 20 shows a charge of 0.25 on the customer's side.
        assertEquals(20.25, Double.parseDouble(CashTest.text(confirmation, R.id.mTotalAmountConfirmationValueTextView)), 1e-9);
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        awaitSuccess(activity);

        // The customer pays the total, 50 - 20.25 = 29.75, while the merchant gets only the
        // amount, 100 + 20 = 120.
        assertEquals(29.75, customer.balance, 1e-9);
        assertEquals(120, merchant.balance, 1e-9);
    }

    @Test
    public void merchantsRequestNeedsAnAmountAndAFullMobileNumber() {
        // The merchant's balance starts at 0, since this test checks only the form's validation
        // and sends nothing.
        WalletBackend.Merchant merchant = StartApp.backend().addMerchant("merchant262", "Request Shop", "0790002610", StartApp.PASSWORD, "4321", 0);
        Activity activity = requestPayment(merchant, "0790002611", "");
        View screen = CashTest.screen(activity, R.id.requestPaymentFragment2);
        View button = screen.findViewById(R.id.mRequestOneTimePasswordRequestPaymentButton);
        assertFalse(button.isEnabled());
        ((TextView) screen.findViewById(R.id.mAmountRequestPaymentEditText)).setText(".");
        assertFalse(button.isEnabled());
        ((TextView) screen.findViewById(R.id.mAmountRequestPaymentEditText)).setText("5");
        assertTrue(button.isEnabled());
        ((TextView) screen.findViewById(R.id.mMobileNumberRequestPaymentEditText)).setText("079000");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aWrongCodeCompletesNothingAndNoMoneyMoves() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Merchant merchant = backend.addMerchant("merchant263", "Request Shop", "0790002620", StartApp.PASSWORD, "4321", 0);
        WalletBackend.Customer customer = backend.addCustomer("0790002621", "Paying Customer", StartApp.PASSWORD, "1234", 50);
        Activity activity = requestPayment(merchant, customer.mobileNumber, "20");
        activity.findViewById(R.id.mRequestOneTimePasswordRequestPaymentButton).performClick();
        awaitSuccess(activity);
        // The real code is read from the backend so a wrong one can be chosen that surely differs
        // from it.
        String code = Requests.of(backend).codeSentTo(customer.mobileNumber);

        // "000000" is used unless that is the real code, in which case "111111" is used instead;
        // either way the submitted code is wrong.
        completeRequest(activity, code.equals("000000") ? "111111" : "000000");
        StartApp.awaitDestination(activity, R.id.errorDialog);

        assertEquals("Invalid one-time password", TransfersTest.errorText(activity));
        // The merchant gets nothing either way; the customer's untouched 50 shows that the failed
        // completion charged nothing.
        assertEquals(50, customer.balance, 1e-9);
    }

    /** Opens request money from the menu, then its History item; waits for the given number of rows. */
    static RecyclerView openRequestHistory(Activity activity, int rows) {
        // The request history is reached from the request money screen's own menu, so that screen
        // is opened and loaded first.
        CashTest.openMenuEntry(activity, R.string.request_payment);
        StartApp.awaitDestination(activity, R.id.requestMoneyFragment);
        StartApp.await("the payment purposes", () -> {
            Spinner purposes = activity.findViewById(R.id.mPaymentPurpose_purposeSpinner);
            return purposes != null && purposes.getAdapter() != null;
        });
        StartApp.idle(java.time.Duration.ofSeconds(1)); // the screen's look-ups and accounts
        StartApp.settledDestination(activity);
        // The History item of this screen's menu carries the id eVouchers.
        shadowOf(activity).clickMenuItem(R.id.eVouchers);
        return awaitRows(activity, R.id.requestHistoryFragment, rows);
    }

    /** Waits until the given screen's list shows the given number of rows (day headers included). */
    static RecyclerView awaitRows(Activity activity, int screen, int rows) {
        StartApp.awaitDestination(activity, screen);
        StartApp.await("the history's rows", () -> {
            RecyclerView list = activity.findViewById(R.id.mLastTransactionRecyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        StartApp.settledDestination(activity);
        return activity.findViewById(R.id.mLastTransactionRecyclerView);
    }

    @Test
    public void requestHistoryListsTheRequestsBothWays() {
        WalletBackend backend = StartApp.backend();
        // The customer both asks (15 from the other) and is asked (7.5 by the other), giving one
        // day header plus two request rows, 3 items in all.
        WalletBackend.Customer customer = backend.addCustomer("0790002451", "History Customer", StartApp.PASSWORD, "1234", 10);
        WalletBackend.Customer other = backend.addCustomer("0790002452", "Other Customer", StartApp.PASSWORD, "4321", 50);
        Requests.Request asked = Requests.of(backend).add(customer, other, 15);
        Requests.Request askedOfMe = Requests.of(backend).add(other, customer, 7.5);

        // Row 0 is the day header; rows 1 and 2 hold the two requests.
        List<String> rows = HistoryTest.rows(openRequestHistory(HomeTest.signIn(customer.mobileNumber, StartApp.PASSWORD), 3));

        // The row text is the assertion message, so a failure shows what the row did hold. The
        // request asked of the customer is inward, the one it sent is outward.
        assertTrue(rows.get(1), rows.get(1).contains(askedOfMe.id) && rows.get(1).contains("Inward payment")
                && rows.get(1).contains("Pending") && rows.get(1).contains("7.5"));
        assertTrue(rows.get(2), rows.get(2).contains(asked.id) && rows.get(2).contains("Outward payment")
                && rows.get(2).contains("15.0"));
    }

    /** Picks the spinner's entry that shows the given text. */
    static void select(Spinner spinner, String text) {
        // Every entry whose text matches is selected in turn, so the last match wins; with no
        // match the selection stays as it was.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(text)) spinner.setSelection(i);
        }
        // The idle lets the selection listener run before the caller goes on.
        StartApp.idle(java.time.Duration.ofMillis(100));
    }

    @Test
    public void theRequestFilterNarrowsTheHistoryToTheChosenDirectionAndDays() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790002461", "History Customer", StartApp.PASSWORD, "1234", 10);
        WalletBackend.Customer other = backend.addCustomer("0790002462", "Other Customer", StartApp.PASSWORD, "4321", 50);
        // Four requests fall on four days (1, 4, 5 and 6 March), so the unfiltered history has
        // four headers and four rows, 8 items.
        Requests requests = Requests.of(backend);
        requests.add(customer, other, 10, HistoryTest.day(2026, 3, 1));
        Requests.Request inRange = requests.add(customer, other, 20, HistoryTest.day(2026, 3, 4));
        Requests.Request rejected = requests.add(customer, other, 30, HistoryTest.day(2026, 3, 5));
        // The status is set on the shared request object, so the backend reports this one as
        // rejected without any UI step.
        rejected.status = "RJCT";
        requests.add(other, customer, 40, HistoryTest.day(2026, 3, 6));
        Activity activity = HomeTest.signIn(customer.mobileNumber, StartApp.PASSWORD);
        openRequestHistory(activity, 8);

        shadowOf(activity).clickMenuItem(R.id.filter);
        View filter = NotificationsTest.screenView(activity, FilterRequestTransactionsFragment.class);
        Spinner directions = filter.findViewById(R.id.mTransactionTypeAppCompatSpinner);
        // The filter is usable once directions are loaded, the status spinner holds its four
        // entries, and the account spinner is loaded unless the account row is hidden.
        StartApp.await("the directions, statuses and accounts", () -> directions.getAdapter() != null
                && ((Spinner) filter.findViewById(R.id.mStatusAppCompatSpinner)).getAdapter().getCount() == 4
                && (((Spinner) filter.findViewById(R.id.mAccountAppCompatSpinner)).getAdapter() != null
                || filter.findViewById(R.id.fromAccountInclude).getVisibility() == View.GONE));
        StartApp.settledDestination(activity);
        select(directions, "Asked by me");
        HistoryDetailsTest.pickDate(activity, filter.findViewById(R.id.mDateFromTextInputEditText), 2026, 3, 2);
        // With only the start date picked, apply stays disabled; both ends of the range are
        // needed.
        assertFalse(filter.findViewById(R.id.mApplyAppCompatButton).isEnabled());
        HistoryDetailsTest.pickDate(activity, filter.findViewById(R.id.mDateToTextInputEditText), 2026, 3, 10);
        filter.findViewById(R.id.mApplyAppCompatButton).performClick();

        // "Asked by me" keeps the three requests the customer sent, and 2 to 10 March drops the
        // one from 1 March, leaving the 4th and 5th March requests: two headers and two rows.
        List<String> rows = HistoryTest.rows(awaitRows(activity, R.id.requestHistoryFragment, 4));
        // The 5th March request comes before the 4th March one, each at the index after its own
        // day's header.
        assertTrue(rows.get(1), rows.get(1).contains(rejected.id) && rows.get(1).contains("Rejected"));
        assertTrue(rows.get(3), rows.get(3).contains(inRange.id) && rows.get(3).contains("Pending"));
    }

    @Test
    public void aRejectedRequestsDetailsShowWhoWasAskedAndWhy() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790002471", "History Customer", StartApp.PASSWORD, "1234", 10);
        WalletBackend.Customer other = backend.addCustomer("0790002472", "Refusing Customer", StartApp.PASSWORD, "4321", 50);
        // The request is marked rejected with a reason straight on the backend object, so the
        // details screen reads both back.
        Requests.Request rejected = Requests.of(backend).add(customer, other, 12.5);
        rejected.status = "RJCT";
        rejected.reasonDescription = "Wrong amount";
        Activity activity = HomeTest.signIn(customer.mobileNumber, StartApp.PASSWORD);
        RecyclerView list = openRequestHistory(activity, 2);

        // Child 0 is the day header, so the request's row is child 1 and is clicked only once it
        // is laid out.
        StartApp.await("the rows", () -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        StartApp.awaitDestination(activity, R.id.requestTransactionDetailsFragment);
        StartApp.idle(java.time.Duration.ofSeconds(1)); // the bank look-ups' loading
        StartApp.settledDestination(activity);
        View details = NotificationsTest.screenView(activity, RequestTransactionDetailsFragment.class);

        assertEquals(rejected.id, HistoryDetailsTest.text(details, R.id.mTransactionIDValueTextAppCompatTextView));
        assertEquals("Outward payment", HistoryDetailsTest.text(details, R.id.mTransactionTypeValueTextAppCompatTextView));
        // For a request the customer sent, the sender name field shows the asked customer's name.
        assertEquals("Refusing Customer", HistoryDetailsTest.text(details, R.id.mSenderNameValueTextAppCompatTextView));
        assertEquals("Rejected", HistoryDetailsTest.text(details, R.id.mStatusAmountValueTextAppCompatTextView));
        assertEquals("Wrong amount", HistoryDetailsTest.text(details, R.id.mRejectedReasonValueTextAppCompatTextView));
        // The rejection reason's view is checked to be visible, since finding its text alone does
        // not prove it is shown.
        assertEquals(View.VISIBLE, details.findViewById(R.id.mRejectedReasonValueTextAppCompatTextView).getVisibility());
    }
}
