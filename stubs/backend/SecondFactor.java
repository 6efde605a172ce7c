// Part of the wallet backend stand-in (see WalletBackend): the second factor that confirms a
// customer's or merchant's payments. FactorAuthentication (customer SubID, merchant OPID) records
// the PIN or the biometric choice and the device that made it (header DeviceID); the log-in reply's
// profile carries them back as PINAuthentic, BiometricAuthentic and DeviceIDTrBioAuth.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class SecondFactor {

    /** One user's choice; a user who never chose confirms with the PIN. */
    public static final class Choice {
        public boolean pin = true;
        public boolean biometric;
        public String deviceId = "";
    }

    private static final Map<WalletBackend, SecondFactor> ALL = new WeakHashMap<>();

    /** SubID or OPID -> that user's choice. */
    private final Map<String, Choice> choices = new HashMap<>();

    private SecondFactor() {
    }

    static void register(WalletBackend backend) {
        SecondFactor factor = new SecondFactor();
        synchronized (ALL) {
            ALL.put(backend, factor);
        }
        backend.register("FactorAuthentication", request -> {
            String owner = request.body("CustProfile", "OPID") != null
                    ? request.merchant().opid : request.customer().subId;
            boolean pin = "true".equalsIgnoreCase(request.body("CustProfile", "PINAuthentic"));
            boolean biometric = "true".equalsIgnoreCase(request.body("CustProfile", "BiometricAuthentic"));
            if (pin == biometric) {
                throw new WalletBackend.Failure(1, "Choose either the PIN or biometrics", "اختر الرمز السري أو البصمة");
            }
            Choice choice = factor.choice(owner);
            synchronized (factor) {
                choice.pin = pin;
                choice.biometric = biometric;
                String device = request.header("DeviceID");
                choice.deviceId = device == null ? "" : device;
            }
            return new JsonObject();
        });
    }

    /** The second-factor choices kept by the given stand-in. */
    public static SecondFactor of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    /** The user's choice (a SubID or OPID). */
    public synchronized Choice choice(String owner) {
        return choices.computeIfAbsent(owner, k -> new Choice());
    }

    /** Adds the user's choice to a log-in reply's profile. */
    static void addTo(WalletBackend backend, JsonObject profile, String owner) {
        Choice choice = of(backend).choice(owner);
        profile.addProperty("PINAuthentic", choice.pin);
        profile.addProperty("BiometricAuthentic", choice.biometric);
        profile.addProperty("DeviceIDTrBioAuth", choice.deviceId);
    }
}
