/*
 * Click listener whose onClick does nothing; INSTANCE is one stateless object for reuse anywhere.
 */
package app.navigation3;

import android.view.View;

public final class NoOpViewClickListener implements View.OnClickListener {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    @Override
    public final void onClick(View view) {
    }
}
