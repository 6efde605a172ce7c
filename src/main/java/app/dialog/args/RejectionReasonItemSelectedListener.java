/*
 * Passes each spinner selection on to a RejectionReasonBottomSheetFragment. It looks up the
 * selected position in the fragment's lookup list and stores the result as the fragment's selected
 * reason.
 */
package app.dialog.args;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.dialog.RejectionReasonBottomSheetFragment;

import java.util.List;

/**
 * RejectionReasonItemSelectedListener
 */

public final class RejectionReasonItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RejectionReasonBottomSheetFragment fragment;

    /**
     * Does nothing, so the previously stored reason stays in place when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the list on every selection, so the list current at that moment is used, and
        // position indexes it directly.
        List<BaseLookup> lookups = fragment.getLookups();
        BaseLookup lookup;
        // Falls back to an empty lookup when there is no list or no entry at the position
        if (lookups == null || (lookup = lookups.get(position)) == null) {
            lookup = new BaseLookup();
        }
        fragment.setSelectedReason(lookup);
    }

    public RejectionReasonItemSelectedListener(RejectionReasonBottomSheetFragment arg) {
        this.fragment = arg;
    }
}
