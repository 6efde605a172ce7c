/*
 * Click listener that ignores the clicked view. On each click it calls loadCategories on the view
 * model that AddNewBillFragment.getViewModel returns for the fragment held by its handler.
 */
package app.addbill.nav;

import android.view.View;

import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillFragment;
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillFragmentClickHandler;

public final class AddNewBillConfirmClickListener implements View.OnClickListener {
    public final AddNewBillFragmentClickHandler owner;

    public AddNewBillConfirmClickListener(AddNewBillFragmentClickHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void onClick(View view) {
        AddNewBillFragment.getViewModel(owner.fragment).loadCategories();
    }
}
