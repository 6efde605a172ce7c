/*
 * Handles the two buttons shown by the list-state observer of the beneficiaries screen. Index 0
 * reloads the list through the fragment's view model. Index 1 runs the fragment's delete callback.
 */
package unnamed;

import android.view.View;

import com.a2a.madfooatcom.callback.CommunicationListener;
import com.a2a.madfooatcom.managebeneficiaries.ui.ManageBeneficiariesFragment;

public final class ManageBeneficiariesBackListener implements View.OnClickListener {
    /**
     * 0 reloads and 1 runs the delete callback. Any other value throws NullPointerException.
     */
    public final int index;
    public final Object target;

    public ManageBeneficiariesBackListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ManageBeneficiariesFragment.getViewModel(((ManageBeneficiariesFragment.ListStateObserver)this.target).this$0).loadBeneficiaries();
                return;
            case 1:
                // The callback is read from the fragment at click time, so whichever
                // deleteCallback is set then is the one executed.
                CommunicationListener listener = ((ManageBeneficiariesFragment.ListStateObserver)this.target).this$0.deleteCallback;
                listener.onExecute();
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
