// Part of the wallet backend stand-in (see WalletBackend): requests to pay between wallets. A request
// names who asks (the requester), who is asked (the payer) and the amount, and stays pending ("PEND")
// until the payer answers. RequestPaymentIPS records one: the signed-in requester, with the PIN, asks
// the wallet that a mobile number (DbtrAlias MOBL) or payment alias (ALIAS) names (DbtrValue).
// ListRTPTransactions lists the signed-in customer's requests, both ways (TransactionList), and the
// same narrowed to the direction (TrxDir: "I" asked of them, "O" asked by them), the status (TrxStatus)
// and the days from DateFrom to DateTo (yyyy-MM-dd) that the request history names, "All" or empty
// narrowing nothing (TrxDetails; the filter's choices come from GetLookUp RTPDir and RTPStatus);
// AcceptPayment checks the payer's PIN, takes the amount from the account the payer chose (the wallet
// otherwise), pays the requester and records both sides in History ("ACSP"); RejectPayment closes the
// request with the reason the payer chose ("RJCT"). The reasons come from GetLookUp RejectReason.
// A merchant asks a customer's wallet to pay with RequestPayment (service "P2M"): a one-time code is
// sent to the customer, kept here by the customer's mobile number where tests read it; the merchant
// completes the request with that code (CompleteRequestPayment), which quotes the fees, and confirms it
// (ConfirmRequestPayment), which takes amount and fees from the customer's wallet and pays the merchant.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class Requests {

    private static final Map<WalletBackend, Requests> ALL = new WeakHashMap<>();

    /** One request to pay. */
    public static final class Request {
        public final String id;
        public final WalletBackend.Customer requester;
        public final WalletBackend.Customer payer;
        public final double amount;
        public final Date date;
        public String status = "PEND";
        public String reasonCode = "";
        public String reasonDescription = "";

        Request(String id, WalletBackend.Customer requester, WalletBackend.Customer payer, double amount, Date date) {
            this.id = id;
            this.requester = requester;
            this.payer = payer;
            this.amount = amount;
            this.date = date;
        }
    }

    /** A merchant's request that a customer pay, open until the merchant confirms it. */
    public static final class MerchantRequest {
        public final String reference;
        public final WalletBackend.Merchant merchant;
        public final WalletBackend.Customer customer;
        public final double amount;
        public final double fee;
        final String code;
        boolean completed;
        public boolean paid;

        MerchantRequest(String reference, WalletBackend.Merchant merchant, WalletBackend.Customer customer,
                        double amount, double fee, String code) {
            this.reference = reference;
            this.merchant = merchant;
            this.customer = customer;
            this.amount = amount;
            this.fee = fee;
            this.code = code;
        }
    }

    private static final int CODE_LENGTH = 6;

    private final List<Request> requests = new ArrayList<>();
    private final List<MerchantRequest> merchantRequests = new ArrayList<>();
    private int nextId = 1;

    private Requests() {
    }

    static void register(WalletBackend backend) {
        Requests all = new Requests();
        synchronized (ALL) {
            ALL.put(backend, all);
        }
        Lookup.of(backend).define("RejectReason", "RejectReason",
                new String[]{"AM09", "Wrong amount", "مبلغ خاطئ"},
                new String[]{"NOOR", "Unknown request", "طلب غير معروف"});
        Lookup.of(backend).define("RTPDir", "RTPDir",
                new String[]{"All", "All", "الكل"},
                new String[]{"I", "Asked of me", "مطلوبة مني"},
                new String[]{"O", "Asked by me", "طلبتها"});
        Lookup.of(backend).define("RTPStatus", "RTPStatus",
                new String[]{"All", "All", "الكل"},
                new String[]{"PEND", "Pending", "معلقة"},
                new String[]{"ACSP", "Accepted", "مقبولة"},
                new String[]{"RJCT", "Rejected", "مرفوضة"});
        backend.register("ListRTPTransactions", request -> {
            String owner = backend.sessions.get(request.header("SessionID"));
            WalletBackend.Customer customer = owner == null ? null : backend.customersBySubId.get(owner);
            if (customer == null) {
                throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                        "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
            }
            JsonArray list = new JsonArray();
            JsonArray chosen = new JsonArray();
            String direction = request.body("CustProfile", "TrxDir");
            String status = request.body("CustProfile", "TrxStatus");
            String from = request.body("CustProfile", "DateFrom");
            String to = request.body("CustProfile", "DateTo");
            for (Request each : all.involving(customer)) {
                JsonObject item = all.describe(each, customer);
                list.add(item);
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(each.date);
                if (any(direction) || direction.equals(item.get("TransactionType").getAsString())) {
                    if ((any(status) || status.equals(each.status)) && (any(from) || day.compareTo(from) >= 0)
                            && (any(to) || day.compareTo(to) <= 0)) {
                        chosen.add(item);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("TransactionList", list);
            result.add("TrxDetails", chosen);
            JsonObject body = new JsonObject();
            body.add("ListRTPTransactionsResult", result);
            return body;
        });
        backend.register("RequestPaymentIPS", request -> {
            WalletBackend.Customer requester = request.customer();
            Payments.authorise(request, requester.pin, requester.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            WalletBackend.Customer payer = all.payer(backend, request.body("CustProfile", "DbtrAlias"),
                    request.body("CustProfile", "DbtrValue"));
            if (payer == null || payer == requester) {
                throw new WalletBackend.Failure(1, "No wallet can be asked by this value", "لا يمكن الطلب من هذه القيمة");
            }
            all.add(requester, payer, amount);
            JsonObject body = new JsonObject();
            body.addProperty("__EDesc", "Your request was sent");
            body.addProperty("__ADesc", "تم إرسال طلبك");
            return body;
        });
        backend.register("AcceptPayment", request -> {
            WalletBackend.Customer payer = request.customer();
            Payments.authorise(request, payer.pin, payer.biometricDevice);
            Request asked = all.pending(request.body("Transaction", "OrgnlMsgId"), payer);
            Payments.debit(payer, request.body("Transaction", "DbtrAcct"), asked.amount);
            asked.requester.balance = Fees.round(asked.requester.balance + asked.amount);
            asked.status = "ACSP";
            History.of(backend).addTransaction(payer, new Date(), "Dr", asked.amount, 0, "Request to pay",
                    asked.requester.name, "Success", "RTP");
            History.of(backend).addTransaction(asked.requester, new Date(), "Cr", asked.amount, 0, "Request to pay",
                    payer.name, "Success", "RTP");
            return new JsonObject();
        });
        WalletBackend.Operation codes = backend.operation("RequestPayment");
        backend.register("RequestPayment", request -> {
            if (!"P2M".equalsIgnoreCase(request.body("CustProfile", "SreviceName"))) {
                return codes.handle(request);
            }
            WalletBackend.Merchant merchant = request.merchant();
            WalletBackend.Customer customer = backend.customersByMobile.get(request.body("CustProfile", "MobileNumber"));
            if (customer == null) {
                throw new WalletBackend.Failure(1, "No wallet has this mobile number", "لا توجد محفظة بهذا الرقم");
            }
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            String code = String.format(Locale.ROOT, "%06d", Long.parseLong(backend.newSecret(3), 16) % 1_000_000L);
            synchronized (all) {
                all.merchantRequests.add(new MerchantRequest("MRP" + (all.nextId++), merchant, customer, amount,
                        Fees.fee("P2M", amount), code));
            }
            JsonObject length = new JsonObject();
            length.addProperty("length", CODE_LENGTH);
            JsonObject body = new JsonObject();
            body.add("OTPlength", length);
            body.addProperty("__EDesc", "A one-time password was sent to the customer");
            body.addProperty("__ADesc", "تم إرسال رمز لمرة واحدة إلى العميل");
            return body;
        });
        backend.register("CompleteRequestPayment", request -> {
            MerchantRequest asked = all.open(backend, request, false);
            if (!asked.code.equals(request.body("Authenticate", "OTP"))) {
                throw new WalletBackend.Failure(1, "Invalid one-time password", "رمز غير صحيح");
            }
            asked.completed = true;
            Date now = new Date();
            JsonObject body = new JsonObject();
            body.addProperty("ReferanceNumber", asked.reference);
            body.addProperty("MobileNumber", asked.customer.mobileNumber);
            body.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now));
            body.addProperty("Time", new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now));
            body.addProperty("Amount", asked.amount);
            body.addProperty("Fees", asked.fee);
            body.addProperty("TotalAmount", Fees.round(asked.amount + asked.fee));
            return body;
        });
        backend.register("ConfirmRequestPayment", request -> {
            MerchantRequest asked = all.open(backend, request, true);
            Payments.debit(asked.customer, null, asked.amount + asked.fee);
            asked.merchant.balance = Fees.round(asked.merchant.balance + asked.amount);
            asked.paid = true;
            History.of(backend).addTransaction(asked.customer, new Date(), "Dr", asked.amount, asked.fee,
                    "Payment request", asked.merchant.name, "Success", "P2M");
            History.of(backend).addTransaction(asked.merchant, new Date(), "Cr", asked.amount, 0,
                    "Payment request", asked.customer.name, "Success", "P2M");
            return new JsonObject();
        });
        backend.register("RejectPayment", request -> {
            WalletBackend.Customer payer = backend.customersBySubId.get(request.body("Subscriber", "SubID"));
            if (payer == null || !payer.subId.equals(backend.sessions.get(request.header("SessionID")))) {
                throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                        "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
            }
            Request asked = all.pending(request.body("PaymentInfo", "ReferenceNumber"), payer);
            asked.status = "RJCT";
            asked.reasonCode = String.valueOf(request.body("PaymentInfo", "ReasonCode"));
            asked.reasonDescription = String.valueOf(request.body("PaymentInfo", "ReasonDescription"));
            return new JsonObject();
        });
    }

    /** The requests kept by the given stand-in. */
    public static Requests of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    /** The one-time code last sent to the customer with this mobile number for a merchant's request, or null. */
    public synchronized String codeSentTo(String mobileNumber) {
        for (int i = merchantRequests.size() - 1; i >= 0; i--) {
            if (merchantRequests.get(i).customer.mobileNumber.equals(mobileNumber)) {
                return merchantRequests.get(i).code;
            }
        }
        return null;
    }

    /**
     * The signed-in merchant's unpaid request to the mobile number the request names (and, once
     * completed with its code, the reference it names).
     */
    private synchronized MerchantRequest open(WalletBackend backend, WalletBackend.Request request, boolean completed)
            throws WalletBackend.Failure {
        WalletBackend.Merchant merchant = backend.merchantsByOpid.get(backend.sessions.get(request.header("SessionID")));
        if (merchant == null) {
            throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                    "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
        }
        String mobileNumber = request.body("CustProfile", "MobileNumber");
        String reference = request.body("Transaction", "ReferanceNumber");
        for (int i = merchantRequests.size() - 1; i >= 0; i--) {
            MerchantRequest asked = merchantRequests.get(i);
            if (asked.merchant == merchant && !asked.paid && asked.customer.mobileNumber.equals(mobileNumber)
                    && (!completed || asked.completed && asked.reference.equals(reference))) {
                return asked;
            }
        }
        throw new WalletBackend.Failure(1, "Request not found", "الطلب غير موجود");
    }

    /** The customer asked by mobile number (MOBL) or by payment alias (ALIAS), or null. */
    private WalletBackend.Customer payer(WalletBackend backend, String kind, String value) {
        if ("MOBL".equalsIgnoreCase(kind)) {
            return backend.customersByMobile.get(value);
        }
        String account = "ALIAS".equalsIgnoreCase(kind) && value != null ? Profile.of(backend).accountOfAlias(value) : null;
        for (WalletBackend.Customer customer : account == null ? java.util.List.<WalletBackend.Customer>of()
                : backend.customersByMobile.values()) {
            if (customer.mobileNumber.equals(account)
                    || customer.accounts.stream().anyMatch(own -> own.number.equals(account))) {
                return customer;
            }
        }
        return null;
    }

    /** Records that requester asks payer for the amount; the request waits for the payer's answer. */
    public synchronized Request add(WalletBackend.Customer requester, WalletBackend.Customer payer, double amount) {
        return add(requester, payer, amount, new Date());
    }

    /** Records, as made on the given date, that requester asks payer for the amount. */
    public synchronized Request add(WalletBackend.Customer requester, WalletBackend.Customer payer, double amount, Date date) {
        Request request = new Request("RTP" + (nextId++), requester, payer, Fees.round(amount), date);
        requests.add(request);
        return request;
    }

    /** The customer's requests, both the ones asked of them and the ones they asked, newest first. */
    public synchronized List<Request> involving(WalletBackend.Customer customer) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.payer == customer || request.requester == customer) {
                found.add(0, request);
            }
        }
        return found;
    }

    private synchronized Request pending(String id, WalletBackend.Customer payer) throws WalletBackend.Failure {
        for (Request request : requests) {
            if (request.id.equals(id) && request.payer == payer) {
                if (!"PEND".equals(request.status)) {
                    throw new WalletBackend.Failure(1, "This request is already answered", "تمت الإجابة على هذا الطلب");
                }
                return request;
            }
        }
        throw new WalletBackend.Failure(1, "Request not found", "الطلب غير موجود");
    }

    /** Whether a filter value narrows nothing. */
    private static boolean any(String value) {
        return value == null || value.isEmpty() || "All".equalsIgnoreCase(value);
    }

    /** A request as the viewer sees it: asked of them (Direction "") or asked by them ("O"). */
    private JsonObject describe(Request request, WalletBackend.Customer viewer) {
        boolean outgoing = request.requester == viewer;
        String when = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(request.date);
        JsonObject item = new JsonObject();
        item.addProperty("TransactionId", request.id);
        item.addProperty("ReferenceNumber", request.id);
        item.addProperty("Amount", String.valueOf(request.amount));
        item.addProperty("Direction", outgoing ? "O" : "");
        item.addProperty("TransactionType", outgoing ? "O" : "I");
        item.addProperty("Status", request.status);
        item.addProperty("PaymentStatus", request.status);
        item.addProperty("PaymentDirection", outgoing ? "O" : "I");
        item.addProperty("FromAccount", request.payer.mobileNumber);
        item.addProperty("ToAccount", request.requester.mobileNumber);
        item.addProperty("SenderDetails", request.requester.mobileNumber);
        item.addProperty("ReceiverDetails", request.payer.mobileNumber);
        item.addProperty("Sender", request.requester.mobileNumber);
        // The app names the viewer's counterpart under either name: the list reads ReceiverName for
        // a request asked of the viewer and SenderName for one the viewer asked, the details the other.
        String counterpart = outgoing ? request.payer.name : request.requester.name;
        item.addProperty("SenderName", counterpart);
        item.addProperty("ReceiverAccount", request.payer.mobileNumber);
        item.addProperty("ReceiverName", counterpart);
        item.addProperty("BeneficiaryName", counterpart);
        item.addProperty("BankCode", "WALLJOA1");
        item.addProperty("ProviderCode", "WALLJOA1");
        item.addProperty("DateTime", when);
        item.addProperty("TransactionDate", when);
        item.addProperty("RejectReason", request.reasonDescription);
        return item;
    }
}
