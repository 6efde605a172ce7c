// Part of the wallet backend stand-in (see WalletBackend): a customer's or merchant's profile.
// GetCustProf answers a customer (CustProfile.SubID) with the profile object and a merchant
// (CustProfile.OPID) with a one-entry profile list; each user's details beyond what WalletBackend
// holds (e-mail, address, picture ...) are kept here, keyed by SubID or OPID.
// Payment aliases (GetAliasesOfAccountIPS, RegisterAliasIPS, UpdateAliasIPS, DeleteAliasIPS) are kept
// by the account they point at (its AccRecordID, the account number); an alias value is unique.
// UpdateCustProfMRZ and UpdateSecondaryInfoCustMRZ keep each field the app sends for the customer
// (beside SubID, name and number, which WalletBackend holds), so the next GetCustProf reads them
// back; UploadDocMRZ keeps the document image as DocImage. The look-ups the profile's spinners ask
// for beside registration's are defined here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Profile {

    private static final Map<WalletBackend, Profile> ALL = new WeakHashMap<>();

    /** SubID or OPID -> the profile fields stored for that user, under the reply's keys. */
    private final Map<String, JsonObject> details = new HashMap<>();

    /** Account record -> its aliases, each {AliasType, AliasValue, RecordID, Status}. */
    private final Map<String, JsonArray> aliases = new HashMap<>();
    private int lastAliasRecord;

    /** Profile fields that WalletBackend holds and an update leaves alone. */
    private static final Set<String> KEPT_BY_BACKEND = new HashSet<>(Arrays.asList("subid", "subscribername", "mobilenumber"));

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
                if (!reply.has("IsBeneficiaryAccount")) {
                    // a customer is the real beneficiary of the wallet until an update says otherwise
                    reply.addProperty("IsBeneficiaryAccount", true);
                }
                body.add("CustProfile", reply);
            }
            return body;
        });

        WalletBackend.Operation update = request -> {
            WalletBackend.Customer customer = request.customer();
            JsonElement sent = WalletBackend.get(request.body, "CustProfile");
            if (sent == null || !sent.isJsonObject()) {
                throw new WalletBackend.Failure(1, "No profile sent", "لم يتم إرسال الملف الشخصي");
            }
            synchronized (profile) {
                JsonObject details = profile.details(customer.subId);
                for (Map.Entry<String, JsonElement> field : sent.getAsJsonObject().entrySet()) {
                    if (!KEPT_BY_BACKEND.contains(field.getKey().toLowerCase()) && !field.getValue().isJsonNull()) {
                        details.add(field.getKey(), field.getValue().deepCopy());
                    }
                }
            }
            return new JsonObject();
        };
        backend.register("UpdateCustProfMRZ", update);
        backend.register("UpdateSecondaryInfoCustMRZ", update);
        backend.register("UploadDocMRZ", request -> {
            WalletBackend.Customer customer = request.customer();
            String image = request.body("CustProfile", "DocImage");
            if (image == null || image.isEmpty()) {
                throw new WalletBackend.Failure(1, "No document sent", "لم يتم إرسال الوثيقة");
            }
            profile.details(customer.subId).addProperty("DocImage", image);
            return new JsonObject();
        });
        Lookup lookup = Lookup.of(backend);
        lookup.define("PurposeofOpeningWallet", "PurposeOfOpeningWallet",
                new String[]{"1", "Salary", "راتب", "1"},
                new String[]{"2", "Savings", "ادخار", "2"});
        lookup.define("MonthlyIncome", "MonthlyIncome",
                new String[]{"1", "Up to 500", "حتى 500", "1"},
                new String[]{"2", "More than 500", "أكثر من 500", "2"});
        lookup.define("SocialStatus", "SocialStatus",
                new String[]{"1", "Single", "أعزب", "1"},
                new String[]{"2", "Married", "متزوج", "2"});

        // asked by the account record alone, with no SubID
        backend.register("GetAliasesOfAccountIPS", request -> {
            String account = request.body("CustProfile", "RecordId");
            JsonObject list = new JsonObject();
            synchronized (profile) {
                list.add("Aliases", profile.aliasesOf(account).deepCopy());
            }
            JsonObject body = new JsonObject();
            body.add("GetAliasesOfAccount", list);
            return body;
        });

        backend.register("RegisterAliasIPS", request -> {
            WalletBackend.Customer customer = request.customer();
            String account = request.body("CustProfile", "AccountRecordId");
            if (!OwnAccounts.owns(customer, account)) {
                throw new WalletBackend.Failure(1, "Account not found", "الحساب غير موجود");
            }
            synchronized (profile) {
                String value = profile.freeAlias(request.body("CustProfile", "AliasValue"));
                JsonObject alias = new JsonObject();
                alias.addProperty("AliasType", "ALIAS");
                alias.addProperty("AliasValue", value);
                alias.addProperty("RecordID", String.valueOf(++profile.lastAliasRecord));
                alias.addProperty("Status", "ACTIVE");
                profile.aliasesOf(account).add(alias);
            }
            return new JsonObject();
        });

        backend.register("UpdateAliasIPS", request -> {
            WalletBackend.Customer customer = request.customer();
            synchronized (profile) {
                JsonObject alias = profile.aliasOf(customer, request.body("CustProfile", "AliasRecordId"));
                alias.addProperty("AliasValue", profile.freeAlias(request.body("CustProfile", "AliasValue")));
            }
            return new JsonObject();
        });

        backend.register("DeleteAliasIPS", request -> {
            WalletBackend.Customer customer = request.customer();
            synchronized (profile) {
                JsonObject alias = profile.aliasOf(customer, request.body("CustProfile", "AliasRecordId"));
                for (JsonArray list : profile.aliases.values()) {
                    list.remove(alias);
                }
            }
            return new JsonObject();
        });
    }

    /** The aliases of an account record, an empty list where it has none. */
    public synchronized JsonArray aliasesOf(String account) {
        return aliases.computeIfAbsent(account, k -> new JsonArray());
    }

    /** The given alias value, refused where it is empty or another alias already holds it. */
    /** The account number an alias points at, or null when no account has it. */
    public synchronized String accountOfAlias(String value) {
        for (Map.Entry<String, JsonArray> entry : aliases.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (entry.getValue().get(i).getAsJsonObject().get("AliasValue").getAsString().equalsIgnoreCase(value)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    private String freeAlias(String value) throws WalletBackend.Failure {
        if (value == null || value.trim().isEmpty()) {
            throw new WalletBackend.Failure(1, "Enter an alias", "أدخل الاسم المستعار");
        }
        for (JsonArray list : aliases.values()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("AliasValue").getAsString().equalsIgnoreCase(value)) {
                    throw new WalletBackend.Failure(1, "This alias is already taken", "هذا الاسم المستعار محجوز");
                }
            }
        }
        return value;
    }

    /** The alias with the record id on one of the customer's accounts. */
    private JsonObject aliasOf(WalletBackend.Customer customer, String recordId) throws WalletBackend.Failure {
        for (Map.Entry<String, JsonArray> entry : aliases.entrySet()) {
            if (!OwnAccounts.owns(customer, entry.getKey())) {
                continue;
            }
            for (int i = 0; i < entry.getValue().size(); i++) {
                JsonObject alias = entry.getValue().get(i).getAsJsonObject();
                if (alias.get("RecordID").getAsString().equals(recordId)) {
                    return alias;
                }
            }
        }
        throw new WalletBackend.Failure(1, "Alias not found", "الاسم المستعار غير موجود");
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
