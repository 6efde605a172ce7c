// Stand-in for the wallet's backend server, which cannot be had here: a small HTTP server on
// 127.0.0.1 that answers POST .../api/base/A2AProcess by the operation the request's header names
// (SrvID), keeps customers, merchants and sessions in memory, and computes each reply from the
// request and that state, with the result codes the app checks (ErrorCode 0 = success).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WalletBackend implements AutoCloseable {

    /** The version the app's release must match; another version is told to update. */
    public static String currentVersion = "1.0";
    public static final String DOWNLOAD_LINK = "market://details?id=com.a2a.madfooatcom";

    /** One operation: reads the request, changes the state and returns the reply's Body. */
    public interface Operation {
        JsonObject handle(Request request) throws Failure;
    }

    /** A refused request: its code and texts go to the reply's Header.Result. */
    public static final class Failure extends Exception {
        final int code;
        final String arabic;

        public Failure(int code, String english, String arabic) {
            super(english);
            this.code = code;
            this.arabic = arabic;
        }
    }

    public static final class Customer {
        public final String subId;
        public final String mobileNumber;
        public final String name;
        String password;
        String pin;
        /** The device enrolled for fingerprint or pattern sign-in, if any. */
        String biometricDevice;
        /** Whether the next log-ins ask for a new password or PIN until one is set. */
        public boolean mustChangePassword, mustChangePin;
        public double balance;
        /** The language of the customer's SMS and profile (Languge), "en" or "ar". */
        public String language = "en";
        /** The customer's accounts besides the wallet, whose balance is {@link #balance}. */
        public final java.util.List<Account> accounts = new java.util.ArrayList<>();
        public final java.util.List<Notifications.Message> notifications = new java.util.ArrayList<>();

        Customer(String subId, String mobileNumber, String name, String password, String pin, double balance) {
            this.subId = subId;
            this.mobileNumber = mobileNumber;
            this.name = name;
            this.password = password;
            this.pin = pin;
            this.balance = balance;
        }
    }

    /** A customer's bank account as GetCustomerAccount lists it. */
    public static final class Account {
        public final String number;
        public final String alias;
        public final String currency;
        public double balance;

        public Account(String number, String alias, String currency, double balance) {
            this.number = number;
            this.alias = alias;
            this.currency = currency;
            this.balance = balance;
        }
    }

    public static final class Merchant {
        public final String opid;
        public final String username;
        public final String name;
        public final String mobileNumber;
        String password;
        String pin;
        String biometricDevice;
        public boolean mustChangePassword, mustChangePin;
        public double balance;
        public final java.util.List<Notifications.Message> notifications = new java.util.ArrayList<>();

        Merchant(String opid, String username, String name, String mobileNumber, String password, String pin, double balance) {
            this.opid = opid;
            this.username = username;
            this.name = name;
            this.mobileNumber = mobileNumber;
            this.password = password;
            this.pin = pin;
            this.balance = balance;
        }
    }

    /** What a request carries, read with the case-insensitive keys the app's classes use. */
    public final class Request {
        public final JsonObject header;
        public final JsonObject body;
        /** The files of a multipart request, by part name. */
        public final Map<String, byte[]> parts = new HashMap<>();

        Request(JsonObject header, JsonObject body) {
            this.header = header;
            this.body = body;
        }

        public String header(String key) {
            return text(header, key);
        }

        /** The value at a path of body keys, such as "CustProfile", "SubID". */
        public String body(String... path) {
            JsonObject object = body;
            for (int i = 0; i < path.length - 1 && object != null; i++) {
                JsonElement next = get(object, path[i]);
                object = next != null && next.isJsonObject() ? next.getAsJsonObject() : null;
            }
            return object == null ? null : text(object, path[path.length - 1]);
        }

        /** The value the app sent through CryptLib with the key this session was given. */
        public String decrypted(String... path) throws Failure {
            String value = body(path);
            String key = sessionKeys.get(header("Token"));
            if (value == null || value.isEmpty() || key == null) {
                throw new Failure(16, "Session expired, please sign in again.", "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
            }
            try {
                byte[] keyBytes = new byte[32];
                byte[] given = key.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, keyBytes.length));
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                        new IvParameterSpec(CRYPT_IV.getBytes(StandardCharsets.UTF_8)));
                byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(value));
                return new String(plain, StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new Failure(9, "Invalid mobile number or password", "رقم الهاتف أو كلمة المرور غير صحيحة");
            }
        }

        /** The signed-in customer the request names; its session must still be open. */
        public Customer customer() throws Failure {
            Customer customer = customersBySubId.get(body("CustProfile", "SubID"));
            if (customer == null) {
                throw new Failure(1, "Customer not found", "العميل غير موجود");
            }
            signedIn(customer.subId);
            return customer;
        }

        public Merchant merchant() throws Failure {
            Merchant merchant = merchantsByOpid.get(body("CustProfile", "OPID"));
            if (merchant == null) {
                throw new Failure(1, "Merchant not found", "التاجر غير موجود");
            }
            signedIn(merchant.opid);
            return merchant;
        }

        private void signedIn(String owner) throws Failure {
            if (!owner.equals(sessions.get(header("SessionID")))) {
                throw new Failure(16, "Your session has expired, please sign in again.",
                        "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
            }
        }
    }

    private static final String CRYPT_IV = "1234567890123456";

    private final HttpServer server;
    private final Map<String, Operation> operations = new HashMap<>();
    final Map<String, Customer> customersByMobile = new LinkedHashMap<>();
    final Map<String, Customer> customersBySubId = new LinkedHashMap<>();
    final Map<String, Merchant> merchantsByUsername = new LinkedHashMap<>();
    final Map<String, Merchant> merchantsByOpid = new LinkedHashMap<>();
    /** Token issued by GenerateToken -> the key the app encrypts credentials with. */
    final Map<String, String> sessionKeys = new HashMap<>();
    /** Session id given at log-in -> the customer's SubID or merchant's OPID. */
    final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private WalletBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newSingleThreadExecutor());
        Session.register(this);
        Home.register(this);
        History.register(this);
        Locator.register(this);
        Notifications.register(this);
        Lookup.register(this);
        HistoryActions.register(this);
        Push.register(this);
        Qr.register(this);
        Fees.register(this);
        Transfers.register(this);
        Beneficiaries.register(this);
        Credentials.register(this);
        CashOut.register(this);
        Donations.register(this);
        Bills.register(this);
        Settings.register(this);
        Profile.register(this);
        OwnAccounts.register(this);
        Registration.register(this);
        Requests.register(this);
        MoneyTransfer.register(this);
        MobileServices.register(this);
        SecondFactor.register(this);
        Biometrics.register(this);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one). */
    public static WalletBackend start(int port) throws IOException {
        WalletBackend backend = new WalletBackend(port);
        backend.server.start();
        return backend;
    }

    /** The base URL to give the app; the path keeps the app's own one. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "//Global.eWalletAPIEncryption/";
    }

    public void register(String srvId, Operation operation) {
        operations.put(srvId.toLowerCase(), operation);
    }

    /** The operation registered under the name, or null, so that one area can extend another's. */
    Operation operation(String srvId) {
        return operations.get(srvId.toLowerCase());
    }

    public synchronized Customer addCustomer(String mobileNumber, String name, String password, String pin, double balance) {
        Customer customer = new Customer(String.valueOf(nextId++), mobileNumber, name, password, pin, balance);
        customersByMobile.put(mobileNumber, customer);
        customersBySubId.put(customer.subId, customer);
        return customer;
    }

    public synchronized Merchant addMerchant(String username, String name, String mobileNumber, String password, String pin, double balance) {
        Merchant merchant = new Merchant(String.valueOf(nextId++), username, name, mobileNumber, password, pin, balance);
        merchantsByUsername.put(username, merchant);
        merchantsByOpid.put(merchant.opid, merchant);
        return merchant;
    }

    /** Ends every open session, as the server does when sessions time out. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** Enrols a device for the customer's fingerprint and pattern sign-in. */
    public synchronized void enrollDevice(Customer customer, String deviceId) {
        customer.biometricDevice = deviceId;
    }

    String newSecret(int bytes) {
        byte[] secret = new byte[bytes];
        random.nextBytes(secret);
        StringBuilder text = new StringBuilder();
        for (byte b : secret) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    String newSession(String owner) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, owner);
        return id;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = type != null && type.startsWith("multipart/form-data")
                ? Multipart.parts(type, exchange.getRequestBody().readAllBytes()) : new HashMap<>();
        try (InputStreamReader reader = new InputStreamReader(parts.containsKey("body")
                ? new java.io.ByteArrayInputStream(parts.get("body")) : exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject envelope = JsonParser.parseReader(reader).getAsJsonObject();
            JsonObject request = object(envelope, "a2ARequest");
            JsonObject header = request == null ? new JsonObject() : object(request, "header");
            JsonObject body = request == null ? null : object(request, "body");
            Request parsed = new Request(header == null ? new JsonObject() : header, body == null ? new JsonObject() : body);
            parsed.parts.putAll(parts);
            reply = answer(parsed);
        } catch (RuntimeException e) {
            reply = envelope(new JsonObject(), 1, "Bad request: " + e.getMessage(), "طلب غير صالح", null);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(Request request) {
        String srvId = request.header("SrvID");
        if (srvId == null || srvId.isEmpty()) {
            srvId = request.header("MethodName");
        }
        Operation operation = srvId == null ? null : operations.get(srvId.toLowerCase());
        if (operation == null) {
            return envelope(new JsonObject(), 1, "Unknown service " + srvId, "خدمة غير معروفة", null);
        }
        try {
            JsonObject body = operation.handle(request);
            JsonElement session = body.remove("__SessionID");
            JsonElement code = body.remove("__ErrorCode");
            // An operation may word its success message and give the reference the app shows.
            JsonElement english = body.remove("__EDesc");
            JsonElement arabic = body.remove("__ADesc");
            JsonElement reference = body.remove("__Reference");
            JsonObject reply = envelope(body, code == null ? 0 : code.getAsInt(),
                    english == null ? "Success" : english.getAsString(), arabic == null ? "تمت العملية بنجاح" : arabic.getAsString(),
                    session == null ? request.header("SessionID") : session.getAsString());
            if (reference != null) {
                object(object(reply, "A2AResponse"), "Header").add("ReferanceNumber", reference);
            }
            return reply;
        } catch (Failure failure) {
            return envelope(new JsonObject(), failure.code, failure.getMessage(), failure.arabic, request.header("SessionID"));
        }
    }

    private static JsonObject envelope(JsonObject body, int code, String english, String arabic, String sessionId) {
        JsonObject result = new JsonObject();
        result.addProperty("ErrorCode", code);
        result.addProperty("EDesc", english);
        result.addProperty("ADesc", arabic);
        JsonObject header = new JsonObject();
        header.add("Result", result);
        header.addProperty("SessionID", sessionId == null ? "" : sessionId);
        header.addProperty("SrvID", 0);
        header.addProperty("GuidID", UUID.randomUUID().toString());
        header.addProperty("ReferanceNumber", String.valueOf(System.nanoTime() % 1_000_000_000L));
        header.addProperty("TimeStamp", java.time.LocalDateTime.now().withNano(0).toString());
        JsonObject footer = new JsonObject();
        footer.addProperty("Signature", "");
        JsonObject response = new JsonObject();
        response.add("Header", header);
        response.add("Body", body);
        response.add("Footer", footer);
        JsonObject reply = new JsonObject();
        reply.add("A2AResponse", response);
        reply.add("ErrorMsg", result.deepCopy());
        return reply;
    }

    static JsonElement get(JsonObject object, String key) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    static JsonObject object(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
