/*
 * Exercises the bill screens under Robolectric, starting from sign-in. Tests seed customers or
 * merchants, saved bills and amounts due through WalletBackend and the static Bills helper. They
 * then use the dashboard's Bills tile and check the screens, the payer's balance and the amount
 * Bills still holds as due. The helpers chain: openBills reaches the saved-bills list;
 * openAddBill, openStepThree and addWaterBill walk the add flow; inquire and payWithPin take
 * ticked bills through inquiry, confirmation and PIN; openOneTimeService, inquireTopUp,
 * inquireOneTime and payOneTime cover one-time payments. row, texts and findText locate views by
 * their shown text rather than by id. The tests expect each paid total to be the due amount plus
 * 0.25; for example, 30.0 due gives 30.25.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.efawateercom.addbill.ui.AddBillConfirmationFragment;
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillFragment;
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillStepThreeFragment;
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillStepTwoFragment;
import com.a2a.madfooatcom.efawateercom.model.Category;
import com.a2a.madfooatcom.efawateercom.ui.BillHistoryFragment;
import com.a2a.madfooatcom.efawateercom.ui.EditBillFragment;
import com.a2a.madfooatcom.efawateercom.ui.EfawateercomFragment;

import backend.Bills;
import backend.History;
import backend.WalletBackend;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Bill payment: from the dashboard's Bills tile. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends AppTest {

    /** Signs the customer in and opens the saved-bills screen from the dashboard's Bills tile. */
    static Activity openBills(String mobile) {
        // Signs in first, then delegates to the overload that takes a signed-in activity.
        return openBills(HomeTest.signIn(mobile, StartApp.PASSWORD));
    }

    /** Opens the saved-bills screen from the signed-in dashboard's Bills tile. */
    static Activity openBills(Activity activity) {
        // This is an assertion, not a wait, so callers must pass an activity already settled on
        // the dashboard; both HomeTest.signIn and CashTest.merchantSignIn results are used this
        // way.
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        RecyclerView tiles = activity.findViewById(R.id.mDashboardRecyclerView);
        // The tile is found by the text "Bills" anywhere in its row, since tiles are matched by
        // shown text.
        StartApp.await("the Bills tile", () -> row(tiles, "Bills") != null);
        row(tiles, "Bills").performClick();
        StartApp.awaitDestination(activity, R.id.efawateercomFragment);
        NotificationsTest.screenView(activity, EfawateercomFragment.class);
        // Navigation is settled before returning, so the caller's next click does not land during
        // the transition.
        StartApp.settledDestination(activity);
        return activity;
    }

    /** The list row that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // A row matches when any TextView inside it shows exactly the text, because List.contains
        // uses equality. So "W-5" would not match a row showing "W-5501".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Collects, depth-first, the text of every TextView at or below the view; buttons and edit
     * fields count because they extend TextView. Views that are neither TextView nor ViewGroup add
     * nothing.
     */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** Opens "Add new bill" from the screen's speed dial. */
    static View openAddBill(Activity activity) {
        View screen = StartApp.currentScreen(activity).requireView();
        // The speed dial's items may not be inflated yet, so the wait polls until the label "Add
        // new bill" appears among its texts.
        StartApp.await("the speed dial", () -> texts(screen.findViewById(R.id.meFAWATEERSpeedDial)).contains("Add new bill"));
        View dial = screen.findViewById(R.id.meFAWATEERSpeedDial);
        // The click goes to the label view that findText returns, not to a row.
        findText(dial, "Add new bill").performClick();
        StartApp.awaitDestination(activity, R.id.addNewBillFragment);
        return NotificationsTest.screenView(activity, AddNewBillFragment.class);
    }

    /**
     * Unlike row, this returns the matching TextView itself, the first one found depth-first, or
     * null when there is none.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void browseBillersByCategory() {
        StartApp.backend().addCustomer("0790000131", "Bill Browser", StartApp.PASSWORD, "1234", 100.0);
        Activity activity = openBills("0790000131");
        View categories = openAddBill(activity);
        RecyclerView list = categories.findViewById(R.id.mAddBillRecyclerview);
        StartApp.await("the categories", () -> row(list, "Utilities") != null && row(list, "Telecom") != null);
        // The loaded categories are also stored in the default Realm, so at least the two awaited
        // ones must be there.
        assertTrue(Realm.getDefaultInstance().where(Category.class).findAll().size() >= 2);

        row(list, "Utilities").performClick();
        StartApp.awaitDestination(activity, R.id.addNewBillStepTwoFragment);
        View billers = NotificationsTest.screenView(activity, AddNewBillStepTwoFragment.class);
        RecyclerView billerList = billers.findViewById(R.id.mRecyclerViewBillCategoryStepTow);
        StartApp.await("the billers", () -> row(billerList, "City Water") != null && row(billerList, "National Electric") != null);
        // The Utilities category lists exactly the two awaited billers.
        assertEquals(2, billerList.getChildCount());
    }

    @Test
    public void theSideMenusBillsEntryOpensTheSavedBills() {
        Activity activity = HomeTest.signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        CashTest.openMenuEntry(activity, R.string.efawateercom);
        StartApp.awaitDestination(activity, R.id.efawateercomFragment);
    }

    /** Goes from the saved-bills screen through the add-bill steps to step three of the biller. */
    static View openStepThree(Activity activity, String category, String biller) {
        // Each step waits for its row before clicking, because each list fills only after its
        // screen has been navigated to.
        RecyclerView categories = openAddBill(activity).findViewById(R.id.mAddBillRecyclerview);
        StartApp.await("the categories", () -> row(categories, category) != null);
        row(categories, category).performClick();
        StartApp.awaitDestination(activity, R.id.addNewBillStepTwoFragment);
        RecyclerView billers = NotificationsTest.screenView(activity, AddNewBillStepTwoFragment.class)
                .findViewById(R.id.mRecyclerViewBillCategoryStepTow);
        StartApp.await("the billers", () -> row(billers, biller) != null);
        row(billers, biller).performClick();
        StartApp.awaitDestination(activity, R.id.addNewBillStepThreeFragment);
        return NotificationsTest.screenView(activity, AddNewBillStepThreeFragment.class);
    }

    /** Adds a City Water bill through the app's steps; the stand-in then holds it. */
    static void addWaterBill(Activity activity, String number, String nickname) {
        View step = openStepThree(activity, "Utilities", "City Water");
        ((TextView) step.findViewById(R.id.mReferenceNumberEditText)).setText(number);
        ((TextView) step.findViewById(R.id.mNickNameAddNewBillEditText)).setText(nickname);
        // The short idle lets the screen react to both text changes before Add is pressed.
        StartApp.idle(java.time.Duration.ofMillis(100));
        step.findViewById(R.id.mAddBillButton).performClick();
        StartApp.awaitDestination(activity, R.id.addBillConfirmationFragment);
        View confirm = NotificationsTest.screenView(activity, AddBillConfirmationFragment.class);
        // The confirmation echoes the typed number and the biller name before the bill is saved.
        assertEquals(number, NotificationsTest.text(confirm, R.id.mReferenceNumberAppCompatTextView));
        assertEquals("City Water", NotificationsTest.text(confirm, R.id.mBillerNameTextView));
        confirm.findViewById(R.id.mConfirmAddBillButton).performClick();
        // Here the success dialog is a navigation destination, so it is awaited through
        // settledDestination before dialogView reads its button.
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        StartApp.dialogView(activity).findViewById(R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.efawateercomFragment);
    }

    @Test
    public void addedBillIsSavedAtTheStandInAndListed() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000132", "Bill Adder", StartApp.PASSWORD, "1234", 100.0);
        Activity activity = openBills("0790000132");
        addWaterBill(activity, "W-5501", "Home water");

        // Saved bills are keyed by the customer's subId; exactly one must exist, with the typed
        // number and nickname.
        List<Bills.SavedBill> saved = Bills.savedBills(customer.subId);
        assertEquals(1, saved.size());
        assertEquals("W-5501", saved.get(0).billingNo);
        assertEquals("Home water", saved.get(0).nickName);
        RecyclerView list = NotificationsTest.screenView(activity, EfawateercomFragment.class).findViewById(R.id.mRecyclerViewEfawateercom);
        StartApp.await("the saved bill in the list", () -> row(list, "W-5501") != null);
        assertTrue(row(list, "City Water") != null);
    }

    @Test
    public void emptyBillNumberKeepsTheAddButtonDisabled() {
        StartApp.backend().addCustomer("0790000133", "Careless Adder", StartApp.PASSWORD, "1234", 100.0);
        Activity activity = openBills("0790000133");
        View step = openStepThree(activity, "Utilities", "City Water");
        ((TextView) step.findViewById(R.id.mNickNameAddNewBillEditText)).setText("Home water");
        ((TextView) step.findViewById(R.id.mReferenceNumberEditText)).setText("   ");
        StartApp.idle(java.time.Duration.ofMillis(100));
        assertFalse(step.findViewById(R.id.mAddBillButton).isEnabled());
        ((TextView) step.findViewById(R.id.mReferenceNumberEditText)).setText("W-1");
        StartApp.idle(java.time.Duration.ofMillis(100));
        assertTrue(step.findViewById(R.id.mAddBillButton).isEnabled());
    }

    /** The saved-bills list once it shows the bill number. */
    static View savedBillRow(Activity activity, String number) {
        RecyclerView list = NotificationsTest.screenView(activity, EfawateercomFragment.class).findViewById(R.id.mRecyclerViewEfawateercom);
        StartApp.await("the saved bill " + number, () -> row(list, number) != null);
        // The row is looked up again after the wait because the polled value is not kept.
        return row(list, number);
    }

    @Test
    public void renamingASavedBillChangesItsNicknameAtTheStandIn() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000134", "Bill Renamer", StartApp.PASSWORD, "1234", 100.0);
        // The SavedBill object is kept because the final assertion reads its nickName, so the
        // rename must change this same stored object.
        Bills.SavedBill bill = Bills.save(customer.subId, "102", "ELEC", "E-77", "Old flat");
        Activity activity = openBills("0790000134");
        savedBillRow(activity, "E-77").findViewById(R.id.mImageViewEdit).performClick();
        StartApp.awaitDestination(activity, R.id.editBillFragment);
        View edit = NotificationsTest.screenView(activity, EditBillFragment.class);
        ((TextView) edit.findViewById(R.id.mNicknameTextInputEditText)).setText("abc");
        // The form refuses the three-letter nickname "abc".
        assertFalse(edit.findViewById(R.id.mSaveButton).isEnabled());
        ((TextView) edit.findViewById(R.id.mNicknameTextInputEditText)).setText("Summer house");
        edit.findViewById(R.id.mSaveButton).performClick();
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        assertEquals("Summer house", bill.nickName);
    }

    @Test
    public void removingASavedBillDeletesItAtTheStandIn() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000135", "Bill Remover", StartApp.PASSWORD, "1234", 100.0);
        Bills.save(customer.subId, "201", "INTERNET", "N-9", "Office line");
        Activity activity = openBills("0790000135");
        savedBillRow(activity, "N-9").findViewById(R.id.mImageViewDelete).performClick();
        // Both conditions are required: the destination must be the delete dialog, and a
        // DialogFragment must be attached, so that dialogView finds its button.
        StartApp.await("the delete dialog", () -> StartApp.settledDestination(activity).getId() == R.id.deleteDialog
                && StartApp.currentScreen(activity).getParentFragmentManager().getFragments().stream()
                        .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment));
        StartApp.dialogView(activity).findViewById(R.id.mDeleteButtonAppCompatButton).performClick();
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        // After the delete is confirmed, no saved bill is left for the customer.
        assertTrue(Bills.savedBills(customer.subId).isEmpty());
    }

    @Test
    public void billHistoryListsItsPayments() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000136", "Bill Historian", StartApp.PASSWORD, "1234", 100.0);
        Bills.save(customer.subId, "101", "WATER", "W-300", "Farm water");
        // 16.1 is due, then 2.85 and 3.0 are paid; the second payment's reference is kept so the
        // test can look for it on screen.
        Bills.setDue("101", "WATER", "W-300", 16.1);
        Bills.pay("101", "WATER", "W-300", 2.85, java.time.LocalDateTime.of(2026, 3, 4, 10, 0));
        Bills.Payment payment = Bills.pay("101", "WATER", "W-300", 3.0, java.time.LocalDateTime.of(2026, 3, 5, 10, 0));
        Activity activity = openBills("0790000136");
        savedBillRow(activity, "W-300").findViewById(R.id.mImageViewHistory).performClick();
        StartApp.awaitDestination(activity, R.id.billHistoryFragment);
        View history = NotificationsTest.screenView(activity, BillHistoryFragment.class);
        RecyclerView days = history.findViewById(R.id.mBillHistoryRecyclerView);
        // One row per payment, and the second payment's reference must appear.
        StartApp.await("the payments", () -> days.getChildCount() == 2 && texts(days).contains(payment.reference));
        // Worked example: 16.1 − 2.85 = 13.25 is due after the first payment.
        assertTrue(texts(days).toString(), texts(days).contains("13.25")); // the due left by a part, to the fils
        assertEquals("W-300", NotificationsTest.text(history, R.id.mBillNoTextView));
    }

    /** Ticks the saved bills on the list, inquires them and waits for the inquiry screen the app opens. */
    static View inquire(Activity activity, int destination, String... numbers) {
        // Each bill's checkbox is ticked with a short idle in between, so each tick is applied
        // before the next.
        for (String number : numbers) {
            savedBillRow(activity, number).findViewById(R.id.selectCheckBox).performClick();
            StartApp.idle(java.time.Duration.ofMillis(100));
        }
        View list = NotificationsTest.screenView(activity, EfawateercomFragment.class);
        // The Inquire button is polled until it turns on, then clicked.
        StartApp.await("the inquire button", () -> list.findViewById(R.id.mInquireAppCompatButton).isEnabled());
        list.findViewById(R.id.mInquireAppCompatButton).performClick();
        // The caller passes the screen the app is expected to open: bulkInquiryFragment in most
        // tests, partialBulkInquiryFragment in the tuition test.
        return CashTest.screen(activity, destination);
    }

    /** From the inquiry screen: pays, confirms, enters the PIN; gives the confirmation screen. */
    static View payWithPin(Activity activity, View inquiry, String pin) {
        inquiry.findViewById(R.id.mPayAppCompatButton).performClick();
        // The confirmation is awaited to show at least one bill before it is confirmed.
        View confirmation = CashTest.screen(activity, R.id.confirmationBulkInquiryFragment);
        RecyclerView bills = confirmation.findViewById(R.id.mBulkConfirmRecyclerView);
        StartApp.await("the bills to confirm", () -> bills.getChildCount() > 0);
        confirmation.findViewById(R.id.mConfirmBulkAppCompatButton).performClick();
        CashTest.enterPin(activity, R.id.efawteercomVerificationPinFragmen, pin);
        // The confirmation view is returned after the PIN so callers can still read its rows, as
        // the next test does for the total.
        return confirmation;
    }

    @Test
    public void savedBillIsInquiredAndPaidWithPin() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000137", "Bill Payer", StartApp.PASSWORD, "1234", 100.0);
        Bills.save(customer.subId, "101", "WATER", "W-410", "Home water");
        Bills.setDue("101", "WATER", "W-410", 30.0);
        Activity activity = openBills("0790000137");
        View inquiry = inquire(activity, R.id.bulkInquiryFragment, "W-410");
        RecyclerView rows = inquiry.findViewById(R.id.mBulkInquiryRecyclerView);
        StartApp.await("the inquired bill", () -> rows.getChildCount() == 1);
        // The inquiry shows the due amount with three decimals, so 30.0 becomes "30.000".
        assertEquals("30.000", NotificationsTest.text(rows.getChildAt(0), R.id.mAmountDuaTextView));

        View confirmation = payWithPin(activity, inquiry, "1234");
        double total = Double.parseDouble(NotificationsTest.text(((RecyclerView) confirmation.findViewById(R.id.mBulkConfirmRecyclerView))
                .getChildAt(0), R.id.mTotalAmountTextView));
        assertEquals("Paid", CashTest.dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView));
        // The balance falls by exactly the displayed total, 30.25 = 30.0 + 0.25, and nothing stays
        // due.
        assertEquals(100.0 - total, customer.balance, 1e-9);
        assertEquals(30.25, total, 1e-9);
        assertEquals(0.0, Bills.due("101", "WATER", "W-410"), 1e-9);
    }

    @Test
    public void aMerchantPaysASavedBillFromItsBillsTile() {
        WalletBackend.Merchant merchant = StartApp.backend().addMerchant("merchant137", "Bill Shop", "0790000237", StartApp.PASSWORD, "1234", 100.0);
        // A merchant's bills are keyed by its opid, not by a subId.
        Bills.save(merchant.opid, "101", "WATER", "W-420", "Shop water");
        Bills.setDue("101", "WATER", "W-420", 30.0);
        Activity activity = openBills(CashTest.merchantSignIn("merchant137"));
        payWithPin(activity, inquire(activity, R.id.bulkInquiryFragment, "W-420"), "1234");
        assertEquals("Paid", CashTest.dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView));
        // 100.0 − 30.25 = 69.75 is left, and the merchant's latest transaction in History is named
        // "Bill payment".
        assertEquals(100.0 - 30.25, merchant.balance, 1e-9);
        assertEquals("Bill payment", History.of(StartApp.backend()).transactions(merchant.opid).get(0).name);
    }

    @Test
    public void payingABillAboveTheBalanceIsRefused() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000138", "Short Payer", StartApp.PASSWORD, "1234", 20.0);
        Bills.save(customer.subId, "201", "INTERNET", "N-510", "Office line");
        // 25.0 is due against a 20.0 balance; the refusal must leave both unchanged.
        Bills.setDue("201", "INTERNET", "N-510", 25.0);
        Activity activity = openBills("0790000138");
        payWithPin(activity, inquire(activity, R.id.bulkInquiryFragment, "N-510"), "1234");
        assertEquals("Insufficient balance", CashTest.dialogMessage(activity, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
        assertEquals(20.0, customer.balance, 1e-9);
        assertEquals(25.0, Bills.due("201", "INTERNET", "N-510"), 1e-9);
    }

    @Test
    public void severalSavedBillsArePaidAtOnceAndSummarised() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000139", "Bulk Payer", StartApp.PASSWORD, "1234", 100.0);
        Bills.save(customer.subId, "101", "WATER", "W-610", "Home water");
        Bills.save(customer.subId, "201", "INTERNET", "N-610", "Office line");
        Bills.setDue("101", "WATER", "W-610", 12.0);
        Bills.setDue("201", "INTERNET", "N-610", 8.0);
        Activity activity = openBills("0790000139");
        View inquiry = inquire(activity, R.id.bulkInquiryFragment, "W-610", "N-610");
        RecyclerView rows = inquiry.findViewById(R.id.mBulkInquiryRecyclerView);
        // Rows are counted through the adapter, not through laid-out children.
        StartApp.await("both inquired bills", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        payWithPin(activity, inquiry, "1234");
        RecyclerView summary = CashTest.screen(activity, R.id.efawteercomSummeryFragmen).findViewById(R.id.mSummaryRecyclerView);
        StartApp.await("the summary", () -> summary.getAdapter() != null && summary.getAdapter().getItemCount() == 2);
        // The summary adapter is cast to ConfirmationAdapter to read each bill's status after
        // payment; every status must be "Paid".
        for (com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse.A2AResponse.Body.Bill bill
                : ((app.billing.adapter.ConfirmationAdapter) summary.getAdapter()).getBills()) {
            assertEquals("Paid", bill.getBillStatusAfterPay());
        }
        // 12.0 + 0.25 and 8.0 + 0.25 are taken, so 100 − 20.5 = 79.5 remains and both dues are
        // cleared.
        assertEquals(100.0 - 12.25 - 8.25, customer.balance, 1e-9);
        assertEquals(0.0, Bills.due("101", "WATER", "W-610") + Bills.due("201", "INTERNET", "N-610"), 1e-9);
    }

    /** Opens "One-time payment" from the speed dial and goes through category, biller and service to the service's inquiry. */
    static View openOneTimeService(Activity activity, String category, String biller, String service, int inquiry) {
        View screen = StartApp.currentScreen(activity).requireView();
        StartApp.await("the speed dial", () -> texts(screen.findViewById(R.id.meFAWATEERSpeedDial)).contains("One-time payment"));
        findText(screen.findViewById(R.id.meFAWATEERSpeedDial), "One-time payment").performClick();
        RecyclerView categories = CashTest.screen(activity, R.id.oneTimePaymentFragment).findViewById(R.id.mOneTimePaymentRecyclerview);
        StartApp.await("the categories", () -> row(categories, category) != null);
        // Navigation is settled before the category and biller rows are clicked, so a click cannot
        // land during the previous transition.
        StartApp.settledDestination(activity);
        row(categories, category).performClick();
        RecyclerView billers = CashTest.screen(activity, R.id.oneTimePaymentStepToeFragment).findViewById(R.id.mRecyclerViewBillCategoryStepTow);
        StartApp.await("the billers", () -> row(billers, biller) != null);
        StartApp.settledDestination(activity);
        row(billers, biller).performClick();
        RecyclerView services = CashTest.screen(activity, R.id.oneTimePaymentStepThreeFragment).findViewById(R.id.mRecyclerViewBillCategoryStepThree);
        StartApp.await("the services", () -> row(services, service) != null);
        row(services, service).performClick();
        // The inquiry destination comes from the caller: the prepaid or the postpaid inquiry
        // screen.
        return CashTest.screen(activity, inquiry);
    }

    /** Chooses the top-up card and number on the prepaid inquiry and inquires; gives the confirmation screen. */
    static View inquireTopUp(Activity activity, int card, String number) {
        View inquiry = openOneTimeService(activity, "Telecom", "Mobile Top-up", "Prepaid top-up", R.id.oneTimePrepaidInquiryFragment);
        android.widget.Spinner cards = inquiry.findViewById(R.id.mPrepaidInquiryBillersSpinner);
        // Besides setSelection, the listener is called directly with the same position as id, so
        // the screen handles the card choice without waiting for the spinner to report it.
        cards.setSelection(card);
        cards.getOnItemSelectedListener().onItemSelected(cards, cards.getSelectedView(), card, card);
        StartApp.idle(java.time.Duration.ofMillis(100));
        // Inquire stays off until a number is typed.
        assertFalse("no inquiry without a number", inquiry.findViewById(R.id.mInquirePrePaidButton).isEnabled());
        ((TextView) inquiry.findViewById(R.id.mReferenceNumberEditText)).setText(number);
        StartApp.idle(java.time.Duration.ofMillis(100));
        assertTrue(inquiry.findViewById(R.id.mInquirePrePaidButton).isEnabled());
        inquiry.findViewById(R.id.mInquirePrePaidButton).performClick();
        return CashTest.screen(activity, R.id.oneTimePrepaidConfirmationFragment);
    }

    @Test
    public void prepaidTopUpIsPaidWithADenominationAndPin() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000140", "Top-up Buyer", StartApp.PASSWORD, "1234", 100.0);
        Activity activity = openBills("0790000140");
        View confirmation = inquireTopUp(activity, 1, "0791234567");
        assertEquals("10.000", NotificationsTest.text(confirmation, R.id.mAmountDuaTextView));
        // Card index 1 gives 10.000 due and a 10.250 total, so the balance drops from 100.0 to
        // 89.75.
        assertEquals("10.250", NotificationsTest.text(confirmation, R.id.mTotalAmountOneTimeTextView));
        StartApp.settledDestination(activity);
        confirmation.findViewById(R.id.mPayPrePaidButton).performClick();
        CashTest.enterPin(activity, R.id.efawteercomVerificationPinFragmen, "1234");
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
        assertEquals(100.0 - 10.25, customer.balance, 1e-9);
    }

    @Test
    public void prepaidTopUpAboveTheBalanceIsRefused() {
        // A 5.0 balance is below the 10.25 total, so payment is refused and the balance stays at
        // 5.0.
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000141", "Short Top-up", StartApp.PASSWORD, "1234", 5.0);
        Activity activity = openBills("0790000141");
        View confirmation = inquireTopUp(activity, 1, "0791234567");
        StartApp.settledDestination(activity);
        confirmation.findViewById(R.id.mPayPrePaidButton).performClick();
        CashTest.enterPin(activity, R.id.efawteercomVerificationPinFragmen, "1234");
        assertEquals("Insufficient balance", CashTest.dialogMessage(activity, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
        assertEquals(5.0, customer.balance, 1e-9);
    }

    /** Inquires a bill number on a postpaid service's one-time inquiry; gives the inquiry screen. */
    static View inquireOneTime(Activity activity, String category, String biller, String service, String number) {
        // Returns the inquiry view, not the next screen; callers then await confirmation, the
        // partial screen or an alert, depending on the bill.
        View inquiry = openOneTimeService(activity, category, biller, service, R.id.oneTimePostpaidInquiryFragment);
        StartApp.settledDestination(activity);
        assertFalse("no inquiry without a bill number", inquiry.findViewById(R.id.mInquirePostPaidButton).isEnabled());
        ((TextView) inquiry.findViewById(R.id.mReferenceNumberEditText)).setText(number);
        StartApp.idle(java.time.Duration.ofMillis(100));
        inquiry.findViewById(R.id.mInquirePostPaidButton).performClick();
        return inquiry;
    }

    /** Pays from the one-time postpaid confirmation with the PIN and waits for the success dialog. */
    static void payOneTime(Activity activity, View confirmation) {
        StartApp.settledDestination(activity);
        // On the postpaid confirmation the pay button's id is mPostPrePaidButton.
        confirmation.findViewById(R.id.mPostPrePaidButton).performClick();
        CashTest.enterPin(activity, R.id.efawteercomVerificationPinFragmen, "1234");
        StartApp.await("the success dialog", () -> StartApp.settledDestination(activity).getId() == R.id.successDialog);
    }

    @Test
    public void oneTimePostpaidBillIsPaidWhole() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000142", "One-time Payer", StartApp.PASSWORD, "1234", 100.0);
        // The bill is never saved; only an amount due is set for its number.
        Bills.setDue("101", "WATER", "W-700", 30.0);
        Activity activity = openBills("0790000142");
        inquireOneTime(activity, "Utilities", "City Water", "Water bill", "W-700");
        View confirmation = CashTest.screen(activity, R.id.oneTimePostpaidConfirmationFragment);
        assertEquals("30.000", NotificationsTest.text(confirmation, R.id.mAmountDuaTextView));
        double total = Double.parseDouble(NotificationsTest.text(confirmation, R.id.mTotalAmountTextView));
        assertEquals(30.25, total, 1e-9);
        payOneTime(activity, confirmation);
        assertEquals(100.0 - total, customer.balance, 1e-9);
        assertEquals(0.0, Bills.due("101", "WATER", "W-700"), 1e-9);
    }

    @Test
    public void oneTimePostpaidBillIsPaidInPart() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000143", "Part Payer", StartApp.PASSWORD, "1234", 100.0);
        // A tuition bill with 120.0 due leads to the partial-amount screen instead of the
        // confirmation.
        Bills.setDue("301", "TUITION", "S-100", 120.0);
        Activity activity = openBills("0790000143");
        inquireOneTime(activity, "Education", "City College", "Tuition fees", "S-100");
        View partial = CashTest.screen(activity, R.id.oneTimePostpaidPartialFragment);
        StartApp.settledDestination(activity);
        assertFalse("the biller is named", NotificationsTest.text(partial, R.id.mBillerNameAppCompatTextView).isEmpty());
        assertEquals("Tuition fees", NotificationsTest.text(partial, R.id.mServiceTypeAppCompatTextView));
        ((TextView) partial.findViewById(R.id.mAmountTextInputEditText)).setText("5");
        // The form refuses 5 as below the smallest allowed part and accepts 50.
        assertFalse("below the least part", partial.findViewById(R.id.mSubmitButton).isEnabled());
        ((TextView) partial.findViewById(R.id.mAmountTextInputEditText)).setText("50");
        assertTrue(partial.findViewById(R.id.mSubmitButton).isEnabled());
        partial.findViewById(R.id.mSubmitButton).performClick();
        View confirmation = CashTest.screen(activity, R.id.oneTimePostpaidConfirmationFragment);
        double total = Double.parseDouble(NotificationsTest.text(confirmation, R.id.mTotalAmountTextView));
        assertEquals(50.25, total, 1e-9);
        payOneTime(activity, confirmation);
        assertEquals(100.0 - total, customer.balance, 1e-9);
        // 50 + 0.25 is taken, and 120 − 50 = 70 stays due.
        assertEquals(70.0, Bills.due("301", "TUITION", "S-100"), 1e-9);
    }

    @Test
    public void partOfTheInquiredBillsIsPaidWithAnEditedAmount() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000144", "Partial Payer", StartApp.PASSWORD, "1234", 100.0);
        Bills.save(customer.subId, "301", "TUITION", "S-200", "Son's college");
        Bills.save(customer.subId, "101", "WATER", "W-800", "Home water");
        Bills.setDue("301", "TUITION", "S-200", 120.0);
        Bills.setDue("101", "WATER", "W-800", 20.0);
        Activity activity = openBills("0790000144");
        View partial = inquire(activity, R.id.partialBulkInquiryFragment, "S-200", "W-800");
        RecyclerView rows = partial.findViewById(R.id.mBulkInquiryRecyclerView);
        StartApp.await("both bills", () -> row(rows, "S-200") != null && row(rows, "W-800") != null);
        StartApp.settledDestination(activity);
        // Clicking W-800's checkbox here leaves only S-200 to pay, as the later count of one bill
        // and W-800's unchanged 20.0 due show.
        row(rows, "W-800").findViewById(R.id.selectCheckBox).performClick();
        row(rows, "S-200").findViewById(R.id.mImageViewEdit).performClick();
        View edit = CashTest.screen(activity, R.id.editBillAmountFragment);
        ((TextView) edit.findViewById(R.id.mAmountTextInputEditText)).setText("200");
        // 200 is above the 120.0 due, so the edited amount is refused; 40 is accepted.
        assertFalse("above the amount due", edit.findViewById(R.id.mSubmitEditAmountButton).isEnabled());
        ((TextView) edit.findViewById(R.id.mAmountTextInputEditText)).setText("40");
        edit.findViewById(R.id.mSubmitEditAmountButton).performClick();
        StartApp.awaitDestination(activity, R.id.partialBulkInquiryFragment);
        View back = NotificationsTest.screenView(activity, com.a2a.madfooatcom.efawateercom.ui.PartialBulkInquiryFragment.class);
        StartApp.settledDestination(activity);
        back.findViewById(R.id.mPayAppCompatButton).performClick();
        View inquiry = CashTest.screen(activity, R.id.bulkInquiryFragment);
        RecyclerView bills = inquiry.findViewById(R.id.mBulkInquiryRecyclerView);
        StartApp.await("the one bill to pay", () -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 1);

        payWithPin(activity, inquiry, "1234");
        assertEquals("Paid", CashTest.dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView));
        assertEquals(100.0 - 40.25, customer.balance, 1e-9);
        // Paying 40 + 0.25 leaves 120 − 40 = 80 due on S-200, while W-800 stays at 20.0.
        assertEquals(80.0, Bills.due("301", "TUITION", "S-200"), 1e-9);
        assertEquals(20.0, Bills.due("101", "WATER", "W-800"), 1e-9);
    }

    @Test
    public void oneTimeBillWithNothingDueIsNotOffered() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000145", "Early Payer", StartApp.PASSWORD, "1234", 100.0);
        Activity activity = openBills("0790000145");
        // No amount due was set for W-900, so the inquiry raises the alert and the balance is not
        // touched.
        inquireOneTime(activity, "Utilities", "City Water", "Water bill", "W-900");
        assertEquals("There is no amount due on the selected bills",
                CashTest.dialogMessage(activity, R.id.alertDialog, R.id.mAlertTextAppCompatTextView));
        assertEquals(100.0, customer.balance, 1e-9);
    }
}
