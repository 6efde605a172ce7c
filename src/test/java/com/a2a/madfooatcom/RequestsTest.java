package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.History;
import backend.Requests;
import backend.WalletBackend;

import com.a2a.madfooatcom.dialog.RejectionReasonBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 24 to 26: requests to pay between wallets, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest extends AppTest {

    /** Signs the payer in and opens the menu's pending requests; waits for the given number of rows. */
    static Activity openPendingRequests(WalletBackend.Customer payer, int rows) {
        Activity activity = HomeTest.signIn(payer.mobileNumber, StartApp.PASSWORD);
        CashTest.openMenuEntry(activity, R.string.pending_request);
        StartApp.awaitDestination(activity, R.id.pendingRequestsFragment);
        StartApp.await("the requests", () -> {
            RecyclerView list = activity.findViewById(R.id.mRecyclerView);
            return list != null && list.getChildCount() == rows;
        });
        return activity;
    }

    /** Taps the row of the request with the given reference; waits for its details and the accounts. */
    static void openRequest(Activity activity, String reference) {
        StartApp.settledDestination(activity); // as a user waits for the loading to end
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (reference.contentEquals(((TextView) row.findViewById(R.id.mReferenceValueAppCompatTextView)).getText())) {
                row.performClick();
            }
        }
        StartApp.awaitDestination(activity, R.id.incomingRequestsDetailsFragment);
        StartApp.await("the accounts", () -> {
            Spinner accounts = activity.findViewById(R.id.mAccountAppCompatSpinner);
            return accounts != null && accounts.getAdapter() != null;
        });
    }

    @Test
    public void payerSeesTheRequestsAskedOfThemAndTheirDetails() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer requester = backend.addCustomer("0790002401", "Asking Customer", StartApp.PASSWORD, "1234", 0);
        WalletBackend.Customer payer = backend.addCustomer("0790002402", "Asked Customer", StartApp.PASSWORD, "4321", 50);
        Requests.of(backend).add(requester, payer, 15);
        Requests.Request second = Requests.of(backend).add(requester, payer, 7.5);
        Activity activity = openPendingRequests(payer, 2);

        openRequest(activity, second.id);

        assertEquals(requester.mobileNumber, TransfersTest.text(activity, R.id.mSenderValueTextAppCompatTextView));
        assertEquals("Asking Customer", TransfersTest.text(activity, R.id.mSenderNameValueTextAppCompatTextView));
        assertEquals(second.id, TransfersTest.text(activity, R.id.mReferenceValueTextAppCompatTextView));
        assertEquals(7.5, Double.parseDouble(TransfersTest.text(activity, R.id.mAmountValueTextAppCompatTextView).replaceAll("[^0-9.]", "")), 1e-9);
    }

    @Test
    public void payerAcceptsARequestWithThePinAndTheMoneyMoves() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer requester = backend.addCustomer("0790002411", "Asking Customer", StartApp.PASSWORD, "1234", 10);
        WalletBackend.Customer payer = backend.addCustomer("0790002412", "Paying Customer", StartApp.PASSWORD, "4321", 50);
        Requests.Request asked = Requests.of(backend).add(requester, payer, 15);
        Activity activity = openPendingRequests(payer, 1);
        openRequest(activity, asked.id);

        activity.findViewById(R.id.mApproveButton).performClick();
        TransfersTest.confirm(activity, R.id.incomingRequestsConfirmationFragment, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        assertEquals("ACCP", asked.status);
        assertEquals(35, payer.balance, 1e-9);
        assertEquals(25, requester.balance, 1e-9);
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

        activity.findViewById(R.id.mRejectButton).performClick();
        StartApp.awaitDestination(activity, R.id.rejectionReasonBottomSheetFragment);
        StartApp.await("the reasons", () -> {
            if (!(StartApp.currentScreen(activity).getParentFragmentManager().getFragments()
                    .stream().anyMatch(shown -> shown instanceof RejectionReasonBottomSheetFragment))) {
                return false;
            }
            Spinner reasons = StartApp.dialogView(activity).findViewById(R.id.mNationalityAppCompatSpinner);
            return reasons != null && reasons.getAdapter() != null && reasons.getAdapter().getCount() == 2;
        });
        ((Spinner) StartApp.dialogView(activity).findViewById(R.id.mNationalityAppCompatSpinner)).setSelection(1);
        StartApp.idle(java.time.Duration.ofMillis(100));
        StartApp.dialogView(activity).findViewById(R.id.mRejectButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.successDialog);

        assertEquals("RJCT", asked.status);
        assertEquals("Unknown request", asked.reasonDescription);
        assertEquals(50, payer.balance, 1e-9);
        assertEquals(10, requester.balance, 1e-9);
    }
}
