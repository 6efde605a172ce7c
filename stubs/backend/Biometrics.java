// Part of the wallet backend stand-in (see WalletBackend): fingerprint and pattern sign-in.
// CheckCustWithTouchID (customer SubID, merchant OPID) enrols the device that sends it (header
// DeviceID) when its LWTD or LWPT is true and drops the enrolment when both are false; a log-in with
// LWTD or LWPT is then taken from that device alone (see Session).
package backend;

import com.google.gson.JsonObject;

final class Biometrics {

    private Biometrics() {
    }

    static void register(WalletBackend backend) {
        backend.register("CheckCustWithTouchID", request -> {
            boolean enrol = "true".equalsIgnoreCase(request.body("CustProfile", "LWTD"))
                    || "true".equalsIgnoreCase(request.body("CustProfile", "LWPT"));
            String device = enrol ? request.header("DeviceID") : null;
            if (enrol && (device == null || device.isEmpty())) {
                throw new WalletBackend.Failure(1, "This device cannot be identified", "تعذر التعرف على هذا الجهاز");
            }
            synchronized (backend) {
                if (request.body("CustProfile", "OPID") != null) {
                    request.merchant().biometricDevice = device;
                } else {
                    request.customer().biometricDevice = device;
                }
            }
            return new JsonObject();
        });
    }
}
