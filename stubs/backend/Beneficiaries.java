// Part of the wallet backend stand-in (see WalletBackend): each customer's (SubID) and merchant's
// (OPID) saved beneficiaries. MngBenf / EntityManageBenef with StepNumber 4 lists the owner's
// beneficiaries (Body.Beneficiary: ID, EDesc/ADesc nickname, MobileNumber, Alias); they are added
// through add(...).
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

    /** SubID or OPID -> the owner's beneficiaries: {nickname, mobile number, alias}. */
    private final Map<String, List<String[]>> byOwner = new HashMap<>();

    private Beneficiaries() {
    }

    static void register(WalletBackend backend) {
        Beneficiaries beneficiaries = new Beneficiaries();
        synchronized (ALL) {
            ALL.put(backend, beneficiaries);
        }
        backend.register("MngBenf", request -> beneficiaries.step(request, request.customer().subId));
        backend.register("EntityManageBenef", request -> beneficiaries.step(request, request.merchant().opid));
    }

    public static Beneficiaries of(WalletBackend backend) {
        synchronized (ALL) {
            return ALL.get(backend);
        }
    }

    public synchronized void add(WalletBackend.Customer owner, String nickname, String mobileNumber, String alias) {
        byOwner.computeIfAbsent(owner.subId, k -> new ArrayList<>()).add(new String[]{nickname, mobileNumber, alias});
    }

    private synchronized JsonObject step(WalletBackend.Request request, String owner) throws WalletBackend.Failure {
        if (!"4".equals(request.body("StepNumber"))) {
            throw new WalletBackend.Failure(1, "Unknown step " + request.body("StepNumber"), "خطوة غير معروفة");
        }
        JsonArray list = new JsonArray();
        List<String[]> saved = byOwner.getOrDefault(owner, new ArrayList<>());
        for (int i = 0; i < saved.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", String.valueOf(i + 1));
            item.addProperty("EDesc", saved.get(i)[0]);
            item.addProperty("ADesc", saved.get(i)[0]);
            item.addProperty("MobileNumber", saved.get(i)[1]);
            item.addProperty("Alias", saved.get(i)[2]);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Beneficiary", list);
        return body;
    }
}
