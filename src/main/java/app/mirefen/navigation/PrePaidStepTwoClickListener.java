/*
 * Click handler that asks the second prepaid step fragment's view model, obtained through the
 * holder's this$0, to run calculateFees. The clicked view is ignored.
 */
package app.mirefen.navigation;

import android.view.View;

import com.a2a.madfooatcom.mirefenServices.ui.MirefenServicePrePaidStepTwoFragment;
import com.a2a.madfooatcom.mirefenServices.ui.PrePaidStepTwoHolder;

public final class PrePaidStepTwoClickListener implements View.OnClickListener {
    public final PrePaidStepTwoHolder holder;

    public PrePaidStepTwoClickListener(PrePaidStepTwoHolder prePaidStepTwoHolder) {
        this.holder = prePaidStepTwoHolder;
    }

    @Override
    public final void onClick(View view) {
        MirefenServicePrePaidStepTwoFragment.getViewModel(this.holder.this$0).calculateFees();
    }
}
