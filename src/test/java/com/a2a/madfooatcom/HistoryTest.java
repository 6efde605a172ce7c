/*
 * Checks what the History tab lists for a customer, for a merchant, for an account with no
 * transactions, and after the session has expired; each test adds its own records to the backend.
 * The static helpers are also used by the details tests. day builds transaction dates, openHistory
 * waits for the tab's reply through its view model, and rows turns the adapter's content into
 * strings for the assertions. Day headings and transaction rows are both adapter items, so every
 * count includes one heading per day.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.history.result.FetchResults;
import app.history.result.TransactionHistoryResults;
import app.transaction.history.TransactionHistoryViewModel;

import com.a2a.madfooatcom.transaction.ui.TransactionHistoryFragment;

import backend.History;
import backend.WalletBackend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transaction history tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTest {

    /**
     * The app keeps its last activity in a static that outlives the test; the next test's
     * application would recreate that activity when it attaches.
     */

    static Date day(int year, int month, int day) {
        // Calendar months are 0-based, hence month - 1; the time is fixed at 10:30:00 in the
        // default time zone, while milliseconds keep the current clock's value because this set
        // call leaves them alone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 10, 30, 0);
        return calendar.getTime();
    }

    /** Opens the History tab of the bottom bar and returns the list once it shows rows. */
    static RecyclerView openHistory(Activity activity) {
        // The bottom bar's item has the same id as the history destination.
        activity.findViewById(R.id.transactionHistoryFragment).performClick();
        StartApp.awaitDestination(activity, R.id.transactionHistoryFragment);
        StartApp.await("the history reply", () -> {
            Fragment screen = StartApp.currentScreen(activity);
            if (!(screen instanceof TransactionHistoryFragment) || screen.getView() == null) return false;
            TransactionHistoryViewModel model = ((TransactionHistoryFragment) screen).getViewModel();
            // Either reply type counts, since customers and merchants load their history through
            // different results.
            return model.getHistoryResult().getValue() instanceof TransactionHistoryResults.HistoryResult.HistorySuccess
                    || model.getMerchantHistoryResult().getValue() instanceof FetchResults.FetchResult.FetchSuccess;
        });
        // Returned as soon as a successful reply arrives; with no transactions the list is hidden
        // but still found.
        return activity.findViewById(R.id.mLastTransactionRecyclerView);
    }

    /** The texts of the list's rows as its adapter binds them, each row's texts joined by '|'. */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so rows that are off screen
            // are included and the list's own children are left untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView, new StringBuilder()).toString());
        }
        return rows;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Walks the view tree depth first and appends each TextView's text in child order, with
        // '|' between texts: a row holding Cash in and 40.000 gives Cash in|40.000.
        if (view instanceof TextView) {
            if (out.length() > 0) out.append('|');
            out.append(((TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void customerSeesTheirOwnHistoryGroupedByDay() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790000391", "History Customer", StartApp.PASSWORD, "1234", 90);
        History history = History.of(backend);
        history.addTransaction(customer, day(2026, 3, 1), "Dr", 12.5, 0.25, "Transfer to person", "Sami", "Success", "P2P");
        history.addTransaction(customer, day(2026, 3, 4), "Cr", 40, 0, "Cash in", "ATM", "Success", "ATMCashIN");
        // Belongs to another customer and must not appear, so two transactions on two days give 4
        // items.
        history.addTransaction(StartApp.customer, day(2026, 3, 4), "Dr", 99, 0, "Someone else's", "X", "Success", "P2P");

        Activity activity = HomeTest.signIn("0790000391", StartApp.PASSWORD);
        List<String> rows = rows(openHistory(activity));

        assertEquals(4, rows.size());
        // Rows run from the latest day: the 4 March heading, the cash-in, the 1 March heading,
        // then the transfer; amounts show three decimals.
        assertTrue(rows.get(0), rows.get(0).contains("2026"));
        assertTrue(rows.get(1), rows.get(1).contains("Cash in") && rows.get(1).contains("40.000"));
        assertTrue(rows.get(3), rows.get(3).contains("Transfer to person") && rows.get(3).contains("12.500"));
    }

    @Test
    public void merchantSeesTheirHistory() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Merchant merchant = backend.addMerchant("merchant39", "History Merchant", "0790000392", StartApp.PASSWORD, "1234", 10);
        History.of(backend).addTransaction(merchant, day(2026, 2, 10), "Cr", 7, 0, "Payment from customer", "Demo Customer", "Success", "P2M");

        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        activity.findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, "merchant39", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        List<String> rows = rows(openHistory(activity));

        // One day heading and one row.
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("Payment from customer") && rows.get(1).contains("7.000"));
    }

    @Test
    public void emptyHistoryShowsNoTransactionsFound() {
        StartApp.backend().addCustomer("0790000393", "New Customer", StartApp.PASSWORD, "1234", 0);
        Activity activity = HomeTest.signIn("0790000393", StartApp.PASSWORD);
        RecyclerView list = openHistory(activity);
        assertTrue(activity.findViewById(R.id.mNoTransactionFoundLinearLayoutCompat).isShown());
        // The empty-state view shows while the list is hidden.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void anExpiredSessionOnTheHistoryTabShowsTheTimeOutDialog() {
        Activity activity = HomeTest.signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        // Sessions are expired after sign-in, so the tab's next request must fail and lead to the
        // time-out dialog.
        StartApp.backend().expireSessions();
        activity.findViewById(R.id.transactionHistoryFragment).performClick();
        StartApp.awaitDestination(activity, R.id.sessionTimeOutFragmentDialog);
    }
}
