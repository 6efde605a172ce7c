/*
 * Click listener that ignores every click; the single INSTANCE holds no state and can be shared.
 */
package app.navigation3;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
