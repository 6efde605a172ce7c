/*
 * Gives a view a click listener with no effect for index 0 or 1.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that does nothing for either index.
 */
public final class NoOpClickListener2 implements View.OnClickListener {
    /**
     * Shared instances; either can be attached to any number of views.
     */
    public static final NoOpClickListener2 ZERO = new NoOpClickListener2(0);
    public static final NoOpClickListener2 ONE = new NoOpClickListener2(1);
    public final int index;

    public NoOpClickListener2(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
