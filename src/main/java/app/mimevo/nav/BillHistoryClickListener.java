/*
 * On click, retries the bill inquiry. It reaches the fragment through the retry handler, takes the
 * Bill from the fragment's navigation arguments and passes it to the view model's
 * fetchBillInquiry.
 */
package app.mimevo.nav;

import android.view.View;

import app.bill.inquiry2.BillInquiryViewModel;

import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse;
import com.a2a.madfooatcom.efawateercom.ui.BillHistoryFragment;

public final class BillHistoryClickListener implements View.OnClickListener
{
   public final BillHistoryFragment.RetryHandler owner;
   
   public BillHistoryClickListener(BillHistoryFragment.RetryHandler owner)
   {
      this.owner = owner;
   }
   
   @Override
   public final void onClick(View view)
   {
      BillHistoryFragment billHistoryFragment = this.owner.this$0;
      BillInquiryViewModel viewmodel = billHistoryFragment.viewModel;
      // The retried bill is always the one the fragment was opened with, read back from its
      // BillHistoryFragmentArgs.
      BillHistoryFragmentArgs args = billHistoryFragment.getArgs();
      GetRegBillingResponse.A2AResponse.Body.Bill bill = args.bill;
      viewmodel.fetchBillInquiry(bill);
   }
}
