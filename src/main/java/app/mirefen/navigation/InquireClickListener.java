/*
 * Click handler that asks the inquire fragment's view model, reached through the holder's this$0,
 * to run inquireBill. The clicked view is not used, so every bound view triggers the same call.
 */
package app.mirefen.navigation;

import android.view.View;

import com.a2a.madfooatcom.mirefenServices.ui.MirefenServicesInquireFragment;
import com.a2a.madfooatcom.mirefenServices.ui.InquireFragmentHolder;

public final class InquireClickListener implements View.OnClickListener {
    public final InquireFragmentHolder holder;

    public InquireClickListener(InquireFragmentHolder inquireFragmentHolder) {
        this.holder = inquireFragmentHolder;
    }

    @Override
    public final void onClick(View view) {
        MirefenServicesInquireFragment.getViewModel(this.holder.this$0).inquireBill();
    }
}
