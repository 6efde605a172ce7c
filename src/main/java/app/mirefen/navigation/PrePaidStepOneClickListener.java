/*
 * Click handler that calls inquireBill on the first prepaid step fragment's view model, reached
 * through the holder's this$0, whichever view was clicked.
 */
package app.mirefen.navigation;

import android.view.View;

import com.a2a.madfooatcom.mirefenServices.ui.MirefenServicePrePaidStepOneFragment;
import com.a2a.madfooatcom.mirefenServices.ui.PrePaidStepOneNextHolder;

public final class PrePaidStepOneClickListener implements View.OnClickListener {
    public final PrePaidStepOneNextHolder holder;

    public PrePaidStepOneClickListener(PrePaidStepOneNextHolder prePaidStepOneNextHolder) {
        this.holder = prePaidStepOneNextHolder;
    }

    @Override
    public final void onClick(View view) {
        MirefenServicePrePaidStepOneFragment.getViewModel(this.holder.this$0).inquireBill();
    }
}
