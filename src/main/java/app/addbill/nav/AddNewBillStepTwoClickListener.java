/*
 * Click listener that ignores the clicked view. On each click it takes its handler's fragment,
 * reads the category from that fragment's navigation arguments and passes it to loadBillers on the
 * fragment's BillersListViewModel.
 */
package app.addbill.nav;

import android.view.View;

import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillStepTwoFragment;
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillStepTwoFragmentClickHandler;

import app.bill.viewmodel.BillersListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AddNewBillStepTwoClickListener implements View.OnClickListener {
    public final AddNewBillStepTwoFragmentClickHandler owner;

    public AddNewBillStepTwoClickListener(AddNewBillStepTwoFragmentClickHandler handler) {
        owner = handler;
    }

    @Override
    public final void onClick(View view) {
        AddNewBillStepTwoFragment fragment = owner.fragment;
        BillersListViewModel viewModel = fragment.viewModel;
        // The fragment's viewModel must be assigned before any click arrives. If it is still null,
        // the Kotlin runtime throws an exception naming viewModel and no loading starts.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.loadBillers(fragment.getNavArgs().category);
    }
}
