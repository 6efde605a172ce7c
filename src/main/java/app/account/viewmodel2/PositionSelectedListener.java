/*
 * Writes the position of each spinner selection into the AccountViewModel's alias count; when the
 * selection is cleared nothing is written, so the last index stays.
 */
package app.account.viewmodel2;

import android.view.View;
import android.widget.AdapterView;

public final class PositionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AccountViewModel viewModel;

    public PositionSelectedListener(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.viewModel.getAliasCount().setValue(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
