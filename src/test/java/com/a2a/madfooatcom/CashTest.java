/*
 * Robolectric tests that drive the app's cash-in, cash-out and donation screens and check both
 * what the screens show and what the backend objects record. Each test first registers a customer
 * or merchant with a PIN and balance through StartApp.backend(), then signs in. It then reaches
 * the feature from a dashboard tile or a side-menu entry, fills amounts, confirms, and types the
 * PIN. It finishes by reading the success or error dialog. The static helpers wait on navigation
 * destinations through StartApp before touching views, so each step acts on the screen actually
 * shown. Balances are read from the registered Customer or Merchant objects, and codes and
 * donation totals from the shared CashOut.codes list and Donations programmes.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.CashOut;
import backend.Donations;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cash in at an ATM, cash out at an agent or an ATM and donations,
 * from the dashboard or the menu to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CashTest extends AppTest {

    /**
     * Casts whatever view has this id to TextView, so a missing id fails with a
     * NullPointerException and a non-text view with a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown screen's view, once the navigation host shows the destination and its view. */
    static View screen(Activity activity, int destination) {
        StartApp.awaitDestination(activity, destination);
        // Reads the class name of the fragment that the controller's current destination declares,
        // so it can be compared with the fragment instance actually shown.
        String name = ((FragmentNavigator.Destination) NavHostFragment.findNavController(StartApp.currentScreen(activity))
                .getCurrentDestination()).getClassName();
        // The controller can already report the new destination while the previous fragment is
        // still current or has no view yet, so this waits until the class matches and the view
        // exists; otherwise the returned view could belong to the previous screen.
        StartApp.await("the screen's view", () -> StartApp.currentScreen(activity).getClass().getName().equals(name)
                && StartApp.currentScreen(activity).getView() != null);
        return StartApp.currentScreen(activity).requireView();
    }

    /** Clicks the dashboard tile with the given title. */
    static void openTile(Activity activity, int title) {
        StartApp.await("the dashboard", () -> StartApp.settledDestination(activity).getId() == R.id.dashboardFragment);
        RecyclerView tiles = activity.findViewById(R.id.mDashboardRecyclerView);
        // Tiles are bound after the dashboard settles, so an empty list here would make the loop
        // below fail at once.
        StartApp.await("the tiles", () -> tiles.getChildCount() > 0);
        // Only tiles currently laid out as children are searched; unlike clickRow, nothing is
        // scrolled, so a tile below the visible area ends in the AssertionError.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View title1 = tiles.getChildAt(i).findViewById(R.id.mNameDashboardAppCompatTextView); // customer tiles
            View title2 = tiles.getChildAt(i).findViewById(R.id.mItemDashboard); // merchant tiles
            // Customer and merchant tiles use different layouts, so exactly one of the two lookups
            // is expected to find a label; if both are null the cast yields null and getText
            // throws.
            TextView label = (TextView) (title1 != null ? title1 : title2);
            // Compares against the resolved string of the resource id, so the match follows the
            // device locale Robolectric runs with.
            if (label.getText().toString().equals(activity.getString(title))) {
                tiles.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + activity.getString(title));
    }

    /** Clicks the side menu's entry with the given title. */
    static void openMenuEntry(Activity activity, int title) {
        StartApp.await("the dashboard", () -> StartApp.settledDestination(activity).getId() == R.id.dashboardFragment);
        // The menu entry point is clicked as a view on the activity, and the list exists only once
        // the menu screen is shown, which is why the wait comes before the lookup.
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.await("the menu", () -> activity.findViewById(R.id.mMenuRecyclerView) != null);
        RecyclerView list = activity.findViewById(R.id.mMenuRecyclerView);
        clickRow(list, R.id.mNameMenuAppCompatTextView, activity.getString(title));
    }

    /** Clicks the list's row whose text view shows the given text, scrolling to it. */
    static void clickRow(RecyclerView list, int textView, String wanted) {
        StartApp.await("the list's rows", () -> list.getChildCount() > 0);
        // Loops over the adapter's item count rather than the child count, so rows that are not
        // yet laid out are also reached.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Gives the RecyclerView time to lay out the scrolled-to row; without it
            // findViewByPosition can return null and text() would throw.
            StartApp.idle(java.time.Duration.ofMillis(50));
            View row = list.getLayoutManager().findViewByPosition(i);
            // The first row whose text equals the wanted string is clicked, so with duplicate
            // titles the topmost one wins.
            if (text(row, textView).equals(wanted)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + wanted);
    }

    /** Types the PIN on the PIN screen the app has opened. */
    static void enterPin(Activity activity, int destination, String pin) {
        // Only sets the text and clicks nothing; callers then wait for a dialog, so submission is
        // left to the PIN screen reacting to the typed text.
        View screen = screen(activity, destination);
        ((TextView) screen.findViewById(R.id.mVerifyingPINEditText)).setText(pin);
    }

    /** The message of the success or error dialog the app shows once the request is answered. */
    static String dialogMessage(Activity activity, int dialog, int message) {
        // The success and error dialogs are navigation destinations, so their ids are compared
        // with the settled destination rather than looked up as views.
        StartApp.await("the dialog", () -> StartApp.settledDestination(activity).getId() == dialog);
        return text(StartApp.dialogView(activity), message);
    }

    /**
     * Signs in through the merchant path: waits for the login screen, switches to the merchant
     * form, signs in with the shared PASSWORD, and returns once the dashboard is the destination.
     */
    static Activity merchantSignIn(String username) {
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, username, StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        return activity;
    }

    /** On the cash-out screen's agent tab: enters the amount and asks for the fee quote. */
    static View quoteAgentCashOut(Activity activity, String amount) {
        View cashOut = screen(activity, R.id.cashOutFragment);
        StartApp.settledDestination(activity);
        ((TextView) cashOut.findViewById(R.id.mAmountAgentTextInputEditText)).setText(amount);
        // Pressing the request button asks for the fee quote; the returned view is the
        // confirmation screen's, where amount, fee and total are shown.
        cashOut.findViewById(R.id.mRequestCodeAgentAppCompatButton).performClick();
        return screen(activity, R.id.confirmationCashOutAgentFragment);
    }

    @Test
    public void customerCashesOutAtAnAgentAndPaysAmountPlusTheQuotedFee() {
        // The customer starts with 100.0 and PIN 1234; the returned object is live, so its balance
        // field reflects what the backend charges.
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000141", "Cash Taker", StartApp.PASSWORD, "1234", 100.0);
        Activity activity = HomeTest.signIn("0790000141", StartApp.PASSWORD);

        openTile(activity, R.string.cash_out);
        View confirmation = quoteAgentCashOut(activity, "20");
        // Amounts are shown with three decimals, so the typed "20" appears as 20.000, with a
        // quoted fee of 0.500.
        assertEquals("20.000", text(confirmation, R.id.mAmountValueCashOutTextAppCompatTextView));
        assertEquals("0.500", text(confirmation, R.id.mFeesValueCashOutTextAppCompatTextView));
        // The total is taken from the screen rather than computed, so the balance check below uses
        // exactly what the user was shown.
        double total = Double.parseDouble(text(confirmation, R.id.mTotalAmountValueCashOutTextAppCompatTextView));
        confirmation.findViewById(R.id.mConfirmCashOutAgentAppCompatButton).performClick();
        enterPin(activity, R.id.cashOutVerficationPinFragment, "1234");

        String message = dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView);
        assertTrue(message, message.matches("Cash out of JOD 20.000 done, fee JOD 0.500. Reference TRX\\d+"));
        // If the total shows 20.500 (20 plus the 0.500 fee), the balance must end at 79.5.
        assertEquals(100.0 - total, customer.balance, 1e-9);
    }

    @Test
    public void merchantCashesOutAtAnAgentFromItsBalance() {
        // The merchant starts with 500.0 and PIN 4321.
        WalletBackend.Merchant merchant = StartApp.backend().addMerchant("merchant141", "Cash Shop", "0790000142", StartApp.PASSWORD, "4321", 500.0);
        Activity activity = merchantSignIn("merchant141");

        openMenuEntry(activity, R.string.cash_out); // merchants' dashboards have no cash-out tile
        // The screen asks for the customer's account cards, which a merchant has none of.
        assertEquals("Customer not found", dialogMessage(activity, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
        // Dismisses the error dialog so that the cash-out screen underneath can be found by
        // quoteAgentCashOut.
        StartApp.dialogView(activity).findViewById(R.id.mErrorButtonAppCompatButton).performClick();
        View confirmation = quoteAgentCashOut(activity, "100");
        double total = Double.parseDouble(text(confirmation, R.id.mTotalAmountValueCashOutTextAppCompatTextView));
        confirmation.findViewById(R.id.mConfirmCashOutAgentAppCompatButton).performClick();
        enterPin(activity, R.id.cashOutVerficationPinFragment, "4321");

        String message = dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView);
        assertTrue(message, message.startsWith("Cash out of JOD 100.000 done, fee JOD 1.000."));
        // A quote for 100 carries a 1.000 fee, so the displayed total is 101 and the balance must
        // drop from 500 to 399.
        assertEquals(101.0, total, 1e-9);
        assertEquals(500.0 - total, merchant.balance, 1e-9);
    }

    @Test
    public void customerGetsAnAtmWithdrawalCode() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000143", "Atm User", StartApp.PASSWORD, "1234", 40.0);
        Activity activity = HomeTest.signIn("0790000143", StartApp.PASSWORD);
        openTile(activity, R.string.cash_out);
        View cashOut = screen(activity, R.id.cashOutFragment);
        StartApp.settledDestination(activity);
        com.google.android.material.tabs.TabLayout tabs = cashOut.findViewById(R.id.mCashOutTab);
        // The second tab (index 1) is the ATM tab; selecting it must make the ATM layout visible.
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(cashOut.findViewById(R.id.mATMConstraintLayout).isShown());
        View request = cashOut.findViewById(R.id.mRequestOneTimePasswordATMAppCompatButton);
        // The ATM request button is enabled without any amount being typed.
        assertTrue(request.isEnabled());
        request.performClick();
        screen(activity, R.id.confirmationCashOutATMFragment).findViewById(R.id.mConfirmATMCashOutAppCompatButton).performClick();
        enterPin(activity, R.id.cashOutVerficationPinFragment, "1234");

        String message = dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView);
        // Finds the code issued to this customer by matching its owner to the customer's subId;
        // get() fails the test if no code was issued.
        CashOut.Code code = CashOut.codes.stream().filter(c -> c.owner.equals(customer.subId)).findFirst().get();
        assertEquals("Your ATM withdrawal code is " + code.code, message);
        // Issuing a withdrawal code does not charge the wallet, so the balance stays at 40.
        assertEquals(40.0, customer.balance, 1e-9);
    }

    @Test
    public void customerGetsAnAtmDepositCodeForTheChosenAccount() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000146", "Depositor", StartApp.PASSWORD, "1234", 12.0);
        Activity activity = HomeTest.signIn("0790000146", StartApp.PASSWORD);
        openTile(activity, R.string.cash_in);
        screen(activity, R.id.cashInFragment).findViewById(R.id.mATMCashInAppCompatTextView).performClick();
        View request = screen(activity, R.id.requestOTPATMCashInFragment);
        // Waits until the account list has loaded and shows the available balance 12.000, so a
        // chosen account exists before the code is requested.
        StartApp.await("the accounts", () -> text(request, R.id.mAvailableBalanceValue).equals("12.000"));
        request.findViewById(R.id.mRequestOneTimePasswordATMAppCompatButton).performClick();
        // Cash in reuses the cash-out PIN destination.
        enterPin(activity, R.id.cashOutVerficationPinFragment, "1234");

        String message = dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView);
        CashOut.Code code = CashOut.codes.stream().filter(c -> c.owner.equals(customer.subId)).findFirst().get();
        // The issued code is recorded under the service name ATMCashIN, which distinguishes it
        // from withdrawal codes in the same list.
        assertEquals("ATMCashIN", code.service);
        assertEquals("Your ATM deposit code is " + code.code, message);
    }

    @Test
    public void directPayRunsFromTheCashInChoiceThroughItsPinToItsConfirmation() {
        StartApp.backend().addCustomer("0790000147", "Direct Payer", StartApp.PASSWORD, "1234", 12.0);
        Activity activity = HomeTest.signIn("0790000147", StartApp.PASSWORD);
        openTile(activity, R.string.cash_in);
        screen(activity, R.id.cashInFragment).findViewById(R.id.mDirectPayAppCompatTextView).performClick();
        enterPin(activity, R.id.verificationDirectPayFragment, "1234");
        screen(activity, R.id.confirmationDirectPayFragment).findViewById(R.id.mDoneButton).performClick();
        // Pressing Done on the confirmation returns the app to the dashboard, which is all this
        // test checks.
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
    }

    @Test
    public void wrongPinAndAnAmountAboveTheBalanceAreRefusedAndLeaveTheBalance() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000144", "Careful", StartApp.PASSWORD, "1234", 30.0);
        Activity activity = HomeTest.signIn("0790000144", StartApp.PASSWORD);

        openTile(activity, R.string.cash_out);
        View confirmation = quoteAgentCashOut(activity, "10");
        confirmation.findViewById(R.id.mConfirmCashOutAgentAppCompatButton).performClick();
        // A PIN other than the registered 1234 must produce the Invalid PIN error without touching
        // the balance.
        enterPin(activity, R.id.cashOutVerficationPinFragment, "9999");
        assertEquals("Invalid PIN", dialogMessage(activity, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
        assertEquals(30.0, customer.balance, 1e-9);

        StartApp.backend();
        // A fresh activity is signed in for the second attempt instead of navigating back from the
        // error dialog.
        Activity again = HomeTest.signIn("0790000144", StartApp.PASSWORD);
        openTile(again, R.string.cash_out);
        // The amount equals the whole balance of 30; with the quoted fee the request is refused as
        // insufficient and nothing is deducted.
        confirmation = quoteAgentCashOut(again, "30");
        confirmation.findViewById(R.id.mConfirmCashOutAgentAppCompatButton).performClick();
        enterPin(again, R.id.cashOutVerficationPinFragment, "1234");
        assertEquals("Insufficient balance", dialogMessage(again, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
        assertEquals(30.0, customer.balance, 1e-9);
    }

    @Test
    public void clearingTheAmountDisablesTheFeeRequest() {
        StartApp.backend().addCustomer("0790000145", "Typist", StartApp.PASSWORD, "1234", 30.0);
        Activity activity = HomeTest.signIn("0790000145", StartApp.PASSWORD);
        openTile(activity, R.string.cash_out);
        View cashOut = screen(activity, R.id.cashOutFragment);
        StartApp.settledDestination(activity);
        TextView amount = cashOut.findViewById(R.id.mAmountAgentTextInputEditText);
        View request = cashOut.findViewById(R.id.mRequestCodeAgentAppCompatButton);
        amount.setText("5");
        // Clearing the field after a valid amount must turn the request button off again, not just
        // leave it as it was.
        amount.setText("");
        assertFalse(request.isEnabled());
        // A decimal amount such as 7.5 counts as valid and re-enables the button.
        amount.setText("7.5");
        assertTrue(request.isEnabled());
    }

    /** From the menu's Donations: a charity, one of its programmes, an amount and its fee quote, the confirmation. */
    static View quoteDonation(Activity activity, String charity, String programme, String amount) {
        openMenuEntry(activity, R.string.donations);
        // Charity and programme rows are matched by their titles, each list being found on its own
        // screen's view.
        clickRow(screen(activity, R.id.donationsFragment).findViewById(R.id.mRecyclerView), R.id.mTitleDonateAppCompatTextView, charity);
        clickRow(screen(activity, R.id.donationsDetailsFragment).findViewById(R.id.mRecyclerView), R.id.mTitleDonationsTextView, programme);
        View payment = screen(activity, R.id.paymentDonationsFragment);
        TextView field = payment.findViewById(R.id.mAmountTextInputEditText);
        View donate = payment.findViewById(R.id.mDonateAppCompatButton);
        // A lone decimal point is not an amount, so the donate button must stay disabled before
        // the real amount is typed.
        field.setText(".");
        assertFalse(donate.isEnabled());
        field.setText(amount);
        donate.performClick();
        return screen(activity, R.id.donationsConfirmationFragment);
    }

    @Test
    public void customerDonatesToACharitysProgrammeFromTheWallet() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000147", "Giver", StartApp.PASSWORD, "1234", 50.0);
        // Programme totals persist across tests, so the check compares against the value read
        // before this donation rather than against zero.
        double before = Donations.programme("BE202").received;
        Activity activity = HomeTest.signIn("0790000147", StartApp.PASSWORD);

        View confirmation = quoteDonation(activity, "Community Health Society", "Mobile clinic", "7.5");
        assertEquals("Mobile clinic", text(confirmation, R.id.mProgramNameTextAppCompatTextView));
        assertEquals("7.500", text(confirmation, R.id.mAmountValueTextAppCompatTextView));
        // Donations carry no fee here, so the total equals the 7.5 amount.
        assertEquals(7.5, Double.parseDouble(text(confirmation, R.id.mTotalAmountValueTextAppCompatTextView)), 1e-9);
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        // Donations use their own PIN destination, not the cash-out one.
        enterPin(activity, R.id.verificationPinFragment, "1234");

        String message = dialogMessage(activity, R.id.successDialog, R.id.mSuccessTextAppCompatTextView);
        assertTrue(message, message.matches("Thank you. JOD 7.500 donated to Mobile clinic. Reference TRX\\d+"));
        // The balance drops from 50.0 by exactly the donated 7.5, leaving 42.5.
        assertEquals(42.5, customer.balance, 1e-9);
        assertEquals(before + 7.5, Donations.programme("BE202").received, 1e-9);
    }

    @Test
    public void aDonationAboveTheBalanceIsRefusedAndLeavesTheBalance() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000148", "Generous", StartApp.PASSWORD, "1234", 5.0);
        Activity activity = HomeTest.signIn("0790000148", StartApp.PASSWORD);
        // The donation of 6 exceeds the balance of 5, so the confirmed request must be refused
        // after the PIN and leave the balance at 5.
        View confirmation = quoteDonation(activity, "Children's Relief Fund", "School meals", "6");
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        enterPin(activity, R.id.verificationPinFragment, "1234");
        assertEquals("Insufficient balance", dialogMessage(activity, R.id.errorDialog, R.id.mErrorTextAppCompatTextView));
        assertEquals(5.0, customer.balance, 1e-9);
    }
}
