/*
 * Keeps a bill's contact number in step with an edit field: after each text change it reads the
 * holder's contact-number view and writes that text into the bill at a fixed position in the
 * adapter's bill list. The other two TextWatcher callbacks do nothing.
 */
package app.billing.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse;

import java.util.ArrayList;

public final class AmountTextWatcher implements TextWatcher {
    public final BulkInquiryAdapter adapter;
    public final BulkInquiryAdapter.BulkInquiryViewHolder holder;
    public final int position;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        BulkInquiryResponse.A2AResponse.Body.Bill bill;
        ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill> arrayList = this.adapter.getBills();
        // The write is skipped when the adapter has no list or that slot holds null; a position
        // past the list's end makes get throw.
        if (arrayList != null && (bill = arrayList.get(this.position)) != null) {
            bill.setContactNumber(String.valueOf(this.holder.getContactNumber().getText()));
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AmountTextWatcher(BulkInquiryAdapter bulkInquiryAdapter, int i, BulkInquiryAdapter.BulkInquiryViewHolder bulkInquiryViewHolder) {
        this.adapter = bulkInquiryAdapter;
        this.position = i;
        this.holder = bulkInquiryViewHolder;
    }
}
