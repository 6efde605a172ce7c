// Stand-in for the accessor interface Realm's annotation processor generates for
// app.billing.request.Bill (see Realm): only the getters the model overrides.
package io.realm;

public interface app_billing_request_BillRealmProxyInterface {
    String realmGet$code();
    RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> realmGet$enums();
    Integer realmGet$errorCode();
    String realmGet$errorDesc();
    Integer realmGet$logId();
    String realmGet$smArImg();
    String realmGet$smArMsg();
    String realmGet$smEnImg();
    String realmGet$smEnMsg();
    Integer realmGet$type();
    String realmGet$nickname();
    String realmGet$referenceNumber();
}
