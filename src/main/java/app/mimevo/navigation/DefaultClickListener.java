/*
 * One shared, stateless click listener, INSTANCE, whose onClick ignores the click.
 */
package app.mimevo.navigation;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public final void onClick(View view) {
    }
}
