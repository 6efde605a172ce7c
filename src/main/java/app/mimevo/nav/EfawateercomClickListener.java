/*
 * On click, calls fetchRegBilling on the view model of the fragment that owns the given retry
 * handler, so the fragment's data is requested again.
 */
package app.mimevo.nav;

import android.view.View;

import com.a2a.madfooatcom.efawateercom.ui.EfawateercomFragment;

public final class EfawateercomClickListener implements View.OnClickListener
{
   public final EfawateercomFragment.RetryHandler owner;
   
   public EfawateercomClickListener(EfawateercomFragment.RetryHandler owner)
   {
      this.owner = owner;
   }
   
   @Override
   public final void onClick(View view)
   {
      // The view model is looked up at click time, not stored when the listener is created.
      EfawateercomFragment.access$getViewModel$p(this.owner.this$0).fetchRegBilling();
   }
}
