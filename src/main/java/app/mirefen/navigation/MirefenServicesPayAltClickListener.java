/*
 * Click handler that reaches the pay fragment's view model through the holder's this$0 and calls
 * onAlternativeClicked. The view argument is unused, so any view bound to it triggers the same
 * call.
 */
package app.mirefen.navigation;

import android.view.View;

import com.a2a.madfooatcom.mirefenServices.ui.MirefenServicesPayFragment;
import com.a2a.madfooatcom.mirefenServices.ui.PayFragmentThirdHolder;

public final class MirefenServicesPayAltClickListener implements View.OnClickListener {
    public final PayFragmentThirdHolder holder;

    public MirefenServicesPayAltClickListener(PayFragmentThirdHolder payFragmentThirdHolder) {
        this.holder = payFragmentThirdHolder;
    }

    @Override
    public final void onClick(View view) {
        MirefenServicesPayFragment.getViewModel(this.holder.this$0).onAlternativeClicked();
    }
}
