/*
 * Ignores every click; the one static instance can be shared because it holds no state.
 */
package app.navigation;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
