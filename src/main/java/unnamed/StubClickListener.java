package unnamed;

import android.view.View;

/**
 * Both variants ignore the click. Any other variant value ends in a NullPointerException, so only
 * 0 and 1 are valid.
 */
public final class StubClickListener implements View.OnClickListener {
    public static final StubClickListener FIRST = new StubClickListener(0);
    public static final StubClickListener SECOND = new StubClickListener(1);
    /** Dismisses the alert that the fees take the whole amount due. */
    public static final StubClickListener FEES_MATCH = FIRST;
    /** Dismisses the alert that no amount is due. */
    public static final StubClickListener NO_DUE_BILL = SECOND;
    // Selects which of the two click actions this instance performs.
    public final int variant;

    public StubClickListener(int i) {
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
