// Part of the wallet backend stand-in (see WalletBackend): the QR codes that customers and merchants
// show to get paid. ValidateQr reads the EMV payload the app built (ExtraData), checks its CRC and
// that its account (tag 26, sub-tag 01) is the signed-in user's own (a merchant's JoMoPay id; a
// customer's mobile number, or an alias, for a P2PQr code with its expiry), and keeps it as issued.
// It also defines the ExpiryAfter look-up the customer picks the expiry from.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Qr {

    /** An accepted code: whose it is, for how much, and its expiry (hours, customer codes only). */
    public static final class Issued {
        public final String owner;
        public final String amount;
        public final String expiryAfter;

        Issued(String owner, String amount, String expiryAfter) {
            this.owner = owner;
            this.amount = amount;
            this.expiryAfter = expiryAfter;
        }
    }

    /** Payload text -> the accepted code, in the order they were accepted. */
    public static final Map<String, Issued> issued = new LinkedHashMap<>();

    private Qr() {
    }

    static void register(WalletBackend backend) {
        // How many hours a customer's code stays valid (its EValue is the count the app sends back).
        Lookup.of(backend).define("ExpiryAfter", "ExpiryAfter",
                new String[]{"1", "1", "1"}, new String[]{"24", "24", "24"}, new String[]{"72", "72", "72"});
        backend.register("ValidateQr", request -> {
            String owner = backend.sessions.get(request.header("SessionID"));
            if (owner == null) {
                throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                        "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
            }
            String text = request.body("ExtraData");
            Map<String, String> tags = text == null ? null : tags(text);
            if (tags == null || !crcHolds(text, tags.get("63"))) {
                throw invalid();
            }
            Map<String, String> account = tags.get("26") == null ? null : tags(tags.get("26"));
            String id = account == null ? null : account.get("01");
            WalletBackend.Merchant merchant = backend.merchantsByOpid.get(owner);
            WalletBackend.Customer customer = backend.customersBySubId.get(owner);
            boolean own = merchant != null ? merchant.mobileNumber.equals(id)
                    : id != null && "P2PQr".equals(request.body("ServiceName"))
                    && (id.replaceFirst("^M", "").equals(customer.mobileNumber) // "M": by mobile number
                    || customer.accounts.stream().anyMatch(a -> id.equals(a.alias)));
            if (!own || tags.get("54") == null) {
                throw invalid();
            }
            synchronized (issued) {
                issued.put(text, new Issued(owner, tags.get("54"), request.body("ExpiryAfter")));
            }
            return new JsonObject();
        });
    }

    private static WalletBackend.Failure invalid() {
        return new WalletBackend.Failure(1, "Invalid QR code", "رمز الاستجابة السريعة غير صالح");
    }

    /** The id -> value pairs of an EMV TLV string (two-digit id, two-digit length); null if malformed. */
    public static Map<String, String> tags(String text) {
        Map<String, String> tags = new LinkedHashMap<>();
        int at = 0;
        try {
            while (at < text.length()) {
                int length = Integer.parseInt(text.substring(at + 2, at + 4));
                tags.put(text.substring(at, at + 2), text.substring(at + 4, at + 4 + length));
                at += 4 + length;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return tags;
    }

    /** CRC-16/CCITT-FALSE over the payload up to and including "6304", as tag 63 must hold. */
    public static boolean crcHolds(String text, String crc) {
        if (crc == null || !text.endsWith("6304" + crc)) {
            return false;
        }
        int value = 0xFFFF;
        for (byte b : text.substring(0, text.length() - 4).getBytes(StandardCharsets.UTF_8)) {
            value ^= (b & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                value = (value & 0x8000) != 0 ? (value << 1) ^ 0x1021 : value << 1;
            }
            value &= 0xFFFF;
        }
        return String.format("%04X", value).equalsIgnoreCase(crc);
    }
}
