/*
 * Declares getters only: fifteen String values, three Boolean flags read through is-prefixed
 * methods, and a RealmList of Denomination items. Any implementing class exposes these values as
 * one record with a nested list of Denomination entries.
 */
package app.proxy;

import com.a2a.madfooatcom.efawateercom.model.Denomination;
import io.realm.RealmList;

public interface DenominationModelInterface {
    public Boolean isFlagI();
    public String getTextB();
    public String getTextA();
    public String getTextR();
    public String getTextP();
    public String getTextC();
    public String getTextD();
    public String getTextE();
    public String getTextLowerE();
    public String getTextF();
    public String getTextL();
    public String getTextK();
    public Boolean isFlagJ();
    public String getTextLowerA();
    public String getTextT();
    public String getTextH();
    public String getTextI();
    public Boolean isFlagR();
    public RealmList<Denomination> getDenominationList();
}
