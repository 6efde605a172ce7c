/*
 * Records each spinner selection's position on the shared AccountViewModel and, when the session
 * holds a customer profile, marks the matching account as selected there.
 */
package app.account.viewmodel2;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.login.model.CustProfile;

import unnamed.SessionHolder;

public final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AccountViewModel viewModel;

    public AccountSelectedListener(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.viewModel.accountCount.setValue(i);

        CustProfile profile = SessionHolder.session.custProfile;
        if (profile != null) {
            // Position i indexes accounts directly, so that list must follow the adapter's order.
            profile.setAccountSelect(this.viewModel.accounts.get(i));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
