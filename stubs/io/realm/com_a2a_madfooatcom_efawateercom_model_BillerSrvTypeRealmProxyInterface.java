// Stand-in for the accessor interface Realm's annotation processor generates for
// com.a2a.madfooatcom.efawateercom.model.BillerSrvType (see Realm):
// only the getters the model overrides.
package io.realm;

public interface com_a2a_madfooatcom_efawateercom_model_BillerSrvTypeRealmProxyInterface {
    String realmGet$mArMsg();
    String realmGet$arLblShortDesc();
    Boolean realmGet$billingNoFlag();
    String realmGet$mEnImg();
    String realmGet$aLabel();
    String realmGet$code();
    String realmGet$aDesc();
    String realmGet$eDesc();
    String realmGet$enShortDesc();
    String realmGet$arShortDesc();
    String realmGet$arImg();
    String realmGet$enImg();
    String realmGet$mArImg();
    Boolean realmGet$denoFlag();
    String realmGet$eLabel();
    String realmGet$enLblShortDesc();
    RealmList<com.a2a.madfooatcom.efawateercom.model.Denomination> realmGet$denominations();
    Boolean realmGet$postpaid();
    String realmGet$mEnMsg();
}
