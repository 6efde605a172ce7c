/*
 * Click listener with an empty onClick, shared through its static INSTANCE field.
 */
package app.locator.adapter;

import android.view.View;

public final class NoOpClickG implements View.OnClickListener {
    public static final NoOpClickG INSTANCE = new NoOpClickG();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
