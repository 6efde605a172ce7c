// Part of the wallet backend stand-in (see WalletBackend): the operations of start-up, log-in and
// sign-out.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Session {

    private Session() {
    }

    static void register(WalletBackend backend) {
        backend.register("ChannelConfiguration", request -> {
            JsonObject body = new JsonObject();
            String version = request.body("Version");
            if (version != null && !version.equals(WalletBackend.currentVersion)) {
                body.addProperty("DownloadLink", WalletBackend.DOWNLOAD_LINK);
                body.addProperty("ForceUpdate", true);
                body.addProperty("__ErrorCode", 5021);
            }
            return body;
        });

        backend.register("GenerateToken", request -> {
            String token = backend.newSecret(24);
            String key = backend.newSecret(8);
            backend.sessionKeys.put(token, key);
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            body.addProperty("key", Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
            return body;
        });

        backend.register("LoginCustomer", request -> {
            boolean biometric = "true".equals(request.body("CustProfile", "LWTD"))
                    || "true".equals(request.body("CustProfile", "LWPT"));
            return "1".equals(request.body("CustProfile", "IsMerchant"))
                    ? merchantLogin(backend, request, biometric)
                    : customerLogin(backend, request, biometric);
        });

        backend.register("LogoutSession", request -> {
            backend.sessions.remove(request.header("SessionID"));
            return new JsonObject();
        });
    }

    private static WalletBackend.Failure wrongCredentials() {
        return new WalletBackend.Failure(9, "Invalid mobile number or password", "رقم الهاتف أو كلمة المرور غير صحيحة");
    }

    private static JsonObject customerLogin(WalletBackend backend, WalletBackend.Request request, boolean biometric)
            throws WalletBackend.Failure {
        WalletBackend.Customer customer;
        if (biometric) {
            customer = null;
            for (WalletBackend.Customer candidate : backend.customersByMobile.values()) {
                if (request.header("DeviceID") != null && request.header("DeviceID").equals(candidate.biometricDevice)) {
                    customer = candidate;
                }
            }
        } else {
            customer = backend.customersByMobile.get(request.decrypted("CustProfile", "MobNumber"));
            if (customer != null && !customer.password.equals(request.decrypted("CustProfile", "PIN"))) {
                customer = null;
            }
        }
        if (customer == null) {
            throw wrongCredentials();
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("SubID", customer.subId);
        profile.addProperty("MobileNumber", customer.mobileNumber);
        profile.addProperty("SubscriberName", customer.name);
        profile.addProperty("Languge", customer.language);
        profile.addProperty("Status", 1);
        profile.addProperty("AvailableBalance", customer.balance);
        profile.addProperty("BasicWallet", false);
        profile.addProperty("ChangePWD", customer.mustChangePassword);
        profile.addProperty("ChangePIN", customer.mustChangePin);
        profile.addProperty("CreatePIN", customer.pin == null);
        profile.addProperty("IsSuspend", false);
        profile.addProperty("DeviceIDBimotirc", customer.biometricDevice != null);
        profile.addProperty("BimotircDeviceID", customer.biometricDevice == null ? "" : customer.biometricDevice);
        Push.addTo(backend, profile, customer.subId);
        SecondFactor.addTo(backend, profile, customer.subId);
        JsonArray profiles = new JsonArray();
        profiles.add(profile);
        JsonObject body = new JsonObject();
        body.add("CustProfile", profiles);
        body.addProperty("issSuspend", false);
        body.addProperty("__SessionID", backend.newSession(customer.subId));
        return body;
    }

    private static JsonObject merchantLogin(WalletBackend backend, WalletBackend.Request request, boolean biometric)
            throws WalletBackend.Failure {
        WalletBackend.Merchant merchant;
        if (biometric) {
            merchant = null;
            for (WalletBackend.Merchant candidate : backend.merchantsByUsername.values()) {
                if (request.header("DeviceID") != null && request.header("DeviceID").equals(candidate.biometricDevice)) {
                    merchant = candidate;
                }
            }
        } else {
            merchant = backend.merchantsByUsername.get(request.decrypted("CustProfile", "Usernmae"));
            if (merchant != null && !merchant.password.equals(request.decrypted("CustProfile", "Password"))) {
                merchant = null;
            }
        }
        if (merchant == null) {
            throw new WalletBackend.Failure(9, "Invalid username or password", "اسم المستخدم أو كلمة المرور غير صحيحة");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("OPID", Integer.parseInt(merchant.opid));
        profile.addProperty("EntityID", Integer.parseInt(merchant.opid));
        profile.addProperty("WalletID", Integer.parseInt(merchant.opid));
        profile.addProperty("MerchantName", merchant.name);
        profile.addProperty("MobileNumber", merchant.mobileNumber);
        profile.addProperty("JoMoPayId", merchant.mobileNumber);
        profile.addProperty("Languge", "en");
        profile.addProperty("Status", 1);
        profile.addProperty("AvailableBalance", merchant.balance);
        profile.addProperty("ChangePWD", merchant.mustChangePassword);
        profile.addProperty("ChangePIN", merchant.mustChangePin);
        profile.addProperty("CreatePIN", merchant.pin == null);
        profile.addProperty("DeviceIDBimotirc", merchant.biometricDevice != null);
        profile.addProperty("BimotircDeviceID", merchant.biometricDevice == null ? "" : merchant.biometricDevice);
        Push.addTo(backend, profile, merchant.opid);
        SecondFactor.addTo(backend, profile, merchant.opid);
        JsonArray profiles = new JsonArray();
        profiles.add(profile);
        JsonObject body = new JsonObject();
        body.add("CustProfile", profiles);
        body.addProperty("__SessionID", backend.newSession(merchant.opid));
        return body;
    }
}
