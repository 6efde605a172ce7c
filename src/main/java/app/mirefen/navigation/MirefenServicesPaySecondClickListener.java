package app.mirefen.navigation;

import android.view.View;

import com.a2a.madfooatcom.mirefenServices.ui.MirefenServicesPayFragment;
import com.a2a.madfooatcom.mirefenServices.ui.PayFragmentSecondHolder;

public final class MirefenServicesPaySecondClickListener implements View.OnClickListener {
    public final PayFragmentSecondHolder holder;

    public MirefenServicesPaySecondClickListener(PayFragmentSecondHolder payFragmentSecondHolder) {
        this.holder = payFragmentSecondHolder;
    }

    @Override
    public final void onClick(View view) {
        // Reaches the same onPayClicked as MirefenServicesPayClickListener, so either bound view
        // starts the same pay action.
        MirefenServicesPayFragment.getViewModel(this.holder.this$0).onPayClicked();
    }
}
