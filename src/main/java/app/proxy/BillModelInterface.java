/*
 * Declares the getters of a stored Bill: String and Integer values plus a RealmList of Enum links.
 * BillRealmProxy implements them over one table row.
 */
package app.proxy;

import io.realm.RealmList;

public interface BillModelInterface  {
    String getCode();
    RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> getEnums();
    Integer getErrorCode();
    String getErrorEDesc();
    Integer getLogID();
    String getSMArImg();
    String getSMArMsg();
    String getSMEnImg();
    String getSMEnMsg();
    Integer getType();
    String getCategoryCode();
    String getCategoryCode2();
}
