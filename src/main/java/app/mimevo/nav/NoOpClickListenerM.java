package app.mimevo.nav;

import android.view.View;

/**
 * A click listener that ignores every click; its single shared INSTANCE is built once when the
 * class is initialised.
 */
public final class NoOpClickListenerM implements View.OnClickListener
{
   public static final NoOpClickListenerM INSTANCE;
   
   static {
      NoOpClickListenerM listener = new NoOpClickListenerM();
      
      INSTANCE = listener;
   }
   
   @Override
   public final void onClick(View view)
   {
   }
}
