/*
 * Click listener whose onClick does nothing, shared as a single static instance.
 */
package app.cashin.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();
    @Override
    public final void onClick(View view) {

    }
}
