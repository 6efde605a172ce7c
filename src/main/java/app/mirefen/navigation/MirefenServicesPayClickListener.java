package app.mirefen.navigation;

import android.view.View;

import com.a2a.madfooatcom.mirefenServices.ui.MirefenServicesPayFragment;
import com.a2a.madfooatcom.mirefenServices.ui.PayFragmentFirstHolder;

public final class MirefenServicesPayClickListener implements View.OnClickListener {
    public final PayFragmentFirstHolder holder;

    public MirefenServicesPayClickListener(PayFragmentFirstHolder payFragmentFirstHolder) {
        this.holder = payFragmentFirstHolder;
    }

    @Override
    public final void onClick(View view) {
        // Ends in the same onPayClicked as MirefenServicesPaySecondClickListener, so both bound
        // views trigger one action.
        MirefenServicesPayFragment.getViewModel(this.holder.this$0).onPayClicked();
    }
}
