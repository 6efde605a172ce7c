/*
 * Reusable INSTANCE of a click listener that takes no action on click.
 */
package app.locator.adapter;

import android.view.View;

public final class NoOpClickH implements View.OnClickListener {
    public static final NoOpClickH INSTANCE = new NoOpClickH();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
