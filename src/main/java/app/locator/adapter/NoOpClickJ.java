/*
 * One shared INSTANCE of a click listener whose onClick body is empty.
 */
package app.locator.adapter;

import android.view.View;

public final class NoOpClickJ implements View.OnClickListener {
    public static final NoOpClickJ INSTANCE = new NoOpClickJ();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
