/*
 * Copies an emitted bank list into the session customer profile reached through
 * SessionHolder.EMPTY. The profile's list is replaced with a new empty ArrayList, then filled with
 * the emitted items, or left empty when the emission is null. A single shared INSTANCE serves
 * every subscriber because the observer holds no state.
 */
package app.beneficiaries.listeners;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.login.model.CustProfile;

import java.util.ArrayList;
import java.util.List;

import unnamed.SessionHolder;

public final class BankListObserver<T> implements Observer {
    public static final BankListObserver INSTANCE = new BankListObserver<>();

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        List list2 = (List) o;
        SessionHolder holder = SessionHolder.INSTANCE;
        CustProfile currentProfile = SessionHolder.EMPTY.profile.custProfile;
        // Without a profile, nothing is stored.
        if (currentProfile != null) {
            currentProfile.setBankList(new ArrayList<>());
        }
        SessionHolder holder2 = SessionHolder.INSTANCE;
        CustProfile profile = SessionHolder.EMPTY.profile.custProfile;
        if (profile != null) {
            ArrayList bankList = profile.getBankList();
            if (bankList != null) {
                bankList.addAll(list2 == null ? new ArrayList() : list2);
            }
        }
    }
}
