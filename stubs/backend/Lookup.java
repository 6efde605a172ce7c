// Part of the wallet backend stand-in (see WalletBackend): GetLookUp, the server's reference lists
// (service types, banks, cities ...). Each list is kept under its look-up name with the key its
// reply carries; a request names one or more lists, comma separated, in LookUpName, LookUpType or
// lookupKeys, and the reply's Body holds each named list under its key as items
// {Code, EDesc, ADesc, EValue, AValue}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Lookup {

    private static final Map<WalletBackend, Lookup> ALL = new WeakHashMap<>();

    /** Look-up name (lower case) -> the reply key and the list's items. */
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final Map<String, JsonArray> lists = new LinkedHashMap<>();

    private Lookup() {
    }

    static void register(WalletBackend backend) {
        Lookup lookup = new Lookup();
        synchronized (ALL) {
            ALL.put(backend, lookup);
        }
        // The services a transaction can belong to (History's SrvCode); "All" filters nothing.
        lookup.define("SRVTYPE", "SrvType",
                new String[]{"", "All", "الكل"},
                new String[]{"P2P", "Transfer to person", "تحويل إلى شخص"},
                new String[]{"P2PReceivePayment", "Received payment", "دفعة مستلمة"},
                new String[]{"P2M", "Payment to merchant", "دفع لتاجر"},
                new String[]{"ATMCashIN", "Cash in", "إيداع نقدي"},
                new String[]{"Cashout", "Cash out", "سحب نقدي"},
                new String[]{"eFwaterPay", "Bill payment", "دفع فاتورة"},
                new String[]{"ReturnPayment", "Returned payment", "دفعة مرتجعة"});
        // Banks and payment service providers of instant payments, by their BIC.
        lookup.define("IPS-BANK-NAME", "BankList",
                new String[]{"ARABJOAX", "Arab Bank", "البنك العربي"},
                new String[]{"HBHOJOAX", "Housing Bank", "بنك الإسكان"});
        lookup.define("IPS-PSP-NAME", "BankList",
                new String[]{"WALLJOA1", "Wallet", "المحفظة"});
        backend.register("GetLookUp", request -> {
            String names = first(request.body("LookUpName"), request.body("LookUpType"), request.body("lookupKeys"));
            if (names == null) {
                throw new WalletBackend.Failure(1, "No look-up named", "لم يتم تحديد قائمة");
            }
            JsonObject body = new JsonObject();
            synchronized (lookup) {
                for (String name : names.split(",")) {
                    String key = lookup.keys.get(name.trim().toLowerCase());
                    if (key == null) {
                        throw new WalletBackend.Failure(1, "Unknown look-up " + name.trim(), "قائمة غير معروفة");
                    }
                    body.add(key, lookup.lists.get(name.trim().toLowerCase()).deepCopy());
                }
            }
            return body;
        });
    }

    /** The look-ups kept by the given stand-in. */
    public static Lookup of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    /**
     * Sets the list a look-up name answers with, under the given reply key; each item is
     * {code, English text, Arabic text}, or {code, English text, Arabic text, EValue} where the app
     * reads EValue as a code.
     */
    public synchronized void define(String name, String replyKey, String[]... items) {
        JsonArray list = new JsonArray();
        for (String[] item : items) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Code", item[0]);
            entry.addProperty("EDesc", item[1]);
            entry.addProperty("ADesc", item[2]);
            entry.addProperty("EValue", item.length > 3 ? item[3] : item[1]);
            entry.addProperty("AValue", item[2]);
            list.add(entry);
        }
        keys.put(name.toLowerCase(), replyKey);
        lists.put(name.toLowerCase(), list);
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
