/*
 * Click listener whose onClick ignores every view; the one shared INSTANCE serves all callers.
 */
package app.navigation.directions;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(View view) {

  }
}
