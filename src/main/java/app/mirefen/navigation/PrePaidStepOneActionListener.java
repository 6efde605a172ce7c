/*
 * Click handler that forwards any click to onBackClicked on the first prepaid step's view model,
 * found through the holder's this$0. The clicked view itself is ignored.
 */
package app.mirefen.navigation;

import android.view.View;

import com.a2a.madfooatcom.mirefenServices.ui.MirefenServicePrePaidStepOneFragment;
import com.a2a.madfooatcom.mirefenServices.ui.PrePaidStepOneBackHolder;

public final class PrePaidStepOneActionListener implements View.OnClickListener {
    public final PrePaidStepOneBackHolder holder;

    public PrePaidStepOneActionListener(PrePaidStepOneBackHolder prePaidStepOneBackHolder) {
        this.holder = prePaidStepOneBackHolder;
    }

    @Override
    public final void onClick(View view) {
        MirefenServicePrePaidStepOneFragment.getViewModel(this.holder.this$0).onBackClicked();
    }
}
