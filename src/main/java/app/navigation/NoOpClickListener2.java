/*
 * A click listener that does nothing; holding no state, its single static instance is reusable
 * anywhere.
 */
package app.navigation;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 instance = new NoOpClickListener2();

    @Override
    public final void onClick(View view) {
    }
}
