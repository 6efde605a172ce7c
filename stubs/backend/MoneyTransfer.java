// Part of the wallet backend stand-in (see WalletBackend): the instant-payment money transfer to a
// bank account, by the receiver's mobile number (MOBL), payment alias (ALIAS) or IBAN. Its FeesCalc
// quote (a request with no ServiceName whose CustProfile names the creditor: CdtrAlias with CdtrValue,
// or CdtrAccID) finds the creditor account and answers it with the fee and SrvID SendMoneyIPS; any other quote goes
// on to Fees. SendMoneyIPS checks the PIN, takes amount plus fee from the sender's chosen account
// (CustProfile.DdtrAccID; the wallet otherwise; refused above its balance), pays the amount into the
// creditor account (ReceiverProfile.CdtrAcct: a wallet by its mobile number, an account by its number,
// or another bank's IBAN, which leaves this stand-in) and records it in both histories. The payment
// purposes come from GetLookUp Payment-Purposes (and PaymentPurposesRTP for requests to pay).
package backend;

import com.google.gson.JsonObject;

import java.util.Date;

final class MoneyTransfer {

    static final String SERVICE = "SendMoneyIPS";

    private MoneyTransfer() {
    }

    static void register(WalletBackend backend) {
        Lookup.of(backend).define("Payment-Purposes", "PaymentPurposes",
                new String[]{"-1", "Select a purpose", "اختر الغاية"},
                new String[]{"FAMI", "Family support", "إعالة أسرة"},
                new String[]{"SALA", "Salary", "راتب"},
                new String[]{"RENT", "Rent", "إيجار"});
        Lookup.of(backend).define("PaymentPurposesRTP", "PaymentPurposesRTP",
                new String[]{"FAMI", "Family support", "إعالة أسرة"},
                new String[]{"RENT", "Rent", "إيجار"});
        WalletBackend.Operation quotes = backend.operation("FeesCalc");
        backend.register("FeesCalc", request -> {
            String alias = request.body("CustProfile", "CdtrAlias");
            String iban = request.body("CustProfile", "CdtrAccID");
            if (!isEmpty(request.body("ServiceName")) || (isEmpty(alias) && isEmpty(iban))) {
                return quotes.handle(request);
            }
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee(SERVICE, amount);
            String account = creditor(backend, alias, request.body("CustProfile", "CdtrValue"), iban);
            WalletBackend.Customer owner = owner(backend, account);
            JsonObject body = new JsonObject();
            body.addProperty("Amount", Home.amount(amount));
            body.addProperty("Fees", Home.amount(fee));
            body.addProperty("TotalAmount", Fees.round(amount + fee));
            body.addProperty("SrvID", SERVICE);
            body.addProperty("CdtrAcct", account);
            body.addProperty("CdtrName", owner == null ? "" : owner.name);
            body.addProperty("CdtrBic", isEmpty(request.body("CustProfile", "ServiceBIC")) ? ""
                    : request.body("CustProfile", "ServiceBIC"));
            body.addProperty("AccType", owner == null ? "IBAN" : "WALLET");
            return body;
        });
        backend.register(SERVICE, request -> {
            WalletBackend.Customer sender = request.customer();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee(SERVICE, amount);
            String account = request.body("ReceiverProfile", "CdtrAcct");
            WalletBackend.Customer receiver = owner(backend, account);
            if (receiver == null && !isIban(account)) {
                throw new WalletBackend.Failure(1, "The receiver has no account", "المستلم ليس لديه حساب");
            }
            String from = request.body("CustProfile", "DdtrAccID");
            if (receiver == sender && (account.equals(from) || (isEmpty(from) && account.equals(sender.mobileNumber)))) {
                throw new WalletBackend.Failure(1, "You cannot transfer to yourself", "لا يمكنك التحويل لنفسك");
            }
            Payments.debit(sender, from, amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, "Money transfer",
                    receiver == null ? account : receiver.name, "Success", SERVICE);
            if (receiver != null) {
                credit(receiver, account, amount);
                History.of(backend).addTransaction(receiver, new Date(), "Cr", amount, 0, "Money transfer from "
                        + sender.name, sender.name, "Success", SERVICE);
            }
            return new JsonObject();
        });
    }

    /** The creditor account a quote names: a wallet's mobile number, an alias's account, or an IBAN. */
    private static String creditor(WalletBackend backend, String alias, String value, String iban)
            throws WalletBackend.Failure {
        if ("MOBL".equalsIgnoreCase(alias) && backend.customersByMobile.containsKey(value)) {
            return value;
        }
        if ("ALIAS".equalsIgnoreCase(alias) && !isEmpty(value)) {
            String account = Profile.of(backend).accountOfAlias(value);
            if (account != null) {
                return account;
            }
        }
        if (isEmpty(alias) && isIban(iban)) {
            return iban.trim();
        }
        if (isEmpty(alias)) {
            throw new WalletBackend.Failure(1, "Enter a valid IBAN", "أدخل رقم آيبان صحيح");
        }
        throw new WalletBackend.Failure(1, "The receiver has no account", "المستلم ليس لديه حساب");
    }

    /** The customer whose wallet (by mobile number) or account (by number) this is, or null. */
    private static WalletBackend.Customer owner(WalletBackend backend, String account) {
        for (WalletBackend.Customer customer : backend.customersByMobile.values()) {
            if (customer.mobileNumber.equals(account)) {
                return customer;
            }
            for (WalletBackend.Account own : customer.accounts) {
                if (own.number.equals(account)) {
                    return customer;
                }
            }
        }
        return null;
    }

    private static void credit(WalletBackend.Customer receiver, String account, double amount) {
        for (WalletBackend.Account own : receiver.accounts) {
            if (own.number.equals(account)) {
                own.balance = Fees.round(own.balance + amount);
                return;
            }
        }
        receiver.balance = Fees.round(receiver.balance + amount);
    }

    /** A Jordanian IBAN: JO, two check digits, a four-letter bank code and 22 more characters. */
    static boolean isIban(String value) {
        return value != null && value.trim().matches("JO\\d{2}[A-Z]{4}[A-Z0-9]{22}");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
