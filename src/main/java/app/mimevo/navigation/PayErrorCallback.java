/*
 * Click listener that, on each click, takes the view model from the holder's this$0 and calls
 * loadBillers with the category from that object's getArgs().
 */
package app.mimevo.navigation;

import android.view.View;

import app.billing.viewmodel.BillerListViewModel;
import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePaymentStepTwoFragment$a;

import kotlin.jvm.internal.Intrinsics;

public final class PayErrorCallback implements View.OnClickListener {
    public final OneTimePaymentStepTwoFragment$a holder;

    public PayErrorCallback(OneTimePaymentStepTwoFragment$a holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BillerListViewModel viewModel = this.holder.this$0.viewModel;
        // viewModel is read at click time; if it is still null,
        // throwUninitializedPropertyAccessException throws UninitializedPropertyAccessException
        // instead of loading.
        if (viewModel != null) {
            viewModel.loadBillers(this.holder.this$0.getArgs().category);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
