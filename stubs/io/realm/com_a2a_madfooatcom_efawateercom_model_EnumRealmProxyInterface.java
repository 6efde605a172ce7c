// Stand-in for the accessor interface Realm's annotation processor generates for
// com.a2a.madfooatcom.efawateercom.model.Enum (see Realm):
// only the getters the model overrides.
package io.realm;

public interface com_a2a_madfooatcom_efawateercom_model_EnumRealmProxyInterface {
    String realmGet$arShortName();
    RealmList<com.a2a.madfooatcom.efawateercom.model.BillerSrvType> realmGet$billerSrvType();
    String realmGet$arMsg();
    String realmGet$enShortName();
    String realmGet$intType();
    String realmGet$phone();
    String realmGet$code();
    String realmGet$aDesc();
    String realmGet$eDesc();
    String realmGet$arImg();
    String realmGet$enImg();
    String realmGet$email();
    String realmGet$stmtBankCode();
    String realmGet$arLogo();
    String realmGet$enLogo();
    String realmGet$website();
    String realmGet$enMsg();
}
