/*
 * Discards each click without action; the stateless static instance can be shared across views.
 */
package app.navigation;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    public static final NoOpClickListener3 instance = new NoOpClickListener3();

    @Override
    public final void onClick(View view) {
    }
}
