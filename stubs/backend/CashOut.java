// Part of the wallet backend stand-in (see WalletBackend): cash in and cash out. RequestPayment is
// told apart by the body's CustProfile.SreviceName: "ATMCashout" and "ATMCashIN" issue a cardless
// ATM withdrawal or deposit code (kept in codes; the money moves at the ATM, which is not part of
// the stand-in), "Cashout" takes Transaction.Amount plus the Cashout fee from the customer's debited
// account (DdtrAccID, else the wallet). MerchantRequestPayment (SreviceName "CashoutAgent") does
// the same from a merchant's balance. Each is authorised by the Authenticate PIN (or an enrolled device's
// fingerprint/pattern), refused above the balance, and recorded in the owner's history; the
// success message carries the reference.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CashOut {

    /** A cardless ATM code issued to a customer or merchant. */
    public static final class Code {
        public final String owner;
        public final String service;
        public final String code;

        Code(String owner, String service, String code) {
            this.owner = owner;
            this.service = service;
            this.code = code;
        }
    }

    public static final List<Code> codes = new ArrayList<>();

    private CashOut() {
    }

    static void register(WalletBackend backend) {
        backend.register("RequestPayment", request -> {
            String service = request.body("CustProfile", "SreviceName");
            if (request.body("CustProfile", "SubID") == null) {
                return merchantCode(backend, request);
            }
            WalletBackend.Customer customer = request.customer();
            Payments.authorise(request, customer.pin, customer.biometricDevice);
            if ("ATMCashout".equalsIgnoreCase(service) || "ATMCashIN".equalsIgnoreCase(service)) {
                return code(backend, customer.subId, service);
            }
            if (!"Cashout".equalsIgnoreCase(service)) {
                throw new WalletBackend.Failure(1, "Unknown service " + service, "خدمة غير معروفة");
            }
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee(service, amount);
            Payments.debit(customer, request.body("CustProfile", "DdtrAccID"), amount + fee);
            History.Transaction done = History.of(backend).addTransaction(customer, new Date(), "Dr", amount, fee,
                    "Cash out at agent", "Agent", "Success", "Cashout");
            return message(new JsonObject(), done.reference, amount, fee);
        });
        backend.register("MerchantRequestPayment", request -> {
            WalletBackend.Merchant merchant = request.merchant();
            Payments.authorise(request, merchant.pin, merchant.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee(request.body("CustProfile", "SreviceName"), amount);
            Payments.debit(merchant, amount + fee);
            History.Transaction done = History.of(backend).addTransaction(merchant, new Date(), "Dr", amount, fee,
                    "Cash out at agent", "Agent", "Success", "CashoutAgent");
            JsonObject authenticate = new JsonObject();
            authenticate.addProperty("UTR", done.reference);
            JsonObject length = new JsonObject();
            length.addProperty("length", 6);
            JsonObject body = new JsonObject();
            body.add("Authenticate", authenticate);
            body.add("OTPlength", length);
            return message(body, done.reference, amount, fee);
        });
    }

    /** Merchants ask for an ATM code with RequestPayment too, naming themselves by OPID. */
    private static JsonObject merchantCode(WalletBackend backend, WalletBackend.Request request) throws WalletBackend.Failure {
        WalletBackend.Merchant merchant = request.merchant();
        Payments.authorise(request, merchant.pin, merchant.biometricDevice);
        return code(backend, merchant.opid, request.body("CustProfile", "SreviceName"));
    }

    private static JsonObject code(WalletBackend backend, String owner, String service) {
        String value = backend.newSecret(3);
        String code = String.format(Locale.ROOT, "%08d", Long.parseLong(value, 16) % 100_000_000L);
        synchronized (codes) {
            codes.add(new Code(owner, service, code));
        }
        JsonObject body = new JsonObject();
        boolean in = "ATMCashIN".equalsIgnoreCase(service);
        body.addProperty("__EDesc", (in ? "Your ATM deposit code is " : "Your ATM withdrawal code is ") + code);
        body.addProperty("__ADesc", (in ? "رمز الإيداع في الصراف الآلي: " : "رمز السحب من الصراف الآلي: ") + code);
        body.addProperty("__Reference", code);
        return body;
    }

    private static JsonObject message(JsonObject body, String reference, double amount, double fee) {
        body.addProperty("__EDesc", String.format(Locale.ROOT,
                "Cash out of JOD %.3f done, fee JOD %.3f. Reference %s", amount, fee, reference));
        body.addProperty("__ADesc", String.format(Locale.ROOT,
                "تم سحب %.3f دينار، الرسوم %.3f دينار. الرقم المرجعي %s", amount, fee, reference));
        body.addProperty("__Reference", reference);
        return body;
    }
}
