// Part of the wallet backend stand-in (see WalletBackend): mobile-operator services, a top-up or a
// bill for a phone number. The operator's lines are kept in lines, by the full number (962...): a
// postpaid line owes an amount, a prepaid line offers its denominations. MirefenBillInquery (a
// customer, named by CustProfile.MobNoSender) and MerchantMirefenInquery (CustProfile.OPID) answer
// the line: the first service action is "1" for a postpaid line and "2" for a prepaid one.
// MirefenBillPayment and MerchantMirefenPayment take Transaction.Amount plus the MirefenBillPayment
// fee from the payer's wallet against the Authenticate PIN, lower a postpaid line's due amount (or
// credit a prepaid line) and answer the reference. The service types are the look-ups UPOSTPAID
// and UPREPAID.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class MobileServices {

    /** A subscriber line of the operator. */
    public static final class Line {
        public final boolean postpaid;
        /** A postpaid line's amount due; a prepaid line's credit. */
        public double balance;
        public final double[] denominations;

        public Line(boolean postpaid, double balance, double... denominations) {
            this.postpaid = postpaid;
            this.balance = balance;
            this.denominations = denominations;
        }
    }

    public static final Map<String, Line> lines = new LinkedHashMap<>();

    static {
        lines.put("962781234567", new Line(true, 12.5));
        lines.put("962791234567", new Line(false, 0, 5, 10, 20));
    }

    private MobileServices() {
    }

    static void register(WalletBackend backend) {
        Lookup.of(backend).define("UPOSTPAID", "UPOSTPAIDs",
                new String[]{"BILL", "Postpaid bill", "فاتورة آجلة", "BILL"});
        Lookup.of(backend).define("UPREPAID", "UPREPAIDs",
                new String[]{"ONE_PIN", "Top-up", "شحن رصيد", "ONE_PIN"},
                new String[]{"DATA", "Data bundle", "حزمة إنترنت", "DATA"});
        backend.register("MirefenBillInquery", request -> {
            sender(backend, request);
            return inquiry(request);
        });
        backend.register("MerchantMirefenInquery", request -> {
            request.merchant();
            return inquiry(request);
        });
        backend.register("MirefenBillPayment", request -> {
            WalletBackend.Customer customer = sender(backend, request);
            Payments.authorise(request, customer.pin, customer.biometricDevice);
            Line line = line(request);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee("MirefenBillPayment", amount);
            Payments.debit(customer, null, amount + fee);
            pay(line, amount);
            History.Transaction done = History.of(backend).addTransaction(customer, new Date(), "Dr", amount, fee,
                    "Mobile services", request.body("CustProfile", "MobNoreceiver"), "Success", "MirefenBillPayment");
            return message(done.reference, amount, fee);
        });
        backend.register("MerchantMirefenPayment", request -> {
            WalletBackend.Merchant merchant = request.merchant();
            Payments.authorise(request, merchant.pin, merchant.biometricDevice);
            Line line = line(request);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee("MirefenBillPayment", amount);
            Payments.debit(merchant, amount + fee);
            pay(line, amount);
            History.Transaction done = History.of(backend).addTransaction(merchant, new Date(), "Dr", amount, fee,
                    "Mobile services", request.body("CustProfile", "MobNoreceiver"), "Success", "MerchantMirefenPayment");
            return message(done.reference, amount, fee);
        });
    }

    /** The customer named by MobNoSender, whose session must still be open. */
    private static WalletBackend.Customer sender(WalletBackend backend, WalletBackend.Request request) throws WalletBackend.Failure {
        WalletBackend.Customer customer = backend.customersByMobile.get(request.body("CustProfile", "MobNoSender"));
        if (customer == null) {
            throw new WalletBackend.Failure(1, "Customer not found", "العميل غير موجود");
        }
        if (!customer.subId.equals(backend.sessions.get(request.header("SessionID")))) {
            throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                    "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
        }
        return customer;
    }

    private static Line line(WalletBackend.Request request) throws WalletBackend.Failure {
        Line line = lines.get(request.body("CustProfile", "MobNoreceiver"));
        if (line == null) {
            throw new WalletBackend.Failure(1, "Subscription number not found", "رقم الاشتراك غير موجود");
        }
        return line;
    }

    private static JsonObject inquiry(WalletBackend.Request request) throws WalletBackend.Failure {
        Line line = line(request);
        JsonObject data = new JsonObject();
        data.addProperty("amount", line.postpaid ? line.balance : 0);
        data.addProperty("billingNo", request.body("CustProfile", "MobNoreceiver"));
        JsonArray actions = new JsonArray();
        actions.add(line.postpaid ? "1" : "2");
        data.add("serviceActions", actions);
        data.addProperty("serviceType", line.postpaid ? 1 : 2);
        JsonArray prepaid = new JsonArray();
        for (double price : line.denominations) {
            JsonObject denomination = new JsonObject();
            denomination.addProperty("price", price);
            denomination.addProperty("priceTaxable", Home.amount(price));
            prepaid.add(denomination);
        }
        JsonObject denominations = new JsonObject();
        denominations.add("prepaid", prepaid);
        data.add("denominations", denominations);
        data.addProperty("validationCode", Integer.toHexString(request.body("CustProfile", "MobNoreceiver").hashCode()));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("success", true);
        return body;
    }

    private static void pay(Line line, double amount) {
        synchronized (lines) {
            line.balance = Fees.round(line.postpaid ? line.balance - amount : line.balance + amount);
        }
    }

    private static JsonObject message(String reference, double amount, double fee) {
        JsonObject body = new JsonObject();
        body.addProperty("__EDesc", String.format(Locale.ROOT,
                "Paid JOD %.3f, fee JOD %.3f. Reference %s", amount, fee, reference));
        body.addProperty("__ADesc", String.format(Locale.ROOT,
                "تم دفع %.3f دينار، الرسوم %.3f دينار. الرقم المرجعي %s", amount, fee, reference));
        body.addProperty("__Reference", reference);
        return body;
    }
}
