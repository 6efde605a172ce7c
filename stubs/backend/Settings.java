// Part of the wallet backend stand-in (see WalletBackend): the settings of a signed-in customer or
// merchant. Changing the password (ChgPwd / ChangePWDEntity, named in the header's MethodName) and
// the PIN (ChgSecPwd / ChangeEntityPIN) checks the old one first; a request without the old one is
// the forgotten-password or create-PIN case and goes to the operation registered before, if any.
// The information pages' look-ups (About, PrivacyPolicy, ContactUs) are defined here too, and the
// customer's SMS language (ChangeSmsLanguage).
package backend;

import com.google.gson.JsonObject;

public final class Settings {

    private Settings() {
    }

    /** Whether the stand-in now takes this PIN from the customer. */
    public static boolean pinIs(WalletBackend.Customer customer, String pin) {
        return pin.equals(customer.pin);
    }

    public static boolean pinIs(WalletBackend.Merchant merchant, String pin) {
        return pin.equals(merchant.pin);
    }

    private static WalletBackend.Failure wrongPassword() {
        return new WalletBackend.Failure(9, "The current password is not correct", "كلمة المرور الحالية غير صحيحة");
    }

    private static WalletBackend.Failure wrongPin() {
        return new WalletBackend.Failure(10, "The current PIN is not correct", "الرمز السري الحالي غير صحيح");
    }

    /** Registers the operation so that requests without the old value reach the earlier one. */
    private static void extend(WalletBackend backend, String name, String oldValueKey, WalletBackend.Operation change) {
        WalletBackend.Operation earlier = backend.operation(name);
        backend.register(name, request -> {
            String old = request.body("CustProfile", oldValueKey);
            if ((old == null || old.isEmpty()) && earlier != null) {
                return earlier.handle(request);
            }
            return change.handle(request);
        });
    }

    /** The About text the information page shows (GetLookUp About, first item). */
    public static final String ABOUT = "The wallet keeps your money safe and lets you pay anyone.";

    /** The privacy policy page's text (GetLookUp PrivacyPolicy, first item), as HTML. */
    public static final String PRIVACY_POLICY = "<p>The wallet keeps your data only to provide its services.</p>";

    /** The contact entries in the order the contact page shows them: Facebook, e-mail, phone, Instagram. */
    public static final String[][] CONTACT_US = {
            {"Facebook", "Facebook", "فيسبوك", "https://www.facebook.com/wallet"},
            {"Email", "E-mail", "البريد الإلكتروني", "support@wallet.example"},
            {"Phone", "Call center", "مركز الاتصال", "065000000"},
            {"Instagram", "Instagram", "إنستغرام", "https://www.instagram.com/wallet"}};

    static void register(WalletBackend backend) {
        Lookup.of(backend).define("About", "About", new String[]{"About", ABOUT, "المحفظة تحفظ أموالك وتتيح لك الدفع لأي شخص."});
        Lookup.of(backend).define("PrivacyPolicy", "PrivacyPolicy",
                new String[]{"PrivacyPolicy", PRIVACY_POLICY, "<p>تحفظ المحفظة بياناتك لتقديم خدماتها فقط.</p>"});
        Lookup.of(backend).define("ContactUs", "ContactUs", CONTACT_US);
        // The SMS language: read when SmsLanguage is absent, else changed to EN or AR.
        backend.register("ChangeSmsLanguage", request -> {
            WalletBackend.Customer customer = request.customer();
            String language = request.body("CustProfile", "SmsLanguage");
            if (language != null && !language.isEmpty()) {
                if (!language.equalsIgnoreCase("EN") && !language.equalsIgnoreCase("AR")) {
                    throw new WalletBackend.Failure(1, "Unknown language", "لغة غير معروفة");
                }
                customer.language = language.toLowerCase();
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("Language", customer.language);
            JsonObject body = new JsonObject();
            body.add("CustProfile", profile);
            return body;
        });
        extend(backend, "ChgPwd", "PasswordOld", request -> {
            WalletBackend.Customer customer = request.customer();
            String password = request.body("CustProfile", "Password");
            if (!customer.password.equals(request.body("CustProfile", "PasswordOld"))) {
                throw wrongPassword();
            }
            if (password == null || password.isEmpty()) {
                throw new WalletBackend.Failure(1, "Enter the new password", "أدخل كلمة المرور الجديدة");
            }
            customer.password = password;
            customer.mustChangePassword = false;
            return new JsonObject();
        });

        extend(backend, "ChangePWDEntity", "PasswordOld", request -> {
            WalletBackend.Merchant merchant = request.merchant();
            String password = request.body("CustProfile", "Password");
            if (!merchant.password.equals(request.body("CustProfile", "PasswordOld"))) {
                throw wrongPassword();
            }
            if (password == null || password.isEmpty()) {
                throw new WalletBackend.Failure(1, "Enter the new password", "أدخل كلمة المرور الجديدة");
            }
            merchant.password = password;
            merchant.mustChangePassword = false;
            return new JsonObject();
        });

        extend(backend, "ChgSecPwd", "PINOld", request -> {
            WalletBackend.Customer customer = request.customer();
            if (customer.pin == null || !customer.pin.equals(request.body("CustProfile", "PINOld"))) {
                throw wrongPin();
            }
            customer.pin = request.body("CustProfile", "PIN");
            customer.mustChangePin = false;
            return new JsonObject();
        });

        extend(backend, "ChangeEntityPIN", "PINOld", request -> {
            WalletBackend.Merchant merchant = request.merchant();
            if (merchant.pin == null || !merchant.pin.equals(request.body("CustProfile", "PINOld"))) {
                throw wrongPin();
            }
            merchant.pin = request.body("CustProfile", "PIN");
            merchant.mustChangePin = false;
            return new JsonObject();
        });
    }
}
