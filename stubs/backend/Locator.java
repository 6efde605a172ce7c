// Part of the wallet backend stand-in (see WalletBackend): the locator's operations, which list the
// agents (GetAgentLocation), ATMs (CRUDATM, body OperationType "a") and merchants
// (GetMerchantLocation) this stand-in holds, with their coordinates, names, phones and hours.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Locator {

    /** One place on the map. Coordinates go out as Double.toString text, as the map screen compares them. */
    public static final class Place {
        public final int id;
        public final String name;
        public final String localName;
        public final double latitude;
        public final double longitude;
        public final String phone;
        public final String openingHours;
        public final String services;

        Place(int id, String name, String localName, double latitude, double longitude, String phone,
              String openingHours, String services) {
            this.id = id;
            this.name = name;
            this.localName = localName;
            this.latitude = latitude;
            this.longitude = longitude;
            this.phone = phone;
            this.openingHours = openingHours;
            this.services = services;
        }
    }

    private static final Map<WalletBackend, Locator> LOCATORS = new WeakHashMap<>();

    public final List<Place> agents = new ArrayList<>();
    public final List<Place> atms = new ArrayList<>();
    public final List<Place> merchants = new ArrayList<>();
    /** While set, every locator operation is refused with this message. */
    private String outOfService;
    private int nextId = 1;

    private Locator() {
    }

    /** The locator state of this backend. */
    public static synchronized Locator of(WalletBackend backend) {
        return LOCATORS.computeIfAbsent(backend, b -> new Locator());
    }

    static void register(WalletBackend backend) {
        Locator locator = of(backend);
        backend.register("GetAgentLocation", request -> locator.list("Agents", locator.agents, true));
        backend.register("CRUDATM", request -> {
            String type = request.body("OperationType");
            if (!"a".equalsIgnoreCase(type)) {
                throw new WalletBackend.Failure(1, "Unknown ATM operation " + type, "عملية غير معروفة");
            }
            return locator.list("Atms", locator.atms, false);
        });
        backend.register("GetMerchantLocation", request -> locator.list("Merchants", locator.merchants, false));
    }

    public synchronized Place addAgent(String name, String localName, double latitude, double longitude, String phone,
                                       String openingHours, String services) {
        return add(agents, name, localName, latitude, longitude, phone, openingHours, services);
    }

    public synchronized Place addAtm(String name, String localName, double latitude, double longitude, String phone,
                                     String openingHours, String services) {
        return add(atms, name, localName, latitude, longitude, phone, openingHours, services);
    }

    public synchronized Place addMerchant(String name, String localName, double latitude, double longitude,
                                          String phone, String openingHours, String services) {
        return add(merchants, name, localName, latitude, longitude, phone, openingHours, services);
    }

    /** Takes the locator out of service (its operations fail with the message), or back in with null. */
    public synchronized void setOutOfService(String message) {
        outOfService = message;
    }

    /** A few agents, ATMs and merchants around Amman, for the start and the tests. */
    public static void seed(WalletBackend backend) {
        Locator locator = of(backend);
        locator.addAtm("Abdali ATM", "صراف العبدلي", 31.9622, 35.9106, "065000001", "24 hours", "Cash withdrawal");
        locator.addAtm("Sweifieh ATM", "صراف الصويفية", 31.9566, 35.8617, "065000002", "24 hours", "Cash withdrawal");
        locator.addAgent("Jabal Amman Agent", "وكيل جبل عمان", 31.9515, 35.9239, "065000011", "09:00-21:00",
                "Cash in, cash out");
        locator.addAgent("Shmeisani Agent", "وكيل الشميساني", 31.9698, 35.8995, "065000012", "10:00-22:00",
                "Cash in");
        locator.addMerchant("Rainbow Street Cafe", "مقهى شارع الرينبو", 31.9497, 35.9256, "065000021",
                "08:00-23:00", "QR payment");
        locator.addMerchant("Mecca Mall Store", "متجر مكة مول", 31.9754, 35.8428, "065000022", "10:00-22:00",
                "QR payment");
    }

    private Place add(List<Place> list, String name, String localName, double latitude, double longitude,
                      String phone, String openingHours, String services) {
        Place place = new Place(nextId++, name, localName, latitude, longitude, phone, openingHours, services);
        list.add(place);
        return place;
    }

    /**
     * The reply lists each place under the keys of both screens' models: the map's (Latitude,
     * Longitude, Name, LocalName, Phone, OpeningHours, Services) and the list's (Edesc/Adesc or
     * Ename/Aname, LocationX/LocationY, PhoneNo, EliteSrvType, ...).
     */
    private synchronized JsonObject list(String key, List<Place> places, boolean agent) throws WalletBackend.Failure {
        if (outOfService != null) {
            throw new WalletBackend.Failure(1, outOfService, outOfService);
        }
        JsonArray items = new JsonArray();
        for (Place place : places) {
            JsonObject item = new JsonObject();
            item.addProperty("Latitude", String.valueOf(place.latitude));
            item.addProperty("Longitude", String.valueOf(place.longitude));
            item.addProperty("Name", place.name);
            item.addProperty("LocalName", place.localName);
            item.addProperty("Phone", place.phone);
            item.addProperty("OpeningHours", place.openingHours);
            item.addProperty("Services", place.services);
            item.addProperty("Edesc", place.name);
            item.addProperty("Adesc", place.localName);
            item.addProperty("Ename", place.name);
            item.addProperty("Aname", place.localName);
            item.addProperty("LocationX", String.valueOf(place.latitude));
            item.addProperty("LocationY", String.valueOf(place.longitude));
            item.addProperty("PhoneNo", place.phone);
            item.addProperty("EliteSrvType", place.services);
            item.addProperty("Id", place.id);
            item.addProperty("Enabled", true);
            item.addProperty("IsAgent", agent);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add(key, items);
        return body;
    }
}
