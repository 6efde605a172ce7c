/*
 * Stores the index of each spinner item the user picks into the service-type position held by the
 * owning BillInquiryViewModel2.
 */
package app.bill.inquiry;

import android.view.View;
import android.widget.AdapterView;

public final class ModeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final BillInquiryViewModel2 $owner;

    public ModeSelectionListener(BillInquiryViewModel2 billInquiryViewModel2) {
        this.$owner = billInquiryViewModel2;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position matters here; the clicked view and row id play no part in the stored
        // value.
        this.$owner.getServiceTypePosition().setValue(Integer.valueOf(i));
    }

    /**
     * An emptied selection changes nothing, so the previous position stays in place.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
