package unnamed;

import android.view.View;

/**
 * Both variants ignore the click. Any other variant value ends in a NullPointerException, so only
 * 0 and 1 are valid.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
    public static final PlaceholderClickListener FIRST = new PlaceholderClickListener(0);
    public static final PlaceholderClickListener SECOND = new PlaceholderClickListener(1);
    /** The dismissals of the prepaid inquiry's alerts: nothing left to pay, no bill found. */
    public static final PlaceholderClickListener ZERO_DUE = FIRST;
    public static final PlaceholderClickListener NO_BILL = SECOND;
    // Selects which of the two click actions this instance performs.
    public final int variant;

    public PlaceholderClickListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            default:
                throw null;
        }
    }
}
