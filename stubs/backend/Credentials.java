// Part of the wallet backend stand-in (see WalletBackend): forgotten passwords and PINs, the
// one-time codes that prove who asks (ForgotPWD, ForgotPWDEntity, SetNewToken, ValidateNewToken),
// and setting a new password or PIN (ChgPwd, ChangePWDEntity, ChgSecPwd, ChangeEntityPIN).
// A code is "sent" by keeping it in an outbox by the address it went to, where tests read it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Credentials {

    static final int CODE_LENGTH = 4;
    static final int CODE_SECONDS = 120;

    /** A code sent: whom it proves (SubID or OPID) and the code itself. */
    private static final class Code {
        final String owner;
        final String code;

        Code(String owner, String code) {
            this.owner = owner;
            this.code = code;
        }
    }

    /** UTR of each open code. */
    private static final Map<String, Code> codes = new HashMap<>();
    /** Address (mobile number, e-mail or username) -> the last code sent there. */
    private static final Map<String, String> outbox = new HashMap<>();
    /** Owners who proved themselves with a code and may set a new password or PIN once. */
    static final Set<String> verified = new HashSet<>();

    private Credentials() {
    }

    /** The last one-time code sent to the address, or null. */
    public static synchronized String codeSentTo(String address) {
        return outbox.get(address);
    }

    public static boolean passwordIs(WalletBackend.Customer customer, String password) {
        return password.equals(customer.password);
    }

    public static boolean passwordIs(WalletBackend.Merchant merchant, String password) {
        return password.equals(merchant.password);
    }

    public static String pinOf(WalletBackend.Customer customer) {
        return customer.pin;
    }

    public static String pinOf(WalletBackend.Merchant merchant) {
        return merchant.pin;
    }

    static void register(WalletBackend backend) {
        backend.register("ForgotPWD", request -> {
            WalletBackend.Customer customer = backend.customersByMobile.get(request.body("CustProfile", "MobNumber"));
            if (customer == null || customer.pin == null || !customer.pin.equals(request.body("CustProfile", "PIN"))) {
                throw new WalletBackend.Failure(10, "Invalid mobile number or PIN", "رقم الهاتف أو الرمز السري غير صحيح");
            }
            return customerCode(backend, customer, customer.mobileNumber);
        });

        backend.register("ForgotPWDEntity", request -> {
            String address = request.body("CustProfile", "Email");
            return merchantCode(backend, merchantAt(backend, address), address);
        });

        backend.register("SetNewToken", request -> {
            String mobile = request.body("CustProfile", "MobileNumber");
            String email = request.body("CustProfile", "Email");
            String subId = request.body("CustProfile", "SubID");
            if (mobile == null || mobile.isEmpty()) {
                WalletBackend.Customer customer = backend.customersByMobile.get(email);
                if (customer != null && (subId == null || subId.equals(customer.subId))) {
                    return customerCode(backend, customer, email);
                }
                if (subId != null) {
                    throw new WalletBackend.Failure(1, "This mobile number is not yours", "رقم الهاتف لا يخصك");
                }
                return merchantCode(backend, merchantAt(backend, email), email);
            }
            WalletBackend.Customer customer = backend.customersByMobile.get(mobile);
            if (customer == null) {
                throw new WalletBackend.Failure(1, "Mobile number not registered", "رقم الهاتف غير مسجل");
            }
            return customerCode(backend, customer, mobile);
        });

        backend.register("ValidateNewToken", request -> {
            Code code = codes.get(request.body("Authenticate", "UTR"));
            if (code == null || !code.code.equals(request.body("Authenticate", "PIN"))) {
                throw new WalletBackend.Failure(1, "Invalid verification code", "رمز التحقق غير صحيح");
            }
            codes.remove(request.body("Authenticate", "UTR"));
            verified.add(code.owner);
            return new JsonObject();
        });

        backend.register("ChgPwd", request -> {
            WalletBackend.Customer customer = backend.customersBySubId.get(request.body("CustProfile", "SubID"));
            if (customer == null || !verified.remove(customer.subId)) {
                throw notVerified();
            }
            customer.password = request.body("CustProfile", "Password");
            return new JsonObject();
        });

        backend.register("ChangePWDEntity", request -> {
            WalletBackend.Merchant merchant = backend.merchantsByOpid.get(request.body("CustProfile", "OPID"));
            if (merchant == null || !verified.remove(merchant.opid)) {
                throw notVerified();
            }
            merchant.password = request.body("CustProfile", "Password");
            return new JsonObject();
        });

        // A customer signed in without a PIN creates one; one who has a PIN must first prove
        // themselves with a code.
        backend.register("ChgSecPwd", request -> {
            WalletBackend.Customer customer = request.customer();
            if (customer.pin != null && !verified.remove(customer.subId)) {
                throw notVerified();
            }
            customer.pin = request.body("CustProfile", "PIN");
            return new JsonObject();
        });

        backend.register("ChangeEntityPIN", request -> {
            WalletBackend.Merchant merchant = request.merchant();
            if (merchant.pin != null && !verified.remove(merchant.opid)) {
                throw notVerified();
            }
            merchant.pin = request.body("CustProfile", "PIN");
            return new JsonObject();
        });
    }

    private static WalletBackend.Failure notVerified() {
        return new WalletBackend.Failure(1, "Please verify your identity first", "يرجى التحقق من هويتك أولا");
    }

    private static WalletBackend.Merchant merchantAt(WalletBackend backend, String address) throws WalletBackend.Failure {
        WalletBackend.Merchant merchant = backend.merchantsByUsername.get(address);
        if (merchant == null) {
            throw new WalletBackend.Failure(1, "Username not registered", "اسم المستخدم غير مسجل");
        }
        return merchant;
    }

    private static JsonObject customerCode(WalletBackend backend, WalletBackend.Customer customer, String address) {
        JsonObject body = send(backend, customer.subId, address);
        JsonObject profile = new JsonObject();
        profile.addProperty("MobileNumber", customer.mobileNumber);
        profile.addProperty("SubID", Integer.parseInt(customer.subId));
        body.add("CustProfile", profile);
        return body;
    }

    private static JsonObject merchantCode(WalletBackend backend, WalletBackend.Merchant merchant, String address) {
        JsonObject body = send(backend, merchant.opid, address);
        JsonObject opid = new JsonObject();
        opid.addProperty("OPID", Integer.parseInt(merchant.opid));
        body.add("OPID", opid);
        body.addProperty("Email", address);
        return body;
    }

    /** Makes a new code for the owner, sends it to the address and describes it in a reply body. */
    static synchronized JsonObject send(WalletBackend backend, String owner, String address) {
        String utr = backend.newSecret(8);
        StringBuilder code = new StringBuilder();
        String digits = backend.newSecret(CODE_LENGTH);
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(Character.forDigit(Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16) % 10, 10));
        }
        codes.put(utr, new Code(owner, code.toString()));
        outbox.put(address, code.toString());
        JsonObject authenticate = new JsonObject();
        authenticate.addProperty("UTR", utr);
        JsonObject length = new JsonObject();
        length.addProperty("length", CODE_LENGTH);
        JsonObject timer = new JsonObject();
        timer.addProperty("EValue", String.valueOf(CODE_SECONDS));
        timer.addProperty("AValue", String.valueOf(CODE_SECONDS));
        JsonArray timers = new JsonArray();
        timers.add(timer);
        JsonObject body = new JsonObject();
        body.add("Authenticate", authenticate);
        body.add("OTPlength", length);
        body.add("OtpTimer", timers);
        return body;
    }
}
