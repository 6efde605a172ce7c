/*
 * Click listener that calls loadCategories on the view model returned by
 * OneTimePaymentFragment.access$getViewModel for the holder's this$0.
 */
package app.mimevo.navigation;

import android.view.View;

import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePaymentFragment;
import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePaymentFragment$c;

public final class PaymentClickListener implements View.OnClickListener {
    public final OneTimePaymentFragment$c holder;

    public PaymentClickListener(OneTimePaymentFragment$c holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched on every click, not stored in the listener.
        OneTimePaymentFragment.access$getViewModel(this.holder.this$0).loadCategories();
    }
}
