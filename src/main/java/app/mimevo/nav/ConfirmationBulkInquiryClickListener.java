/*
 * On click, pops the owning fragment's navigation back stack down to the R.id.efawateercomFragment
 * destination and leaves that destination showing.
 */
package app.mimevo.nav;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.efawateercom.ui.ConfirmationBulkInquiryFragment;

public final class ConfirmationBulkInquiryClickListener implements View.OnClickListener
{
   public final ConfirmationBulkInquiryFragment owner;
   
   public ConfirmationBulkInquiryClickListener(ConfirmationBulkInquiryFragment owner)
   {
      this.owner = owner;
   }
   
   @Override
   public final void onClick(View view)
   {
      // Passing false means the target itself stays on the stack; if the target is not on the back
      // stack, nothing is popped.
      FragmentKt.findNavController(this.owner).popBackStack(R.id.efawateercomFragment, false);
   }
}
