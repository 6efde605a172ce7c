/*
 * One shared click listener that ignores every click, for a view that needs a listener but no
 * action.
 */
package app.pending.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
