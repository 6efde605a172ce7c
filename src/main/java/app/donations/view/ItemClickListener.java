/*
 * Reports a clicked list row to the position callback of its DonationsAdapter. The position is
 * fixed when the listener is built, so it is not updated if rows move later.
 */
package app.donations.view;

import android.view.View;
import app.callback.PositionCallback;

public final class ItemClickListener implements View.OnClickListener {
    public final DonationsAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        PositionCallback listener = owner.getListener();
        listener.getPosition(position);
    }

    public ItemClickListener(DonationsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
