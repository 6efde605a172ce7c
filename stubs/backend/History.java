// Part of the wallet backend stand-in (see WalletBackend): the transaction history of each customer
// (SubID) and merchant (OPID). The stand-in keeps a list of transactions per owner, seeded through
// addTransaction; TransactionHistory answers a page of the owner's list, newest first, narrowed by
// the request's dates (DateFrom/DateTo, dd/MM/yyyy or yyyy-MM-dd), service code (customer SrvCode,
// merchant Contains) and merchant TransactionType.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class History {

    /** One transaction as the owner's history lists it. */
    public static final class Transaction {
        public final int id;
        public final String reference;
        /** yyyy-MM-dd'T'HH:mm:ss */
        public final String date;
        /** "Dr" money out, "Cr" money in. */
        public final String type;
        public final double amount;
        public final double fees;
        public final String name;
        public final String sender;
        public final String receiver;
        public String status;
        public final String srvCode;

        Transaction(int id, String reference, String date, String type, double amount, double fees, String name,
                    String sender, String receiver, String status, String srvCode) {
            this.id = id;
            this.reference = reference;
            this.date = date;
            this.type = type;
            this.amount = amount;
            this.fees = fees;
            this.name = name;
            this.sender = sender;
            this.receiver = receiver;
            this.status = status;
            this.srvCode = srvCode;
        }
    }

    private static final Map<WalletBackend, History> ALL = new WeakHashMap<>();
    private static final String STAMP = "yyyy-MM-dd'T'HH:mm:ss";

    /** SubID or OPID -> that owner's transactions, in the order they were added. */
    private final Map<String, List<Transaction>> byOwner = new HashMap<>();
    private int nextId = 1;

    private History() {
    }

    static void register(WalletBackend backend) {
        History history = new History();
        synchronized (ALL) {
            ALL.put(backend, history);
        }
        backend.register("TransactionHistory", request -> {
            if (request.body("CustProfile", "OPID") != null) {
                WalletBackend.Merchant merchant = request.merchant();
                return history.page(merchant.opid, request, request.body("Contains"), request.body("TransactionType"));
            }
            WalletBackend.Customer customer = request.customer();
            return history.page(customer.subId, request, request.body("SrvCode"), null);
        });
    }

    /** The history kept by the given stand-in. */
    public static History of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    public Transaction addTransaction(WalletBackend.Customer customer, Date date, String type, double amount,
                                      double fees, String name, String counterpart, String status, String srvCode) {
        return add(customer.subId, customer.name, date, type, amount, fees, name, counterpart, status, srvCode);
    }

    public Transaction addTransaction(WalletBackend.Merchant merchant, Date date, String type, double amount,
                                      double fees, String name, String counterpart, String status, String srvCode) {
        return add(merchant.opid, merchant.name, date, type, amount, fees, name, counterpart, status, srvCode);
    }

    private synchronized Transaction add(String owner, String ownerName, Date date, String type, double amount,
                                         double fees, String name, String counterpart, String status, String srvCode) {
        boolean debit = "Dr".equals(type);
        int id = nextId++;
        Transaction transaction = new Transaction(id, String.format(Locale.ROOT, "TRX%08d", id),
                new SimpleDateFormat(STAMP, Locale.ENGLISH).format(date), type, amount, fees, name,
                debit ? ownerName : counterpart, debit ? counterpart : ownerName, status, srvCode);
        byOwner.computeIfAbsent(owner, k -> new ArrayList<>()).add(transaction);
        return transaction;
    }

    /** The owner's transactions, newest first. */
    public synchronized List<Transaction> transactions(String owner) {
        List<Transaction> list = new ArrayList<>(byOwner.getOrDefault(owner, new ArrayList<>()));
        list.sort((a, b) -> b.date.compareTo(a.date));
        return list;
    }

    /** The owner's transaction with the given reference number, or null. */
    public synchronized Transaction find(String owner, String reference) {
        for (Transaction transaction : byOwner.getOrDefault(owner, new ArrayList<>())) {
            if (transaction.reference.equals(reference)) {
                return transaction;
            }
        }
        return null;
    }

    private JsonObject page(String owner, WalletBackend.Request request, String service, String type)
            throws WalletBackend.Failure {
        Date from = day(request.body("DateFrom"));
        Date to = day(request.body("DateTo"));
        List<Transaction> matching = new ArrayList<>();
        for (Transaction transaction : transactions(owner)) {
            String day = transaction.date.substring(0, 10);
            if (from != null && day.compareTo(iso(from)) < 0) continue;
            if (to != null && day.compareTo(iso(to)) > 0) continue;
            if (service != null && !service.isEmpty() && !service.equalsIgnoreCase(transaction.srvCode)) continue;
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(transaction.type)) continue;
            matching.add(transaction);
        }
        int size = number(request.body("PageSize"), 10);
        int pageNumber = number(request.body("PageNumber"), 1);
        if (size < 1) size = 10;
        if (pageNumber < 1) pageNumber = 1;
        int totalPages = (matching.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * size; i < Math.min(matching.size(), pageNumber * size); i++) {
            list.add(json(matching.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("PageNumber", pageNumber);
        body.addProperty("PageSize", size);
        body.addProperty("TotalPage", totalPages);
        body.addProperty("TotalTransaction", matching.size());
        body.add("TransactionHistory", list);
        return body;
    }

    private static JsonObject json(Transaction transaction) {
        String amount = Home.amount(transaction.amount);
        String total = Home.amount("Dr".equals(transaction.type) ? transaction.amount + transaction.fees : transaction.amount);
        JsonObject item = new JsonObject();
        item.addProperty("ID", transaction.id);
        item.addProperty("ReferanceNumber", transaction.reference);
        item.addProperty("Date", transaction.date);
        item.addProperty("Time", transaction.date.substring(11, 16));
        item.addProperty("TransactionType", transaction.type);
        item.addProperty("Amount", amount);
        item.addProperty("AmountAr", amount);
        item.addProperty("Fees", Home.amount(transaction.fees));
        item.addProperty("FeesAr", Home.amount(transaction.fees));
        item.addProperty("Total", total);
        item.addProperty("TotalAr", total);
        item.addProperty("Name", transaction.name);
        item.addProperty("NameAr", transaction.name);
        item.addProperty("Sender", transaction.sender);
        item.addProperty("Reciver", transaction.receiver);
        item.addProperty("DbtrName", transaction.sender);
        item.addProperty("CdtrName", transaction.receiver);
        item.addProperty("Status", transaction.status);
        item.addProperty("StatusAR", transaction.status);
        item.addProperty("SrvCode", transaction.srvCode);
        return item;
    }

    private static Date day(String text) throws WalletBackend.Failure {
        if (text == null || text.trim().isEmpty()) return null;
        for (String pattern : new String[]{"dd/MM/yyyy", "yyyy-MM-dd", "dd-MM-yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                return format.parse(text.trim().length() > 10 ? text.trim().substring(0, 10) : text.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new WalletBackend.Failure(1, "Invalid date " + text, "تاريخ غير صالح");
    }

    private static String iso(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
