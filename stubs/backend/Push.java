// Part of the wallet backend stand-in (see WalletBackend): where a customer's or merchant's push
// notifications go. AllowNotification (customer, CustID) and MerchantAllowNotification (merchant,
// OPID) record whether notifications are allowed, the device that sent the request (header
// DeviceID) and its push token; the log-in reply's profile carries them back as AllowNotification,
// DeviceIDAssignedWithNotification and DeviceTokenAssignedWithNotification.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Push {

    /** One user's notification setting. */
    public static final class Setting {
        public boolean allow;
        public String deviceId = "";
        public String token = "";
    }

    private static final Map<WalletBackend, Push> ALL = new WeakHashMap<>();

    /** SubID or OPID -> that user's setting. */
    private final Map<String, Setting> settings = new HashMap<>();

    private Push() {
    }

    static void register(WalletBackend backend) {
        Push push = new Push();
        synchronized (ALL) {
            ALL.put(backend, push);
        }
        backend.register("AllowNotification", request -> {
            String subId = request.body("Notification", "CustID");
            WalletBackend.Customer customer = subId == null ? null : backend.customersBySubId.get(subId);
            if (customer == null || !customer.subId.equals(backend.sessions.get(request.header("SessionID")))) {
                throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                        "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
            }
            return push.record(customer.subId, request);
        });
        backend.register("MerchantAllowNotification", request -> {
            String opid = request.body("Notification", "OPID");
            WalletBackend.Merchant merchant = opid == null ? null : backend.merchantsByOpid.get(opid);
            if (merchant == null || !merchant.opid.equals(backend.sessions.get(request.header("SessionID")))) {
                throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                        "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
            }
            return push.record(merchant.opid, request);
        });
    }

    /** The push settings kept by the given stand-in. */
    public static Push of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    /** The user's setting (a SubID or OPID); a user who never sent one has notifications off. */
    public synchronized Setting setting(String owner) {
        return settings.computeIfAbsent(owner, k -> new Setting());
    }

    private synchronized JsonObject record(String owner, WalletBackend.Request request) {
        Setting setting = setting(owner);
        setting.allow = "true".equalsIgnoreCase(request.body("Notification", "IsAllow"));
        String device = request.header("DeviceID");
        String token = request.body("Notification", "Token");
        setting.deviceId = device == null ? "" : device;
        setting.token = token == null ? "" : token;
        return new JsonObject();
    }

    /** Adds the user's setting to a log-in reply's profile. */
    static void addTo(WalletBackend backend, JsonObject profile, String owner) {
        Setting setting = of(backend).setting(owner);
        profile.addProperty("AllowNotification", setting.allow);
        profile.addProperty("DeviceIDAssignedWithNotification", setting.deviceId);
        profile.addProperty("DeviceTokenAssignedWithNotification", setting.token);
    }
}
