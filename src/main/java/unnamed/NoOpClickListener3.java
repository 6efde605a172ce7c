/*
 * Click listener that does nothing on click in modes 0 and 1. The two shared instances give views
 * a listener that ignores clicks.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    public static final NoOpClickListener3 FIRST_INSTANCE = new NoOpClickListener3(0);
    public static final NoOpClickListener3 SECOND_INSTANCE = new NoOpClickListener3(1);

    public final int mode;

    public NoOpClickListener3(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        // Both known modes do nothing; any other mode is invalid.
        if (this.mode != 0) {
            if (this.mode == 1) {
            } else {
                // This is reached only for a mode other than 0 or 1. throw null raises a
                // NullPointerException.
                throw null;
            }
        } else {
        }
    }
}
