// Stand-in for the accessor interface Realm's annotation processor generates for
// com.a2a.madfooatcom.efawateercom.model.Denomination (see Realm):
// only the getters the model overrides.
package io.realm;

public interface com_a2a_madfooatcom_efawateercom_model_DenominationRealmProxyInterface {
    String realmGet$code();
    String realmGet$aDesc();
    String realmGet$eDesc();
    String realmGet$enShortDesc();
    String realmGet$arShortDesc();
    String realmGet$type();
}
