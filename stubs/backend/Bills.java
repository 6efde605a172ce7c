// Part of the wallet backend stand-in (see WalletBackend): e-billing. It keeps a catalogue of bill
// categories and billers with their service types, each customer's and merchant's saved bills, and
// the amount due on each bill number; SrvID eFwatercom answers by the body's RequestType (Category,
// BillersList, GetRegBilling, AddBill, EditBill, RemoveBill, BillInquiry, BulkInquiry, PrepaidValidation),
// computed from that state; SrvID eFwaterPayBulk pays the inquired bills, and eFwaterPay one bill (a
// postpaid bill, or a prepaid service once validated), from the payer's wallet, each amount with the
// e-wallet fee that FeesCalc quotes for eFwaterPay, after the PIN check of Payments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bills {

    /** A biller of a category, with the services a bill can be saved for. */
    public static final class Biller {
        public final String code;
        public final String category;
        public final String english;
        public final String arabic;
        /** Service type code -> {english name, "postpaid" or "prepaid"}. */
        final Map<String, String[]> services = new LinkedHashMap<>();
        /** Service type code -> the least amount a part payment may be, for services that take one. */
        final Map<String, Double> partial = new HashMap<>();
        /** Service type code -> its denominations, code -> {english name, amount}. */
        final Map<String, Map<String, String[]>> denominations = new HashMap<>();

        Biller(String code, String category, String english, String arabic) {
            this.code = code;
            this.category = category;
            this.english = english;
            this.arabic = arabic;
        }

        public Biller service(String code, String english, boolean postpaid) {
            services.put(code, new String[]{english, postpaid ? "postpaid" : "prepaid"});
            return this;
        }

        /** Offers a fixed amount of a prepaid service under a denomination code. */
        public Biller denomination(String service, String code, String english, double amount) {
            denominations.computeIfAbsent(service, k -> new LinkedHashMap<>()).put(code, new String[]{english, String.valueOf(amount)});
            return this;
        }

        /** Lets the service's bills be paid in part, no less than the given amount at a time. */
        public Biller partial(String code, double lower) {
            partial.put(code, lower);
            return this;
        }
    }

    /** A bill saved by a customer or merchant. */
    public static final class SavedBill {
        public final Biller biller;
        public final String serviceType;
        public final String billingNo;
        public String nickName;

        SavedBill(Biller biller, String serviceType, String billingNo, String nickName) {
            this.biller = biller;
            this.serviceType = serviceType;
            this.billingNo = billingNo;
            this.nickName = nickName;
        }
    }

    /** A payment made on a bill number, as BillInquiry lists it in the bill's history. */
    public static final class Payment {
        public final String date;
        public final double amount;
        public final double due;
        public final String reference;

        Payment(String date, double amount, double due, String reference) {
            this.date = date;
            this.amount = amount;
            this.due = due;
            this.reference = reference;
        }
    }

    /** Category code -> {english, arabic}. */
    private static final Map<String, String[]> categories = new LinkedHashMap<>();
    private static final Map<String, Biller> billers = new LinkedHashMap<>();
    /** Owner (SubID or OPID) -> the bills that owner saved, in the order saved. */
    private static final Map<String, List<SavedBill>> saved = new HashMap<>();
    /** "biller/service/number" -> amount due. */
    private static final Map<String, Double> dues = new HashMap<>();
    private static final Map<String, List<Payment>> payments = new HashMap<>();
    /** Validation code -> "biller/service/number" and the amount a prepaid validation priced. */
    private static final Map<String, String[]> validations = new HashMap<>();

    private Bills() {
    }

    public static synchronized void addCategory(String code, String english, String arabic) {
        categories.put(code, new String[]{english, arabic});
    }

    public static synchronized Biller addBiller(String code, String category, String english, String arabic) {
        Biller biller = new Biller(code, category, english, arabic);
        billers.put(code, biller);
        return biller;
    }

    /** Sets what the bill number owes at the biller. */
    public static synchronized void setDue(String billerCode, String serviceType, String billingNo, double amount) {
        dues.put(key(billerCode, serviceType, billingNo), amount);
    }

    public static synchronized double due(String billerCode, String serviceType, String billingNo) {
        Double due = dues.get(key(billerCode, serviceType, billingNo));
        return due == null ? 0.0 : due;
    }

    /** Saves a bill for the customer (SubID) or merchant (OPID), as AddBill does. */
    public static synchronized SavedBill save(String owner, String billerCode, String serviceType, String billingNo, String nickName) {
        SavedBill bill = new SavedBill(billers.get(billerCode), serviceType, billingNo, nickName);
        saved.computeIfAbsent(owner, k -> new ArrayList<>()).add(bill);
        return bill;
    }

    /** The bills the customer (SubID) or merchant (OPID) has saved. */
    public static synchronized List<SavedBill> savedBills(String owner) {
        return new ArrayList<>(saved.computeIfAbsent(owner, k -> new ArrayList<>()));
    }

    /** A small catalogue: utilities (water, electricity), telecom (internet, prepaid) and education (fees paid in parts). */
    public static void seed() {
        addCategory("UTL", "Utilities", "خدمات");
        addCategory("TEL", "Telecom", "اتصالات");
        addBiller("101", "UTL", "City Water", "مياه المدينة").service("WATER", "Water bill", true);
        addBiller("102", "UTL", "National Electric", "الكهرباء الوطنية").service("ELEC", "Electricity bill", true);
        addBiller("201", "TEL", "Fiber Net", "فايبر نت").service("INTERNET", "Internet bill", true);
        addBiller("202", "TEL", "Mobile Top-up", "شحن الخلوي").service("TOPUP", "Prepaid top-up", false)
                .denomination("TOPUP", "D5", "5 JOD card", 5.0).denomination("TOPUP", "D10", "10 JOD card", 10.0);
        addCategory("EDU", "Education", "تعليم");
        addBiller("301", "EDU", "City College", "كلية المدينة").service("TUITION", "Tuition fees", true).partial("TUITION", 10.0);
    }

    private static String key(String billerCode, String serviceType, String billingNo) {
        return billerCode + "/" + serviceType + "/" + billingNo;
    }

    static void register(WalletBackend backend) {
        backend.register("eFwatercom", request -> {
            String type = request.body("RequestType");
            synchronized (Bills.class) {
                switch (type == null ? "" : type) {
                    case "Category":
                        return categories();
                    case "BillersList":
                        return billersOf(request.body("Category"));
                    case "GetRegBilling":
                        return registered(owner(backend, request));
                    case "AddBill":
                        return add(owner(backend, request), request);
                    case "EditBill":
                        return edit(owner(backend, request), request);
                    case "RemoveBill":
                        return remove(owner(backend, request), request);
                    case "BillInquiry":
                        return inquire(owner(backend, request), request);
                    case "BulkInquiry":
                        return inquireAll(owner(backend, request), request);
                    case "PrepaidValidation":
                        return validate(owner(backend, request), request);
                    default:
                        throw new WalletBackend.Failure(1, "Unknown request type " + type, "نوع طلب غير معروف");
                }
            }
        });
        registerPayment(backend, "eFwaterPay", Bills::payOne);
        registerPayment(backend, "eFwaterPayBulk", Bills::payAll);
    }

    /** How a payment operation pays, once its payer (a customer, or else a merchant) passed the PIN or device check. */
    private interface Payer {
        JsonObject pay(WalletBackend backend, WalletBackend.Customer customer, WalletBackend.Merchant merchant,
                       WalletBackend.Request request) throws WalletBackend.Failure;
    }

    /** Registers a bill payment operation: the payer is checked, then paid for one request at a time. */
    private static void registerPayment(WalletBackend backend, String name, Payer payment) {
        backend.register(name, request -> {
            boolean merchant = request.body("CustProfile", "OPID") != null;
            WalletBackend.Customer customer = merchant ? null : request.customer();
            WalletBackend.Merchant payer = merchant ? request.merchant() : null;
            Payments.authorise(request, merchant ? payer.pin : customer.pin,
                    merchant ? payer.biometricDevice : customer.biometricDevice);
            synchronized (Bills.class) {
                return payment.pay(backend, customer, payer, request);
            }
        });
    }

    /**
     * PrepaidValidation: prices a prepaid service for a number, by the chosen denomination or else the
     * typed amount, and gives the validation code that its payment must carry.
     */
    private static JsonObject validate(String owner, WalletBackend.Request request) throws WalletBackend.Failure {
        Biller biller = billers.get(request.body("BillerCode"));
        String service = request.body("ServiceType");
        String number = request.body("BillingNo");
        if (biller == null || service == null || !"prepaid".equals(biller.services.getOrDefault(service, new String[2])[1])) {
            throw new WalletBackend.Failure(1, "Unknown prepaid service", "خدمة مسبقة الدفع غير معروفة");
        }
        if (number == null || number.trim().isEmpty()) {
            throw new WalletBackend.Failure(1, "Enter the bill number", "أدخل رقم الفاتورة");
        }
        String denomination = request.body("Denomination");
        double amount;
        if (denomination != null && !denomination.isEmpty()) {
            String[] known = biller.denominations.getOrDefault(service, new HashMap<>()).get(denomination);
            if (known == null) {
                throw new WalletBackend.Failure(1, "Unknown denomination", "فئة غير معروفة");
            }
            amount = Double.parseDouble(known[1]);
        } else {
            amount = Fees.amount(request.body("Amount"));
        }
        String code = "VAL" + (1000 + validations.size());
        validations.put(code, new String[]{key(biller.code, service, number), String.valueOf(amount)});
        JsonObject bill = new JsonObject();
        bill.addProperty("BillerCode", Integer.parseInt(biller.code));
        bill.addProperty("BillingNo", number);
        bill.addProperty("ServiceType", service);
        bill.addProperty("DueAmt", amount);
        bill.addProperty("Fees", 0.0);
        bill.addProperty("Denomination", amount);
        bill.addProperty("ValidationCode", code);
        bill.addProperty("ErrorCode", 0);
        JsonObject body = new JsonObject();
        body.add("Bill", bill);
        return body;
    }

    /**
     * eFwaterPay: pays one bill from the payer's wallet with the e-wallet fee on the amount. A prepaid
     * payment must carry the code and amount of its validation; a postpaid one at most the amount due,
     * the whole of it unless the service takes parts no smaller than its least part.
     */
    private static JsonObject payOne(WalletBackend backend, WalletBackend.Customer customer, WalletBackend.Merchant merchant,
                                     WalletBackend.Request request) throws WalletBackend.Failure {
        String biller = request.body("Bill", "BillerCode");
        String service = request.body("Bill", "ServiceType");
        String number = request.body("Bill", "BillingNo");
        double paid = Fees.amount(request.body("Bill", "PaidAmount"));
        Biller known = billers.get(biller);
        if (known == null) {
            throw new WalletBackend.Failure(1, "Bill not found", "الفاتورة غير موجودة");
        }
        if ("Y".equals(request.body("Bill", "PrePaid"))) {
            String[] validation = validations.get(request.body("Bill", "ValidationCode"));
            if (validation == null || !validation[0].equals(key(biller, service, number))
                    || Math.abs(Double.parseDouble(validation[1]) - paid) > 1e-9) {
                throw new WalletBackend.Failure(1, "Please inquire the service again", "يرجى الاستعلام مرة أخرى");
            }
        } else {
            double due = due(biller, service, number);
            Double lower = known.partial.get(service);
            if (!(due > 0 && paid <= due + 1e-9
                    && (Math.abs(paid - due) < 1e-9 || (lower != null && paid >= Math.min(lower, due) - 1e-9)))) {
                throw new WalletBackend.Failure(1, "This amount cannot be paid on this bill", "لا يمكن دفع هذا المبلغ على هذه الفاتورة");
            }
        }
        double fee = Fees.fee("eFwaterPay", paid);
        if (customer != null) {
            Payments.debit(customer, null, paid + fee);
            History.of(backend).addTransaction(customer, new Date(), "Dr", paid, fee, "Bill payment", known.english, "Success", "eFwaterPay");
        } else {
            Payments.debit(merchant, paid + fee);
            History.of(backend).addTransaction(merchant, new Date(), "Dr", paid, fee, "Bill payment", known.english, "Success", "eFwaterPay");
        }
        validations.remove(request.body("Bill", "ValidationCode"));
        pay(biller, service, number, paid, LocalDateTime.now());
        return new JsonObject();
    }

    /** The customer's SubID (CustID) or merchant's OPID the body names; its session must be open. */
    private static String owner(WalletBackend backend, WalletBackend.Request request) throws WalletBackend.Failure {
        String owner = first(request.body("CustID"), request.body("SubID"), request.body("OPID"), request.body("CustomerInfo", "Id"),
                request.body("CustProfile", "SubID"), request.body("CustProfile", "OPID"));
        if (owner == null || (!backend.customersBySubId.containsKey(owner) && !backend.merchantsByOpid.containsKey(owner))) {
            throw new WalletBackend.Failure(1, "Customer not found", "العميل غير موجود");
        }
        if (!owner.equals(backend.sessions.get(request.header("SessionID")))) {
            throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                    "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
        }
        return owner;
    }

    /** BulkInquiry: each listed bill's amount due, with its part-payment limits where the service has them. */
    private static JsonObject inquireAll(String owner, WalletBackend.Request request) throws WalletBackend.Failure {
        JsonElement listed = WalletBackend.get(request.body, "Bills");
        if (listed == null || !listed.isJsonArray() || listed.getAsJsonArray().size() == 0) {
            throw new WalletBackend.Failure(1, "Choose the bills to inquire", "اختر الفواتير");
        }
        JsonArray all = new JsonArray();
        for (JsonElement element : listed.getAsJsonArray()) {
            JsonObject asked = element.getAsJsonObject();
            String biller = WalletBackend.text(asked, "BillerCode");
            String service = WalletBackend.text(asked, "ServiceType");
            String number = WalletBackend.text(asked, "BillingNo");
            Biller known = billers.get(biller);
            if (known == null || number == null || number.trim().isEmpty()) {
                throw new WalletBackend.Failure(1, "Bill not found", "الفاتورة غير موجودة");
            }
            double due = due(biller, service, number);
            Double lower = known.partial.get(service);
            JsonObject item = new JsonObject();
            item.addProperty("BillNo", number);
            item.addProperty("ServiceType", service);
            item.addProperty("DueAmount", due);
            item.addProperty("DueDate", LocalDate.now().plusDays(14).toString());
            item.addProperty("IssueDate", LocalDate.now().toString());
            item.addProperty("BillStatus", due > 0 ? "BillNew" : "PaidBill");
            item.addProperty("FeesAmt", 0.0);
            item.addProperty("FeesOnBiller", false);
            item.addProperty("InqRefNo", "INQ-" + biller + "-" + number);
            item.addProperty("AllowPart", lower != null);
            item.addProperty("Lower", lower == null ? 0.0 : Math.min(lower, due));
            item.addProperty("Upper", lower == null ? 0.0 : due);
            JsonArray one = new JsonArray();
            one.add(item);
            all.add(one);
        }
        JsonObject body = new JsonObject();
        body.add("Bills", all);
        return body;
    }

    /**
     * eFwaterPayBulk: takes from the payer's wallet each bill's paid amount and the e-wallet fee on it
     * (refused whole above the balance), settles the bills and records each payment; a bill whose
     * amount is not payable (nothing due, more than due, or a part where the service takes none or
     * below its least part) is reported in Errors and not paid.
     */
    private static JsonObject payAll(WalletBackend backend, WalletBackend.Customer customer, WalletBackend.Merchant merchant,
                                     WalletBackend.Request request) throws WalletBackend.Failure {
        JsonElement listed = WalletBackend.get(request.body, "Bills");
        if (listed == null || !listed.isJsonArray() || listed.getAsJsonArray().size() == 0) {
            throw new WalletBackend.Failure(1, "Choose the bills to pay", "اختر الفواتير");
        }
        List<JsonObject> payable = new ArrayList<>();
        JsonArray errors = new JsonArray();
        double total = 0;
        for (JsonElement element : listed.getAsJsonArray()) {
            JsonObject bill = element.getAsJsonObject();
            String biller = WalletBackend.text(bill, "BillerCode");
            String service = WalletBackend.text(bill, "ServiceType");
            String number = WalletBackend.text(bill, "BillingNo");
            double due = due(biller, service, number);
            double paid = Fees.amount(WalletBackend.text(bill, "PaidAmount"));
            Biller known = billers.get(biller);
            Double lower = known == null ? null : known.partial.get(service);
            boolean valid = known != null && due > 0 && paid <= due + 1e-9
                    && (Math.abs(paid - due) < 1e-9 || (lower != null && paid >= Math.min(lower, due) - 1e-9));
            if (valid) {
                payable.add(bill);
                total += paid + Fees.fee("eFwaterPay", paid);
            }
            JsonObject result = new JsonObject();
            result.addProperty("BillingNo", number);
            result.addProperty("ErrorCode", valid ? 0 : 1);
            result.addProperty("EDesc", valid ? "Paid" : "This amount cannot be paid on this bill");
            result.addProperty("ADesc", valid ? "تم الدفع" : "لا يمكن دفع هذا المبلغ على هذه الفاتورة");
            errors.add(result);
        }
        if (customer != null) {
            Payments.debit(customer, null, total);
        } else {
            Payments.debit(merchant, total);
        }
        for (JsonObject bill : payable) {
            String biller = WalletBackend.text(bill, "BillerCode");
            double paid = Fees.amount(WalletBackend.text(bill, "PaidAmount"));
            pay(biller, WalletBackend.text(bill, "ServiceType"), WalletBackend.text(bill, "BillingNo"), paid, LocalDateTime.now());
            String name = billers.get(biller).english;
            if (customer != null) {
                History.of(backend).addTransaction(customer, new Date(), "Dr", paid, Fees.fee("eFwaterPay", paid), "Bill payment",
                        name, "Success", "eFwaterPay");
            } else {
                History.of(backend).addTransaction(merchant, new Date(), "Dr", paid, Fees.fee("eFwaterPay", paid), "Bill payment",
                        name, "Success", "eFwaterPay");
            }
        }
        JsonObject body = new JsonObject();
        body.add("Errors", errors);
        return body;
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty() && !value.equals("0") && !value.equals("null")) {
                return value;
            }
        }
        return null;
    }

    private static JsonObject categories() {
        JsonArray enums = new JsonArray();
        for (Map.Entry<String, String[]> category : categories.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("Code", category.getKey());
            item.addProperty("EDesc", category.getValue()[0]);
            item.addProperty("ADesc", category.getValue()[1]);
            enums.add(item);
        }
        return bill("", enums);
    }

    private static JsonObject billersOf(String category) throws WalletBackend.Failure {
        if (category == null || !categories.containsKey(category)) {
            throw new WalletBackend.Failure(1, "Unknown bill category", "فئة غير معروفة");
        }
        JsonArray enums = new JsonArray();
        for (Biller biller : billers.values()) {
            if (!biller.category.equals(category)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("Code", biller.code);
            item.addProperty("EDesc", biller.english);
            item.addProperty("ADesc", biller.arabic);
            item.addProperty("EnShortName", biller.english);
            item.addProperty("ArShortName", biller.arabic);
            JsonArray services = new JsonArray();
            for (Map.Entry<String, String[]> service : biller.services.entrySet()) {
                JsonObject srv = new JsonObject();
                srv.addProperty("Code", service.getKey());
                srv.addProperty("EDesc", service.getValue()[0]);
                srv.addProperty("ADesc", service.getValue()[0]);
                srv.addProperty("EnShortDesc", service.getValue()[0]);
                srv.addProperty("ArShortDesc", service.getValue()[0]);
                srv.addProperty("ELabel", "Bill number");
                srv.addProperty("ALabel", "رقم الفاتورة");
                srv.addProperty("BillingNoFlag", true);
                srv.addProperty("Postpaid", service.getValue()[1].equals("postpaid"));
                Map<String, String[]> offered = biller.denominations.getOrDefault(service.getKey(), new LinkedHashMap<>());
                srv.addProperty("DenoFlag", !offered.isEmpty());
                JsonArray denominations = new JsonArray();
                for (Map.Entry<String, String[]> offer : offered.entrySet()) {
                    JsonObject deno = new JsonObject();
                    deno.addProperty("Code", offer.getKey());
                    deno.addProperty("EDesc", offer.getValue()[0]);
                    deno.addProperty("ADesc", offer.getValue()[0]);
                    denominations.add(deno);
                }
                srv.add("Denominations", denominations);
                srv.addProperty("IsEnabled", true);
                services.add(srv);
            }
            item.add("BillerSrvType", services);
            enums.add(item);
        }
        return bill(category, enums);
    }

    private static JsonObject bill(String code, JsonArray enums) {
        JsonObject bill = new JsonObject();
        bill.addProperty("Code", code);
        bill.add("Enums", enums);
        bill.addProperty("ErrorCode", 0);
        JsonObject body = new JsonObject();
        body.add("Bill", bill);
        return body;
    }

    private static JsonObject registered(String owner) {
        JsonArray list = new JsonArray();
        for (SavedBill bill : saved.computeIfAbsent(owner, k -> new ArrayList<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("BillerCode", bill.biller.code);
            item.addProperty("BillerEDesc", bill.biller.english);
            item.addProperty("BillerADesc", bill.biller.arabic);
            item.addProperty("ServiceType", bill.serviceType);
            item.addProperty("ServiceTypeEDesc", bill.biller.services.get(bill.serviceType)[0]);
            item.addProperty("ServiceTypeADesc", bill.biller.services.get(bill.serviceType)[0]);
            item.addProperty("BillingNo", bill.billingNo);
            item.addProperty("NickName", bill.nickName);
            item.addProperty("DenoFlag", false);
            item.addProperty("IncPayments", "Y");
            item.addProperty("isPrepaid", bill.biller.services.get(bill.serviceType)[1].equals("prepaid"));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Bill", list);
        return body;
    }

    private static SavedBill find(String owner, WalletBackend.Request request) throws WalletBackend.Failure {
        for (SavedBill bill : saved.computeIfAbsent(owner, k -> new ArrayList<>())) {
            if (bill.biller.code.equals(request.body("BillerCode")) && bill.serviceType.equals(request.body("ServiceType"))
                    && bill.billingNo.equals(request.body("BillingNo"))) {
                return bill;
            }
        }
        throw new WalletBackend.Failure(1, "Bill not found", "الفاتورة غير موجودة");
    }

    private static JsonObject add(String owner, WalletBackend.Request request) throws WalletBackend.Failure {
        Biller biller = billers.get(request.body("BillerCode"));
        String service = request.body("ServiceType");
        String number = request.body("BillingNo");
        if (biller == null || service == null || !biller.services.containsKey(service)) {
            throw new WalletBackend.Failure(1, "Unknown biller or service", "مفوتر أو خدمة غير معروفة");
        }
        if (number == null || number.trim().isEmpty()) {
            throw new WalletBackend.Failure(1, "Enter the bill number", "أدخل رقم الفاتورة");
        }
        for (SavedBill bill : saved.computeIfAbsent(owner, k -> new ArrayList<>())) {
            if (bill.biller == biller && bill.serviceType.equals(service) && bill.billingNo.equals(number)) {
                throw new WalletBackend.Failure(1, "This bill is already saved", "الفاتورة محفوظة مسبقا");
            }
        }
        String nickName = request.body("NickName");
        saved.get(owner).add(new SavedBill(biller, service, number, nickName == null ? "" : nickName));
        return new JsonObject();
    }

    private static JsonObject edit(String owner, WalletBackend.Request request) throws WalletBackend.Failure {
        SavedBill bill = find(owner, request);
        String nickName = request.body("NickName");
        if (nickName != null) {
            bill.nickName = nickName;
        }
        return new JsonObject();
    }

    private static JsonObject remove(String owner, WalletBackend.Request request) throws WalletBackend.Failure {
        saved.get(owner).remove(find(owner, request));
        return new JsonObject();
    }

    /** The bill's amount due with its part-payment limits where the service has them, and its payments so far. */
    private static JsonObject inquire(String owner, WalletBackend.Request request) throws WalletBackend.Failure {
        String biller = request.body("BillerCode");
        String service = request.body("ServiceType");
        String number = request.body("BillingNo");
        if (number == null || number.trim().isEmpty()) {
            throw new WalletBackend.Failure(1, "Enter the bill number", "أدخل رقم الفاتورة");
        }
        if (!billers.containsKey(biller)) {
            throw new WalletBackend.Failure(1, "Unknown biller", "مفوتر غير معروف");
        }
        double due = due(biller, service, number);
        JsonObject item = new JsonObject();
        item.addProperty("BillerCode", biller);
        item.addProperty("ServiceType", service);
        item.addProperty("BillingNo", number);
        item.addProperty("BillNo", number);
        item.addProperty("DueAmount", due);
        item.addProperty("DueDate", LocalDate.now().plusDays(14).toString());
        item.addProperty("BillStatus", due > 0 ? "BillNew" : "PaidBill");
        item.addProperty("FeesAmt", 0.0);
        Double lower = billers.get(biller).partial.get(service);
        item.addProperty("AllowPart", lower != null);
        item.addProperty("Lower", lower == null ? 0.0 : Math.min(lower, due));
        item.addProperty("Upper", lower == null ? 0.0 : due);
        JsonArray history = new JsonArray();
        for (Payment payment : payments.getOrDefault(key(biller, service, number), new ArrayList<>())) {
            JsonObject paid = new JsonObject();
            paid.addProperty("ProcessDate", payment.date);
            paid.addProperty("PaidAmt", payment.amount);
            paid.addProperty("DueAmount", payment.due);
            paid.addProperty("JOEBPPSTrx", payment.reference);
            paid.addProperty("PmtStatus", "PmtComplt");
            history.add(paid);
        }
        item.add("HisBills", history);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject bill = new JsonObject();
        bill.addProperty("InqRefNo", "INQ-" + biller + "-" + number);
        bill.add("Bills", list);
        JsonObject body = new JsonObject();
        body.add("Bill", bill);
        return body;
    }

    /** Records a payment on a bill number, made at the given time, and lowers what it owes. */
    public static synchronized Payment pay(String billerCode, String serviceType, String billingNo, double amount, LocalDateTime when) {
        String key = key(billerCode, serviceType, billingNo);
        double due = due(billerCode, serviceType, billingNo);
        dues.put(key, Math.max(0.0, Fees.round(due - amount)));
        Payment payment = new Payment(when.format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE) + "T" + when.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")), amount, due, "EB" + (100000 + payments.size() * 7 + (int) (amount * 100) % 1000));
        payments.computeIfAbsent(key, k -> new ArrayList<>()).add(payment);
        return payment;
    }
}
