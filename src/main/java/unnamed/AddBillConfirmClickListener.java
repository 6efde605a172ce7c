/*
 * Handles the two buttons of the add-bill confirmation screen. The constructor stores an action
 * index and the observer whose enclosing fragment owns the screen, and onClick switches on that
 * index. Index 0 pops back to efawateercomFragment, and index 1 submits the bill through the
 * fragment's view model using its navigation arguments.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.bill.viewmodel.AddBillViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddBillConfirmationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AddBillConfirmClickListener implements View.OnClickListener {
    /**
     * Chooses the action. 0 navigates back and 1 submits the bill; any other value makes onClick
     * throw NullPointerException.
     */
    public final int index;
    public final Object target;

    public AddBillConfirmClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Passing inclusive as false keeps efawateercomFragment on the back stack and
                // removes only the entries above it.
                FragmentKt.findNavController(((AddBillConfirmationFragment.StateObserver)this.target).this$0).popBackStack(R.id.efawateercomFragment, false);
                break;
            case 1:
                AddBillConfirmationFragment fragment = ((AddBillConfirmationFragment.StateObserver)this.target).this$0;
                AddBillViewModel viewModel = fragment.viewModel;
                // An unset viewModel throws UninitializedPropertyAccessException naming the
                // property, so addBill never runs on a null view model.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // All four values are read from the same fragment's navigation args at click time:
                // enm, biller service type, reference number and nickname.
                viewModel.addBill(fragment.getArgs().enm,
                        ((AddBillConfirmationFragment.StateObserver)this.target).this$0.getArgs().getBillerSrvType(),
                        ((AddBillConfirmationFragment.StateObserver)this.target).this$0.getArgs().referenceNumber,
                        ((AddBillConfirmationFragment.StateObserver)this.target).this$0.getArgs().nickname);
                return;
            default:
                throw null;
        }
    }
}
