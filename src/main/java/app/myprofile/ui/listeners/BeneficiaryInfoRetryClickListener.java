/*
 * Forwards a retry tap on the beneficiary information screen to retry on the screen's view model.
 * The view model is fetched from the host fragment on each click rather than stored in the
 * listener.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.BeneficiaryInformationFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.BeneficiaryInfoRetryHost;

public final class BeneficiaryInfoRetryClickListener implements View.OnClickListener {
    public final BeneficiaryInfoRetryHost host;

    public BeneficiaryInfoRetryClickListener(BeneficiaryInfoRetryHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        BeneficiaryInformationFragment.getViewModel(host.this$0).retry();
    }
}
