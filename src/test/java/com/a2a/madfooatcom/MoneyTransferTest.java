/*
 * Runs the money transfer from the financial services screen against the backend used by the
 * tests. openMoneyTransfer signs in, opens the transfer screen through TransfersTest and waits for
 * the payment purposes. fillNew and choosePurpose then fill in a new beneficiary, and the tests
 * click transfer and confirm with a PIN through TransfersTest.confirm. Results are checked on
 * screen and in the backend's balances and history. The transfer button is expected to stay
 * disabled until a purpose, a valid receiver and an amount are all given.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import backend.History;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The money transfer to a bank account, alias or IBAN, from the financial services screen. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest extends AppTest {

    /** An IBAN of another bank, with right check digits. */
    static final String OTHER_BANK_IBAN = "JO08ARAB1230000000000000012345";

    /** Signs in, opens financial services, then the money transfer; waits for its purposes. */
    static Activity openMoneyTransfer(WalletBackend.Customer customer) {
        // openTransfer takes the signed-in activity plus the ids of the money transfer entry, its
        // destination and its transfer button.
        Activity activity = TransfersTest.openTransfer(HomeTest.signIn(customer.mobileNumber, StartApp.PASSWORD),
                R.id.mMoneyTransferAppCompatTextView, R.id.moneyTransferFragment, R.id.mTransferBeneficiariesListButton);
        Spinner purposes = activity.findViewById(R.id.mPaymentPurpose_purposeSpinner);
        // Purposes arrive in the spinner after the screen opens. Until the adapter is set,
        // choosePurpose would have nothing to select.
        StartApp.await("the payment purposes", () -> purposes.getAdapter() != null);
        StartApp.settledDestination(activity);
        return activity;
    }

    /** Chooses a new beneficiary, by IBAN or else by mobile number, and fills in the receiver and amount. */
    static View fillNew(Activity activity, boolean byIban, String receiver, String amount) {
        activity.findViewById(R.id.mNewBeneficiaryRadioButton).performClick();
        // The radio buttons decide which input the screen reads, and the matching field then gets
        // the receiver.
        activity.findViewById(byIban ? R.id.mIbanRadioButton : R.id.mMobileNumberRadioButton).performClick();
        ((TextView) activity.findViewById(byIban ? R.id.mIBANInputEditText : R.id.mMobileNumberTextInputEditText)).setText(receiver);
        ((TextView) activity.findViewById(R.id.mAmountBeneficiariesListFragmentTextInputEditText)).setText(amount);
        // The transfer button is returned unclicked, so tests can first check whether it is
        // enabled.
        return activity.findViewById(R.id.mTransferBeneficiariesListButton);
    }

    static void choosePurpose(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.mPaymentPurpose_purposeSpinner)).setSelection(position);
        // Position 0 leaves no purpose chosen, as
        // transferStaysOffWithoutAPurposeAValidIbanOrAnAmount shows, so tests pick 1 or 2. The
        // idle lets the selection listener update the button.
        StartApp.idle(Duration.ofMillis(100));
    }

    @Test
    public void customerSendsMoneyToAnIbanWithPurposeFeeAndPin() {
        WalletBackend.Customer sender = StartApp.backend().addCustomer("0790002301", "Iban Sender", StartApp.PASSWORD, "4321", 100);
        Activity activity = openMoneyTransfer(sender);

        View transfer = fillNew(activity, true, OTHER_BANK_IBAN, "10");
        choosePurpose(activity, 1);
        assertTrue(transfer.isEnabled());
        transfer.performClick();
        StartApp.awaitDestination(activity, R.id.moneyTransferConfirmation);
        StartApp.await("the confirmation", () -> activity.findViewById(R.id.mBeneficiariesDetailsValueTextAppCompatTextView) != null);
        assertEquals(OTHER_BANK_IBAN, TransfersTest.text(activity, R.id.mBeneficiariesDetailsValueTextAppCompatTextView));
        // confirm enters the PIN and returns the total the confirmation showed: 10.25 for 10 sent.
        String total = TransfersTest.confirm(activity, R.id.moneyTransferConfirmation, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        assertEquals(10.25, Double.parseDouble(total), 1e-9);
        // The whole total leaves the wallet: 100 - 10.25 = 89.75.
        assertEquals(100 - 10.25, sender.balance, 1e-9);
        BeneficiariesTest.dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        List<String> rows = HistoryTest.rows(HistoryTest.openHistory(activity));
        // The second history row must be the new transfer, with its type and the amount 10.000.
        // The whole row list is printed on failure.
        assertTrue(rows.toString(), rows.get(1).contains("Money transfer") && rows.get(1).contains("10.000"));
    }

    @Test
    public void customerSendsMoneyToAWalletByMobileNumber() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790002302", "Mobile Sender", StartApp.PASSWORD, "4321", 50);
        WalletBackend.Customer receiver = backend.addCustomer("0790002303", "Mobile Receiver", StartApp.PASSWORD, "1234", 5);
        Activity activity = openMoneyTransfer(sender);

        fillNew(activity, false, receiver.mobileNumber, "20");
        choosePurpose(activity, 2);
        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        TransfersTest.confirm(activity, R.id.moneyTransferConfirmation, "4321");

        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // The sender pays 20 plus the 0.25 fee, 50 - 20.25 = 29.75, while the receiver gets only
        // the 20, 5 + 20 = 25.
        assertEquals(50 - 20.25, sender.balance, 1e-9);
        assertEquals(25, receiver.balance, 1e-9);
        History.Transaction received = History.of(backend).transactions(receiver.subId).get(0);
        // The receiver's first history entry is a credit of exactly 20, without the fee.
        assertTrue(received.type.equals("Cr") && received.amount == 20);
    }

    @Test
    public void newBeneficiarysBankOrWalletIsPickedFromTheProvidersScreen() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer sender = backend.addCustomer("0790002308", "Picking Sender", StartApp.PASSWORD, "4321", 50);
        WalletBackend.Customer receiver = backend.addCustomer("0790002309", "Picked Receiver", StartApp.PASSWORD, "1234", 0);
        Activity activity = openMoneyTransfer(sender);
        fillNew(activity, false, receiver.mobileNumber, "5");

        // Clicking the provider field opens the providers screen rather than taking typed text.
        activity.findViewById(R.id.mServiceProviderTextInputEditText).performClick();
        StartApp.awaitDestination(activity, R.id.providersBeneficiariesFragment);
        androidx.recyclerview.widget.RecyclerView wallets = NotificationsTest.screenView(activity,
                com.a2a.madfooatcom.managebeneficiaries.ui.ProvidersBeneficiaryFragment.class).findViewById(R.id.rvRecyclerViewProviders);
        StartApp.await("the wallets", () -> wallets.getChildCount() > 0);
        StartApp.settledDestination(activity);
        wallets.getChildAt(0).performClick();
        StartApp.awaitDestination(activity, R.id.moneyTransferFragment);
        // The idle lets the picked provider be written into the field after navigating back.
        StartApp.idle(Duration.ofMillis(300));
        assertEquals("Wallet", TransfersTest.text(activity, R.id.mServiceProviderTextInputEditText));

        choosePurpose(activity, 1);
        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        TransfersTest.confirm(activity, R.id.moneyTransferConfirmation, "4321");
        assertEquals(R.id.successDialog, StartApp.settledDestination(activity).getId());
        // The receiver, starting at 0, gets exactly the 5 sent.
        assertEquals(5, receiver.balance, 1e-9);
    }

    @Test
    public void transferStaysOffWithoutAPurposeAValidIbanOrAnAmount() {
        WalletBackend.Customer sender = StartApp.backend().addCustomer("0790002304", "Careful Sender", StartApp.PASSWORD, "4321", 100);
        Activity activity = openMoneyTransfer(sender);

        View transfer = fillNew(activity, true, OTHER_BANK_IBAN, "10");
        assertFalse("no purpose chosen", transfer.isEnabled());
        choosePurpose(activity, 1);
        assertTrue(transfer.isEnabled());
        ((TextView) activity.findViewById(R.id.mIBANInputEditText)).setText("JO09ARAB1230000000000000012345");
        // The IBAN just typed differs from OTHER_BANK_IBAN only in its check digits, and that
        // alone must disable transfer.
        assertFalse("a wrong check digit", transfer.isEnabled());
        ((TextView) activity.findViewById(R.id.mIBANInputEditText)).setText(OTHER_BANK_IBAN);
        ((TextView) activity.findViewById(R.id.mAmountBeneficiariesListFragmentTextInputEditText)).setText("");
        // With the valid IBAN typed back, the emptied amount alone keeps the button off.
        assertFalse("an empty amount", transfer.isEnabled());
    }

    @Test
    public void wrongPinIsRefused() {
        WalletBackend.Customer sender = StartApp.backend().addCustomer("0790002305", "Short Sender", StartApp.PASSWORD, "4321", 10);
        Activity activity = openMoneyTransfer(sender);

        fillNew(activity, true, OTHER_BANK_IBAN, "5");
        choosePurpose(activity, 1);
        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        // 1111 is not the sender's PIN (4321).
        TransfersTest.confirm(activity, R.id.moneyTransferConfirmation, "1111");
        assertEquals("Invalid PIN", TransfersTest.errorText(activity));
        // A refused PIN moves no money, so the balance stays 10.
        assertEquals(10, sender.balance, 1e-9);
    }

    @Test
    public void amountAboveTheBalanceIsRefused() {
        WalletBackend.Customer sender = StartApp.backend().addCustomer("0790002307", "Poor Sender", StartApp.PASSWORD, "4321", 10);
        Activity activity = openMoneyTransfer(sender);
        // 9.9 alone fits the balance of 10. With the 0.25 fee the IBAN test shows, the total of
        // 10.15 does not.
        fillNew(activity, true, OTHER_BANK_IBAN, "9.9");
        choosePurpose(activity, 1);
        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        TransfersTest.confirm(activity, R.id.moneyTransferConfirmation, "4321");
        assertEquals("Insufficient balance", TransfersTest.errorText(activity));
        assertEquals(10, sender.balance, 1e-9);
    }

    @Test
    public void unknownMobileNumberIsRefusedAtTheQuote() {
        WalletBackend.Customer sender = StartApp.backend().addCustomer("0790002306", "Lost Sender", StartApp.PASSWORD, "4321", 10);
        Activity activity = openMoneyTransfer(sender);

        // No customer has this number, so the quote fails before any confirmation screen or PIN.
        fillNew(activity, false, "0790009999", "5");
        choosePurpose(activity, 1);
        activity.findViewById(R.id.mTransferBeneficiariesListButton).performClick();
        // The wait targets the error dialog directly, since this flow never reaches the
        // confirmation screen.
        StartApp.await("the quote's reply", () -> StartApp.settledDestination(activity).getId() == R.id.errorDialog);
        assertEquals("The receiver has no account", TransfersTest.errorText(activity));
        assertEquals(10, sender.balance, 1e-9);
    }
}
