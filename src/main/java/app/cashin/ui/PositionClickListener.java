/*
 * Forwards a click to the adapter's item click listener, passing the stored position and an empty
 * string, with one listener bound to each position.
 */
package app.cashin.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final BankNameAdapter presenter;
    public final int position;

    public PositionClickListener(BankNameAdapter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.getItemClickListener().onItemClick(this.position, "");
    }

}
