// Part of the wallet backend stand-in (see WalletBackend): what a customer does with a payment
// received in their history. SendCreditConfirmation confirms the credit (its status becomes
// "Confirmed"); ReturnPaymentAccept, with the customer's PIN, sends up to the received amount back:
// the wallet balance falls by it, the sender (a customer or merchant of the stand-in with the
// sender's name) gets it, both histories list it, and the received payment's status becomes
// "Returned".
package backend;

import com.google.gson.JsonObject;

import java.util.Date;

final class HistoryActions {

    private HistoryActions() {
    }

    static void register(WalletBackend backend) {
        backend.register("SendCreditConfirmation", request -> {
            WalletBackend.Customer customer = request.customer();
            History.Transaction credit = received(backend, customer, request.body("CustProfile", "MsgId"));
            credit.status = "Confirmed";
            return new JsonObject();
        });

        backend.register("ReturnPaymentAccept", request -> {
            WalletBackend.Customer customer = request.customer();
            if (!customer.pin.equals(request.body("Authenticate", "PIN"))) {
                throw new WalletBackend.Failure(10, "Invalid PIN", "الرقم السري غير صحيح");
            }
            History.Transaction credit = received(backend, customer, request.body("Transaction", "OrgnlMsgId"));
            double amount;
            try {
                amount = Double.parseDouble(request.body("Transaction", "Amount"));
            } catch (RuntimeException e) {
                amount = -1;
            }
            if (amount <= 0 || amount > credit.amount + 0.0005) {
                throw new WalletBackend.Failure(1, "The amount must be above zero and not above the payment",
                        "يجب أن يكون المبلغ أكبر من صفر ولا يتجاوز الدفعة");
            }
            if (amount > customer.balance + 0.0005) {
                throw new WalletBackend.Failure(1, "Insufficient balance", "الرصيد غير كاف");
            }
            History history = History.of(backend);
            Date now = new Date();
            customer.balance -= amount;
            credit.status = "Returned";
            history.addTransaction(customer, now, "Dr", amount, 0, "Returned payment", credit.sender, "Success", "ReturnPayment");
            for (WalletBackend.Customer sender : backend.customersBySubId.values()) {
                if (sender != customer && sender.name.equals(credit.sender)) {
                    sender.balance += amount;
                    history.addTransaction(sender, now, "Cr", amount, 0, "Returned payment", customer.name, "Success", "ReturnPayment");
                    return new JsonObject();
                }
            }
            for (WalletBackend.Merchant sender : backend.merchantsByOpid.values()) {
                if (sender.name.equals(credit.sender)) {
                    sender.balance += amount;
                    history.addTransaction(sender, now, "Cr", amount, 0, "Returned payment", customer.name, "Success", "ReturnPayment");
                    return new JsonObject();
                }
            }
            return new JsonObject();
        });
    }

    /** The customer's received payment with the given reference, not yet returned. */
    private static History.Transaction received(WalletBackend backend, WalletBackend.Customer customer, String reference)
            throws WalletBackend.Failure {
        History.Transaction credit = reference == null ? null : History.of(backend).find(customer.subId, reference);
        if (credit == null || "Dr".equals(credit.type)) {
            throw new WalletBackend.Failure(1, "Transaction not found", "الحركة غير موجودة");
        }
        if ("Returned".equals(credit.status)) {
            throw new WalletBackend.Failure(1, "This payment was already returned", "تم إرجاع هذه الدفعة مسبقا");
        }
        return credit;
    }
}
