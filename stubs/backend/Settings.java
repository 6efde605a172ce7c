// Part of the wallet backend stand-in (see WalletBackend): the settings of a signed-in customer or
// merchant. Changing the password (ChgPwd / ChangePWDEntity, named in the header's MethodName) and
// the PIN (ChgSecPwd / ChangeEntityPIN) checks the old one first; a request without the old one is
// the forgotten-password or create-PIN case and goes to the operation registered before, if any.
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

    static void register(WalletBackend backend) {
        Lookup.of(backend).define("About", "About", new String[]{"About", ABOUT, "المحفظة تحفظ أموالك وتتيح لك الدفع لأي شخص."});
        // The same terms the registration form shows.
        Lookup.of(backend).define("TermsCondition", "TermsCondition",
                new String[]{"1", "<p>By registering you agree that the wallet keeps your data to provide its services.</p>",
                        "<p>بالتسجيل توافق على أن تحتفظ المحفظة ببياناتك لتقديم خدماتها.</p>"});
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
