// Part of the wallet backend stand-in (see WalletBackend): each customer's (SubID) and merchant's
// (OPID) saved beneficiaries. MngBenf / EntityManageBenef pick the operation by StepNumber: 1 adds
// Body.Beneficiary (EDesc/ADesc nickname, MobileNumber or Alias, AccID IBAN with its ServiceBIC
// provider, Image), 2 edits the one whose ID it names, 3 deletes the one whose ID it names, 4 lists
// the owner's beneficiaries in Body.Beneficiary. The posts of steps 1-3 carry no CustProfile, so
// their owner is the session's. Beneficiaries can also be added through add(...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Beneficiaries {

    private static final Map<WalletBackend, Beneficiaries> ALL = new WeakHashMap<>();
    private static final String[] FIELDS = {"EDesc", "ADesc", "MobileNumber", "Alias", "AccID", "ServiceBIC", "Image"};

    /** SubID or OPID -> the owner's beneficiaries, each with its ID and FIELDS. */
    private final Map<String, List<JsonObject>> byOwner = new HashMap<>();
    private int nextId = 1;

    private Beneficiaries() {
    }

    static void register(WalletBackend backend) {
        Beneficiaries beneficiaries = new Beneficiaries();
        synchronized (ALL) {
            ALL.put(backend, beneficiaries);
        }
        backend.register("MngBenf", request -> beneficiaries.step(request,
                "4".equals(request.body("StepNumber")) ? request.customer().subId : sessionOwner(backend, request)));
        backend.register("EntityManageBenef", request -> beneficiaries.step(request,
                "4".equals(request.body("StepNumber")) ? request.merchant().opid : sessionOwner(backend, request)));
    }

    /** The SubID or OPID whose session the request names. */
    private static String sessionOwner(WalletBackend backend, WalletBackend.Request request) throws WalletBackend.Failure {
        String owner = backend.sessions.get(request.header("SessionID"));
        if (owner == null) {
            throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                    "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
        }
        return owner;
    }

    public static Beneficiaries of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    public synchronized void add(WalletBackend.Customer owner, String nickname, String mobileNumber, String alias) {
        JsonObject item = new JsonObject();
        item.addProperty("EDesc", nickname);
        item.addProperty("ADesc", nickname);
        item.addProperty("MobileNumber", mobileNumber);
        item.addProperty("Alias", alias);
        save(owner.subId, item);
    }

    /** The owner's beneficiaries as the list step answers them. */
    public synchronized List<JsonObject> list(String owner) {
        return new ArrayList<>(byOwner.getOrDefault(owner, new ArrayList<>()));
    }

    private void save(String owner, JsonObject item) {
        item.addProperty("ID", String.valueOf(nextId++));
        for (String field : FIELDS) {
            if (!item.has(field) || item.get(field).isJsonNull()) {
                item.addProperty(field, "");
            }
        }
        byOwner.computeIfAbsent(owner, k -> new ArrayList<>()).add(item);
    }

    private JsonObject find(String owner, String id) throws WalletBackend.Failure {
        for (JsonObject item : byOwner.getOrDefault(owner, new ArrayList<>())) {
            if (item.get("ID").getAsString().equals(id)) {
                return item;
            }
        }
        throw new WalletBackend.Failure(1, "Beneficiary not found", "المستفيد غير موجود");
    }

    private synchronized JsonObject step(WalletBackend.Request request, String owner) throws WalletBackend.Failure {
        String step = request.body("StepNumber");
        if ("1".equals(step)) {
            String nickname = request.body("Beneficiary", "EDesc");
            if (nickname == null || nickname.isEmpty()) {
                throw new WalletBackend.Failure(1, "Enter the beneficiary's nickname", "أدخل اسم المستفيد");
            }
            JsonObject item = new JsonObject();
            for (String field : FIELDS) {
                item.addProperty(field, request.body("Beneficiary", field));
            }
            save(owner, item);
            return new JsonObject();
        }
        if ("2".equals(step)) {
            JsonObject item = find(owner, request.body("Beneficiary", "ID"));
            for (String field : FIELDS) {
                String value = request.body("Beneficiary", field);
                if (value != null) {
                    item.addProperty(field, value);
                }
            }
            return new JsonObject();
        }
        if ("3".equals(step)) {
            byOwner.get(owner).remove(find(owner, request.body("Beneficiary", "ID")));
            return new JsonObject();
        }
        if (!"4".equals(step)) {
            throw new WalletBackend.Failure(1, "Unknown step " + step, "خطوة غير معروفة");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : byOwner.getOrDefault(owner, new ArrayList<>())) {
            list.add(item.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("Beneficiary", list);
        return body;
    }
}
