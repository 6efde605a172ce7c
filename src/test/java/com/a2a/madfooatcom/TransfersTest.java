/*
 * Tests money transfers end to end: to a person by number or saved beneficiary, to a merchant by
 * ID, alias or scanned QR code, to a business by corporate ID, and between a customer's wallet and
 * bank account. Each test seeds accounts in StartApp's backend, signs in, and reaches the form
 * through openTransfer. It then fills the form, and confirm walks the confirmation and PIN screens
 * until a success or error dialog shows. Afterwards it checks the balances and History records the
 * backend holds. For the person and merchant transfers checked here, totals run 0.25 above the
 * amount, for example 12.5 shown as 12.75.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.Spinner;

import app.network.mapping.LookUpEndpoint;
import backend.Beneficiaries;
import backend.History;
import backend.WalletBackend;

import com.a2a.madfooatcom.financialServices.view.FinancialServicesMainFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending money to a person, to a merchant, to a business and between my accounts, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest extends AppTest {

    /** Signs in, taps the dashboard's transfers tile, then "to a person"; returns the activity. */
    static Activity openTransferToPerson(String mobile) {
        // Signs in as a customer with the shared test password, so the customer must have been
        // added with StartApp.PASSWORD.
        return openTransferToPerson(HomeTest.signIn(mobile, StartApp.PASSWORD));
    }

    /** From the signed-in dashboard, taps the transfers tile, then "to a person". */
    static Activity openTransferToPerson(Activity activity) {
        // mTabLayout is the view that shows the person form is in place; openTransfer waits for
        // it.
        openTransfer(activity, R.id.mTransferToPersonAppCompatTextView, R.id.transferToPersonFragment, R.id.mTabLayout);
        // The beneficiary list loads behind the loading dialog: as a user, wait for it to end.
        StartApp.await("the beneficiary list", () -> {
            View empty = activity.findViewById(R.id.mEmptyBeneficiariesTextView);
            Spinner list = activity.findViewById(R.id.mToBeneficiarySpinnerBeneficiariesList);
            // The wait ends when the empty-list text is visible or the spinner has an adapter.
            // Checking empty for null first also covers the form not being in the view yet.
            return empty != null && (empty.getVisibility() == View.VISIBLE || list.getAdapter() != null);
        });
        // Waits for the loading dialog to go, so the caller starts on the transfer screen itself.
        StartApp.settledDestination(activity);
        return activity;
    }

    /** From the signed-in dashboard, taps the transfers tile, then the given kind of transfer. */
    static Activity openTransfer(Activity activity, int option, int destination, int form) {
        RecyclerView tiles = activity.findViewById(R.id.mDashboardRecyclerView);
        StartApp.await("dashboard tiles", () -> tiles.getChildCount() > 0);
        // Only laid-out tiles are scanned, and either of two string resources counts as the
        // transfers tile. If none matches, nothing is clicked and awaitDestination below times
        // out.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            CharSequence title = ((TextView) tile.findViewById(R.id.mNameDashboardAppCompatTextView)).getText();
            if (activity.getString(R.string.financial_transfers).contentEquals(title)
                    || activity.getString(R.string.transfers).contentEquals(title)) {
                tile.performClick();
                break;
            }
        }
        StartApp.awaitDestination(activity, R.id.financialServicesMainFragment);
        // The option is tapped only once the financial services screen's view model reports a
        // successful look-up and its destination is still current, meaning no loading or error
        // dialog sits on top.
        StartApp.await("the bank look-ups", () -> {
            Fragment screen = StartApp.currentScreen(activity);
            return screen instanceof FinancialServicesMainFragment
                    && ((FinancialServicesMainFragment) screen).getViewModel().getPspResultEvent().getValue()
                    instanceof LookUpEndpoint.LookUpResult.Success
                    && NavHostFragment.findNavController(screen).getCurrentDestination().getId() == R.id.financialServicesMainFragment;
        });
        // The option, destination and form ID are supplied by the caller, so this serves every
        // kind of transfer; the form view's presence is the last step before returning.
        StartApp.await("the transfer options", () -> activity.findViewById(option) != null);
        activity.findViewById(option).performClick();
        StartApp.awaitDestination(activity, destination);
        StartApp.await("the form", () -> activity.findViewById(form) != null);
        return activity;
    }

    /** On the "new beneficiary" tab, types the receiver's number and the amount. */
    static View fillByNumber(Activity activity, String receiver, String amount) {
        ((TabLayout) activity.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        StartApp.await("the new beneficiary form", () -> activity.findViewById(R.id.mTransferButton) != null);
        ((TextView) activity.findViewById(R.id.mMobileNumberTextInputEditText)).setText(receiver);
        ((TextView) activity.findViewById(R.id.mAmountTextInputEditText)).setText(amount);
        // Returns the Transfer button without clicking it, so callers can first check whether it
        // is enabled, as the empty-amount check does.
        return activity.findViewById(R.id.mTransferButton);
    }

    /** Sends amount to receiver, confirms and enters the PIN; returns the confirmation's total. */
    static String send(Activity activity, String receiver, String amount, String pin) {
        fillByNumber(activity, receiver, amount).performClick();
        // Only the person flow is covered here; other flows click their own button and call
        // confirm with their confirmation destination.
        return confirm(activity, R.id.confirmationTransferToPersonFragment, pin);
    }

    /** On the confirmation screen, confirms and enters the PIN; returns the total it showed. */
    static String confirm(Activity activity, int confirmation, String pin) {
        StartApp.awaitDestination(activity, confirmation);
        StartApp.await("the confirmation", () -> activity.findViewById(R.id.mConfirmAppCompatButton) != null);
        // The total is read before Confirm is tapped, because the confirmation screen is gone
        // afterwards.
        String total = text(activity, R.id.mTotalAmountValueTextAppCompatTextView);
        activity.findViewById(R.id.mConfirmAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.verificationPinFragment);
        StartApp.await("the PIN field", () -> activity.findViewById(R.id.mVerifyingPINEditText) != null);
        ((TextView) activity.findViewById(R.id.mVerifyingPINEditText)).setText(pin);
        // settledDestination waits out the loading dialog, so the loop ends only on the reply's
        // success or error dialog; neither appearing fails after thirty seconds.
        StartApp.await("the transfer's reply", () -> {
            int shown = StartApp.settledDestination(activity).getId();
            return shown == R.id.successDialog || shown == R.id.errorDialog;
        });
        return total;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserts the error dialog first, so a success is reported as a wrong destination rather than
     * a missing view.
     */
    static String errorText(Activity activity) {
        assertEquals(R.id.errorDialog, StartApp.settledDestination(activity).getId());
        return ((TextView) StartApp.dialogView(activity).findViewById(R.id.mErrorTextAppCompatTextView)).getText().toString();
    }

    @Test
    public void customerSendsMoneyToAMobileNumberWithFeeAndPin() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790001801", "Sender Customer", StartApp.PASSWORD, "4321", 100);
        WalletBackend.Customer receiver = backend.addCustomer("0790001802", "Receiver Customer", StartApp.PASSWORD, "1234", 20);
        Activity activity = openTransferToPerson(sender.mobileNumber);

        // With the amount empty, Transfer stays disabled.
        assertFalse("an empty amount keeps Transfer off", fillByNumber(activity, receiver.mobileNumber, "").isEnabled());
        String total = send(activity, receiver.mobileNumber, "12.5", "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // A total of 12.75 for 12.5 is the amount plus a 0.25 fee. The sender pays the total,
        // leaving 87.25, and the receiver gets only the amount: 20 + 12.5 = 32.5.
        assertEquals(12.75, Double.parseDouble(total), 1e-9);
        assertEquals(100 - 12.75, sender.balance, 1e-9);
        assertEquals(32.5, receiver.balance, 1e-9);
        // Both accounts are new, so get(0) is this transfer. The sender's entry is a debit with
        // the amount and fee kept apart, and the receiver's is a credit.
        History.Transaction sent = History.of(backend).transactions(sender.subId).get(0);
        assertTrue(sent.type.equals("Dr") && sent.amount == 12.5 && sent.fees == 0.25);
        assertEquals("Cr", History.of(backend).transactions(receiver.subId).get(0).type);
    }

    @Test
    public void customerSendsMoneyToASavedBeneficiary() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790001807", "List Customer", StartApp.PASSWORD, "4321", 50);
        WalletBackend.Customer receiver = backend.addCustomer("0790001808", "Saved Receiver", StartApp.PASSWORD, "1234", 0);
        // The beneficiary is saved under the nickname Brother, and the confirmation screen shows
        // that nickname as the receiver.
        Beneficiaries.of(backend).add(sender, "Brother", receiver.mobileNumber, "");
        Activity activity = openTransferToPerson(sender.mobileNumber);

        Spinner list = activity.findViewById(R.id.mToBeneficiarySpinnerBeneficiariesList);
        // With one saved beneficiary the spinner has two entries, and index 1 is the beneficiary;
        // the idle lets the selection listener run.
        StartApp.await("the beneficiaries", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.setSelection(1);
        StartApp.idle(java.time.Duration.ofMillis(100));
        ((TextView) activity.findViewById(R.id.mAmountBeneficiariesListFragmentTextInputEditText)).setText("7");
        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        StartApp.awaitDestination(activity, R.id.confirmationTransferToPersonFragment);
        StartApp.await("the confirmation", () -> activity.findViewById(R.id.mConfirmAppCompatButton) != null);
        assertEquals("Brother", text(activity, R.id.mReceiverValueTextAppCompatTextView));
        activity.findViewById(R.id.mConfirmAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.verificationPinFragment);
        StartApp.await("the PIN field", () -> activity.findViewById(R.id.mVerifyingPINEditText) != null);
        ((TextView) activity.findViewById(R.id.mVerifyingPINEditText)).setText("4321");
        StartApp.awaitDestination(activity, R.id.successDialog);

        // 7 plus the 0.25 fee leaves 50 - 7.25 = 42.75, and the receiver, starting at zero, gets
        // exactly 7.
        assertEquals(50 - 7.25, sender.balance, 1e-9);
        assertEquals(7, receiver.balance, 1e-9);
    }

    @Test
    public void merchantSendsMoneyToAMobileNumber() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Merchant sender = backend.addMerchant("merchant18", "Paying Merchant", "0790001809", StartApp.PASSWORD, "4321", 300);
        WalletBackend.Customer receiver = backend.addCustomer("0790001810", "Paid Customer", StartApp.PASSWORD, "1234", 1);
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        activity.findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, "merchant18", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        // Reuses the signed-in merchant activity instead of the customer sign-in overload.
        openTransferToPerson(activity);

        String total = send(activity, receiver.mobileNumber, "100", "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // The merchant's fee is not fixed here, so the expected balance is computed from the total
        // the confirmation showed; the receiver gets 1 + 100 = 101.
        assertEquals(300 - Double.parseDouble(total), sender.balance, 1e-9);
        assertEquals(101, receiver.balance, 1e-9);
        // A merchant's history is looked up by its opid, not by a subId as for customers.
        assertEquals("Dr", History.of(backend).transactions(sender.opid).get(0).type);
    }

    @Test
    public void wrongPinIsRefusedAndNothingMoves() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790001803", "Pin Customer", StartApp.PASSWORD, "4321", 100);
        WalletBackend.Customer receiver = backend.addCustomer("0790001804", "Pin Receiver", StartApp.PASSWORD, "1234", 0);
        Activity activity = openTransferToPerson(sender.mobileNumber);

        send(activity, receiver.mobileNumber, "5", "1111");

        // Wrong PIN 1111 against the stored 4321 is refused, and neither balance moves.
        assertEquals("Invalid PIN", errorText(activity));
        assertEquals(100, sender.balance, 1e-9);
        assertEquals(0, receiver.balance, 1e-9);
    }

    @Test
    public void amountAboveTheBalanceIsRefused() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790001805", "Poor Customer", StartApp.PASSWORD, "4321", 10);
        WalletBackend.Customer receiver = backend.addCustomer("0790001806", "Rich Receiver", StartApp.PASSWORD, "1234", 0);
        Activity activity = openTransferToPerson(sender.mobileNumber);

        // 9.9 alone fits the balance of 10, but with the flat 0.25 fee the other tests show, the
        // total of 10.15 exceeds it and is refused.
        send(activity, receiver.mobileNumber, "9.9", "4321");

        assertEquals("Insufficient balance", errorText(activity));
        assertEquals(10, sender.balance, 1e-9);
        assertEquals(0, receiver.balance, 1e-9);
    }

    @Test
    public void customerPaysABusinessByCorporateIdWithFeeAndPin() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790002001", "Business Customer", StartApp.PASSWORD, "4321", 60);
        WalletBackend.Merchant business = backend.addMerchant("business20", "Power Company", "0790002002", StartApp.PASSWORD, "1234", 0);
        Activity activity = openTransfer(HomeTest.signIn(sender.mobileNumber, StartApp.PASSWORD),
                R.id.mTransferToBusinessAppCompatTextView, R.id.transferToBusinessFragment, R.id.mToCorporateInputEditText);

        ((TextView) activity.findViewById(R.id.mToCorporateInputEditText)).setText(business.opid);
        // Only the corporate ID is filled at this point, so Transfer is still disabled.
        assertFalse("an empty amount keeps Transfer off", activity.findViewById(R.id.mTransferAppCompatButton).isEnabled());
        ((TextView) activity.findViewById(R.id.mAmountTextInputEditText)).setText("40");
        activity.findViewById(R.id.mTransferAppCompatButton).performClick();
        String total = confirm(activity, R.id.confirmationTransferToBusinessFragment, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // The business receives exactly the 40, and the sender pays the shown total; the history's
        // service code marks the transfer as P2B.
        assertEquals(60 - Double.parseDouble(total), sender.balance, 1e-9);
        assertEquals(40, business.balance, 1e-9);
        assertEquals("P2B", History.of(backend).transactions(sender.subId).get(0).srvCode);
    }

    /** From the signed-in dashboard, opens "to a merchant". */
    static Activity openTransferToMerchant(Activity activity) {
        // The merchant ID field marks the form as ready.
        return openTransfer(activity, R.id.mTransferToMerchantAppCompatTextView, R.id.transferToMerchantFragment,
                R.id.mMerchantIdInputEditText);
    }

    @Test
    public void customerPaysAMerchantByItsIdWithFeeAndPin() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790001901", "Shopping Customer", StartApp.PASSWORD, "4321", 80);
        WalletBackend.Merchant shop = backend.addMerchant("shop19", "Corner Shop", "0790001902", StartApp.PASSWORD, "1234", 5);
        Activity activity = openTransferToMerchant(HomeTest.signIn(sender.mobileNumber, StartApp.PASSWORD));

        ((TextView) activity.findViewById(R.id.mMerchantIdInputEditText)).setText(shop.opid);
        assertFalse("an empty amount keeps Transfer off", activity.findViewById(R.id.mTransferAppCompatButton).isEnabled());
        ((TextView) activity.findViewById(R.id.mAmountTextInputEditText)).setText("30");
        activity.findViewById(R.id.mTransferAppCompatButton).performClick();
        String total = confirm(activity, R.id.confirmationTransferToMerchantFragment, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // 30 plus 0.25 is 30.25, leaving 80 - 30.25 = 49.75, and the shop goes from 5 to 35; the
        // service code is P2M.
        assertEquals(30.25, Double.parseDouble(total), 1e-9);
        assertEquals(80 - 30.25, sender.balance, 1e-9);
        assertEquals(35, shop.balance, 1e-9);
        assertEquals("P2M", History.of(backend).transactions(sender.subId).get(0).srvCode);
    }

    @Test
    public void merchantPaysAMerchantByAlias() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Merchant sender = backend.addMerchant("buyer19", "Buying Merchant", "0790001903", StartApp.PASSWORD, "4321", 50);
        WalletBackend.Merchant shop = backend.addMerchant("supplier19", "Supplier", "0790001904", StartApp.PASSWORD, "1234", 0);
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        activity.findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, "buyer19", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        openTransferToMerchant(activity);

        ((android.widget.RadioButton) activity.findViewById(R.id.mMerchantNicknameRadioButton)).setChecked(true);
        ((TextView) activity.findViewById(R.id.mNicknameTextInputEditText)).setText("supplier19");
        ((TextView) activity.findViewById(R.id.mAmountTextInputEditText)).setText("20");
        activity.findViewById(R.id.mTransferAppCompatButton).performClick();
        confirm(activity, R.id.confirmationTransferToMerchantFragment, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // 20 plus the 0.25 fee leaves 50 - 20.25 = 29.75, and the supplier receives 20.
        assertEquals(50 - 20.25, sender.balance, 1e-9);
        assertEquals(20, shop.balance, 1e-9);
    }

    @Test
    public void customerPaysByScanningTheQrCodeAMerchantShows() throws Exception {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Merchant shop = backend.addMerchant("qrshop19", "QR Shop", "0790001905", StartApp.PASSWORD, "1234", 0);
        WalletBackend.Customer customer = backend.addCustomer("0790001906", "Scanning Customer", StartApp.PASSWORD, "4321", 40);
        Activity merchant = StartApp.launch();
        StartApp.awaitLoginReady(merchant);
        merchant.findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(merchant, R.id.merchantLoginFragment);
        StartApp.signIn(merchant, R.id.mUsernameTextInputEditText, "qrshop19", StartApp.PASSWORD);
        StartApp.awaitDestination(merchant, R.id.dashboardFragment);
        // The merchant's side runs in its own activity: it generates a QR code for 12.5 from the
        // dashboard tile.
        QrCodeTest.openTile(merchant, R.string.generate_qr_code);
        StartApp.awaitDestination(merchant, R.id.qrCodeMerchantFragment2);
        View amountScreen = NotificationsTest.screenView(merchant, com.a2a.madfooatcom.qrcode.QrCodeMerchantFragment.class);
        ((TextView) amountScreen.findViewById(R.id.mAmountAppCompatEditText)).setText("12.5");
        amountScreen.findViewById(R.id.mGenerateQrCodeButton).performClick();
        StartApp.awaitDestination(merchant, R.id.generatQRFragment2);
        View qrScreen = NotificationsTest.screenView(merchant, com.a2a.madfooatcom.qrcode.GeneratQRFragment.class);
        // The QR layout becoming visible shows the image is drawn; its bitmap is then decoded back
        // to the payload the customer's scan will receive.
        StartApp.await("the QR picture", () -> qrScreen.findViewById(R.id.mQRCodeConstraintLayout).getVisibility() == View.VISIBLE);
        String payload = QrCodeTest.decode(((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) qrScreen.findViewById(R.id.mGenerateQrImageView)).getDrawable()).getBitmap());

        // The customer signs in with a newly started activity, and only the customer's activity is
        // used from here on.
        Activity activity = openTransferToMerchant(HomeTest.signIn(customer.mobileNumber, StartApp.PASSWORD));
        activity.findViewById(R.id.mQrScanAppCompatImageView).performClick();
        StartApp.awaitDestination(activity, R.id.transferToMerchantQRCodeFragment);
        // The decoded payload is passed to ZXingScannerView.show, retried until it returns true.
        // No amount is typed: the scan alone leads to the confirmation.
        StartApp.await("the camera", () -> me.dm7.barcodescanner.zxing.ZXingScannerView.show(payload));
        String total = confirm(activity, R.id.confirmationTransferToMerchantFragment, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // The 12.5 from the QR code plus the 0.25 fee gives 12.75, and 40 - 12.75 = 27.25. The
        // shop receives 12.5, recorded with service code P2MQr.
        assertEquals(12.75, Double.parseDouble(total), 1e-9);
        assertEquals(40 - 12.75, customer.balance, 1e-9);
        assertEquals(12.5, shop.balance, 1e-9);
        assertEquals("P2MQr", History.of(backend).transactions(customer.subId).get(0).srvCode);
    }

    /** Opens "between my accounts" for a customer with a wallet and one bank account; waits for both lists. */
    static Activity openBetweenMyAccounts(WalletBackend.Customer customer) {
        // Precondition: the customer has exactly one bank account added, because the wait below
        // expects the destination spinner to hold one entry.
        Activity activity = openTransfer(HomeTest.signIn(customer.mobileNumber, StartApp.PASSWORD),
                R.id.mBetweenMyAccountsAppCompatTextView, R.id.transferBetweenMyAccountsFragment, R.id.mAccountTotAppCompatSpinner);
        Spinner to = activity.findViewById(R.id.mAccountTotAppCompatSpinner);
        StartApp.await("the accounts", () -> to.getAdapter() != null && to.getAdapter().getCount() == 1);
        return activity;
    }

    /** Types the amount, taps Transfer, and on the confirmation taps Confirm; waits for the reply. */
    static void transferBetween(Activity activity, String amount) {
        ((TextView) activity.findViewById(R.id.mAmountTextInputEditText)).setText(amount);
        // This flow asks for no PIN: after Confirm the reply comes straight back, and the wait
        // accepts either the success or the error dialog.
        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        StartApp.awaitDestination(activity, R.id.confirmationTransferBetweenMyAccountsFragment);
        StartApp.await("the confirmation", () -> activity.findViewById(R.id.mConfirmAppCompatButton) != null);
        activity.findViewById(R.id.mConfirmAppCompatButton).performClick();
        StartApp.await("the transfer's reply", () -> {
            int shown = StartApp.settledDestination(activity).getId();
            return shown == R.id.successDialog || shown == R.id.errorDialog;
        });
    }

    @Test
    public void customerMovesMoneyFromTheWalletToABankAccount() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790002201", "Two Accounts", StartApp.PASSWORD, "4321", 100);
        WalletBackend.Account bank = new WalletBackend.Account("JO22BANK0001", "Savings", "JOD", 50);
        customer.accounts.add(bank);
        Activity activity = openBetweenMyAccounts(customer);

        ((TextView) activity.findViewById(R.id.mAmountTextInputEditText)).setText("");
        assertFalse("an empty amount keeps Transfer off", activity.findViewById(R.id.mTransferBeneficiariesListButton).isEnabled());
        transferBetween(activity, "30.5");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // No fee applies between own accounts: 100 - 30.5 = 69.5 in the wallet, and 50 + 30.5 =
        // 80.5 in the bank account.
        assertEquals(69.5, customer.balance, 1e-9);
        assertEquals(80.5, bank.balance, 1e-9);
    }

    @Test
    public void aTransferAboveTheAccountsBalanceIsRefused() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer customer = backend.addCustomer("0790002202", "Short Wallet", StartApp.PASSWORD, "4321", 20);
        WalletBackend.Account bank = new WalletBackend.Account("JO22BANK0002", "Savings", "JOD", 0);
        customer.accounts.add(bank);
        Activity activity = openBetweenMyAccounts(customer);

        // 20.001 is only a thousandth over the wallet's 20, yet it is refused with Insufficient
        // balance, and both balances stay as they were.
        transferBetween(activity, "20.001");

        assertEquals("Insufficient balance", errorText(activity));
        assertEquals(20, customer.balance, 1e-9);
        assertEquals(0, bank.balance, 1e-9);
    }
}
