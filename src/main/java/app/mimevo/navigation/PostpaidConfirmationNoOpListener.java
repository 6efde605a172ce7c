/*
 * Ignores every click. The class holds no state, so the single shared INSTANCE can be used instead
 * of new objects.
 */
package app.mimevo.navigation;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class PostpaidConfirmationNoOpListener implements View.OnClickListener {

    public static final PostpaidConfirmationNoOpListener INSTANCE = new PostpaidConfirmationNoOpListener();

    @Override
    public final void onClick(View it) {
    }
}
