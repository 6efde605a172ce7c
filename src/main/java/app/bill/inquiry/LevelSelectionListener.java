/*
 * Stores the index of each spinner item the user picks into the amount-type position held by the
 * owning FeeCalculatorViewModel.
 */
package app.bill.inquiry;

import android.view.View;
import android.widget.AdapterView;

public final class LevelSelectionListener implements AdapterView.OnItemSelectedListener {
    public final FeeCalculatorViewModel $owner;

    public LevelSelectionListener(FeeCalculatorViewModel feeCalculatorViewModel) {
        this.$owner = feeCalculatorViewModel;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position is used; the view and row id are ignored, so equal indexes store equal
        // values.
        this.$owner.getAmountTypePosition().setValue(Integer.valueOf(i));
    }

    /**
     * Clearing the selection leaves the last stored position as it was.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
