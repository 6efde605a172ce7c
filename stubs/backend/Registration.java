// Part of the wallet backend stand-in (see WalletBackend): a new customer's registration from the
// login screen. ValidateMobNo tells whether a mobile number is still free; SetNewToken sends a code
// to a free number (through Credentials, which ValidateNewToken then checks); PendingRegisterCust
// step 1 keeps the verified applicant's profile, step 2 (a multipart request with the ID pictures)
// sets the password and PIN and opens the wallet, after which the new customer signs in as any
// other. GetLookUp's lists for the registration form: TermsCondition, City, IDType, Nationality,
// Occupation.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class Registration {

    /** What a registration kept: the profile step 1 sent and the pictures step 2 uploaded. */
    public static final class Applicant {
        public final JsonObject profile;
        public byte[] frontImage;
        public byte[] backImage;

        Applicant(JsonObject profile) {
            this.profile = profile;
        }
    }

    /** Applicants by mobile number, from step 1 on. */
    private static final Map<String, Applicant> applicants = new HashMap<>();

    private Registration() {
    }

    /** The registration kept for the mobile number, or null. */
    public static synchronized Applicant of(String mobileNumber) {
        return applicants.get(mobileNumber);
    }

    static void register(WalletBackend backend) {
        Lookup lookup = Lookup.of(backend);
        lookup.define("TermsCondition", "TermsCondition",
                new String[]{"1", "<p>By registering you agree that the wallet keeps your data to provide its services.</p>",
                        "<p>بالتسجيل توافق على أن تحتفظ المحفظة ببياناتك لتقديم خدماتها.</p>"});
        lookup.define("City", "City",
                new String[]{"1", "Amman", "عمان", "1"},
                new String[]{"2", "Irbid", "إربد", "2"});
        // Code "777" is the national ID (ten digits); "888" a card with only a front side.
        lookup.define("IDType", "IdType",
                new String[]{"1", "Passport", "جواز سفر", "1"},
                new String[]{"2", "National ID", "الهوية الوطنية", "777"},
                new String[]{"3", "Residence card", "بطاقة إقامة", "888"});
        lookup.define("Nationality", "Nationality",
                new String[]{"1", "Jordanian", "أردني", "111"},
                new String[]{"2", "Other", "أخرى", "400"},
                new String[]{"3", "Palestinian", "فلسطيني", "275"},
                new String[]{"4", "Syrian", "سوري", "760"},
                new String[]{"5", "Iraqi", "عراقي", "368"});
        lookup.define("Occupation", "Occupation",
                new String[]{"1", "Employee", "موظف", "1"},
                new String[]{"2", "Student", "طالب", "2"});

        backend.register("ValidateMobNo", request -> {
            free(backend, request.body("CustProfile", "MobileNumber"));
            return new JsonObject();
        });

        WalletBackend.Operation setNewToken = backend.operation("SetNewToken");
        backend.register("SetNewToken", request -> {
            String mobile = request.body("CustProfile", "MobileNumber");
            if (mobile == null || mobile.isEmpty() || backend.customersByMobile.containsKey(mobile)) {
                return setNewToken.handle(request);
            }
            return Credentials.send(backend, applicant(mobile), mobile);
        });

        backend.register("PendingRegisterCust", request -> {
            String mobile = request.body("CustProfile", "MobileNumber");
            free(backend, mobile);
            if ("2".equals(request.body("StepNumber"))) {
                return complete(backend, request, mobile);
            }
            for (String field : new String[]{"FirstName", "LastName", "DateBirth", "NationalityID", "CustIDType"}) {
                String value = request.body("CustProfile", field);
                if (value == null || value.trim().isEmpty()) {
                    throw new WalletBackend.Failure(1, field + " is required", "الحقل مطلوب");
                }
            }
            if (!Credentials.verified.remove(applicant(mobile))) {
                throw new WalletBackend.Failure(1, "Please verify your mobile number first", "يرجى التحقق من رقم الهاتف أولا");
            }
            synchronized (Registration.class) {
                applicants.put(mobile, new Applicant(WalletBackend.object(request.body, "CustProfile").deepCopy()));
            }
            return new JsonObject();
        });
    }

    /** Step 2: the pictures, password and PIN of an applicant whom step 1 kept; opens the wallet. */
    private static JsonObject complete(WalletBackend backend, WalletBackend.Request request, String mobile)
            throws WalletBackend.Failure {
        Applicant applicant = of(mobile);
        if (applicant == null) {
            throw new WalletBackend.Failure(1, "No registration in progress for this number", "لا يوجد تسجيل قيد الإجراء لهذا الرقم");
        }
        byte[] front = request.parts.get("frontimage");
        if (front == null || front.length == 0) {
            throw new WalletBackend.Failure(1, "The picture of your ID is missing", "صورة الهوية مفقودة");
        }
        String password = request.decrypted("CustProfile", "Password");
        String pin = request.decrypted("CustProfile", "PIN");
        applicant.frontImage = front;
        applicant.backImage = request.parts.get("backimage");
        String name = text(applicant.profile, "FirstName") + " " + text(applicant.profile, "LastName");
        backend.addCustomer(mobile, name, password, pin, 0.0);
        JsonObject body = new JsonObject();
        body.addProperty("__EDesc", "Your wallet has been created, you can sign in now");
        body.addProperty("__ADesc", "تم إنشاء محفظتك، يمكنك تسجيل الدخول الآن");
        return body;
    }

    private static void free(WalletBackend backend, String mobile) throws WalletBackend.Failure {
        if (mobile == null || mobile.trim().isEmpty()) {
            throw new WalletBackend.Failure(1, "Mobile number is required", "رقم الهاتف مطلوب");
        }
        if (backend.customersByMobile.containsKey(mobile)) {
            throw new WalletBackend.Failure(1, "This mobile number is already registered", "رقم الهاتف مسجل مسبقا");
        }
    }

    /** Whom a code sent to a free number proves. */
    private static String applicant(String mobile) {
        return "applicant:" + mobile;
    }

    private static String text(JsonObject object, String key) {
        String value = WalletBackend.text(object, key);
        return value == null ? "" : value;
    }
}
