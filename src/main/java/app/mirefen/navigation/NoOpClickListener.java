/*
 * Click handler whose onClick does nothing; INSTANCE provides a shared instance.
 */
package app.mirefen.navigation;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
