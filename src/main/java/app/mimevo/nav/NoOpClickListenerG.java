/*
 * A stateless click listener whose onClick does nothing; the one shared INSTANCE is created when
 * the class is initialised.
 */
package app.mimevo.nav;

import android.view.View;

public final class NoOpClickListenerG implements View.OnClickListener
{
   public static final NoOpClickListenerG INSTANCE;
   
   static {
      NoOpClickListenerG listener = new NoOpClickListenerG();
      
      INSTANCE = listener;
   }
   
   @Override
   public final void onClick(View view)
   {
   }
}
