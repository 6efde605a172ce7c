/*
 * Ignores every click. The class holds no state, so the one shared INSTANCE can be reused anywhere
 * a listener is needed.
 */
package app.mimevo.navigation;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class DefaultPayErrorAction implements View.OnClickListener {

    public static final DefaultPayErrorAction INSTANCE = new DefaultPayErrorAction();

    @Override
    public final void onClick(View it) {
    }
}
