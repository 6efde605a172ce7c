// Part of the wallet backend stand-in (see WalletBackend): a customer's or merchant's profile.
// GetCustProf answers a customer (CustProfile.SubID) with the profile object and a merchant
// (CustProfile.OPID) with a one-entry profile list; each user's details beyond what WalletBackend
// holds (e-mail, address, picture ...) are kept here, keyed by SubID or OPID.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Profile {

    private static final Map<WalletBackend, Profile> ALL = new WeakHashMap<>();

    /** SubID or OPID -> the profile fields stored for that user, under the reply's keys. */
    private final Map<String, JsonObject> details = new HashMap<>();

    private Profile() {
    }

    static void register(WalletBackend backend) {
        Profile profile = new Profile();
        synchronized (ALL) {
            ALL.put(backend, profile);
        }
        backend.register("GetCustProf", request -> {
            JsonObject body = new JsonObject();
            if (request.body("CustProfile", "OPID") != null) {
                WalletBackend.Merchant merchant = request.merchant();
                JsonObject reply = profile.details(merchant.opid).deepCopy();
                reply.addProperty("OPID", Integer.parseInt(merchant.opid));
                reply.addProperty("MerchantName", merchant.name);
                reply.addProperty("MobileNumber", merchant.mobileNumber);
                JsonArray list = new JsonArray();
                list.add(reply);
                body.add("CustProfile", list);
            } else {
                WalletBackend.Customer customer = request.customer();
                JsonObject reply = profile.details(customer.subId).deepCopy();
                reply.addProperty("SubID", Integer.parseInt(customer.subId));
                reply.addProperty("SubscriberName", customer.name);
                reply.addProperty("MobileNumber", customer.mobileNumber);
                body.add("CustProfile", reply);
            }
            return body;
        });
    }

    /** The profiles kept by the given stand-in. */
    public static Profile of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    /** The stored fields of a user (SubID or OPID), such as "Email" or "FaceImage". */
    public synchronized JsonObject details(String owner) {
        return details.computeIfAbsent(owner, k -> new JsonObject());
    }
}
