/*
 * When the observed list changes, it scans the lookups currently held in the beneficiary view
 * model's lookupsResult. It sets the fragment's providerName to the eDesc of the entry whose code
 * equals trxDetail's providerCode. The lookups are reread from the view model at each step, and
 * nothing happens while lookupsResult is null or empty.
 */
package app.history.ui;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class SelectedLookupObserver<T> implements Observer {
    public final RequestTransactionDetailsFragment fragment;

    public void onChanged( Object t) {
        List list = (List)t;
        Collection lookups = RequestTransactionDetailsFragment.requireBeneficiaryViewModel(this.fragment).lookupsResult.getValue();
        if (lookups != null && !lookups.isEmpty()) {
            Collection currentLookups = RequestTransactionDetailsFragment.requireBeneficiaryViewModel(this.fragment).lookupsResult.getValue();
            IntProgression indices;
            if (currentLookups != null) {
                // The indices run from 0 to size minus 1; with 3 lookups they are 0, 1 and 2.
                indices = new IntRange(0, currentLookups.size() - 1);
            } else {
                indices = null;
            }

            // indices can be null only if the value turned null between the reads above, and then
            // a NullPointerException is thrown.
            if (indices == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            int i = indices.getFirst();
            int last = indices.getLast();
            if (i <= last) {
                // Use the description of the lookup whose code matches the transaction's provider code
                while(true) {
                    TrxDetail trxDetail = this.fragment.trxDetail;
                    String providerCode = trxDetail != null ? trxDetail.providerCode : null;
                    List<BaseLookup> codeLookups = RequestTransactionDetailsFragment.requireBeneficiaryViewModel(this.fragment).lookupsResult.getValue();
                    BaseLookup lookup;
                    String code;
                    // A null list or a null entry at i gives a null code, which matches only when
                    // providerCode is null too.
                    if (codeLookups != null && (lookup = codeLookups.get(i)) != null) {
                        code = lookup.getCode();
                    } else {
                        code = null;
                    }

                    // The loop does not stop at a match, so when several entries share the code,
                    // the last one's description wins.
                    if (Intrinsics.areEqual(providerCode, code)) {
                        RequestTransactionDetailsFragment fragment = this.fragment;
                        List<BaseLookup> descLookups = RequestTransactionDetailsFragment.requireBeneficiaryViewModel(fragment).lookupsResult.getValue();
                        BaseLookup descLookup;
                        String eDesc;
                        if (descLookups != null && (descLookup = descLookups.get(i)) != null) {
                            eDesc = descLookup.getEDesc();
                        } else {
                            eDesc = null;
                        }

                        // String.valueOf turns a null eDesc into the text "null" instead of
                        // leaving providerName null.
                        fragment.providerName = String.valueOf(eDesc);
                    }

                    if (i == last) {
                        return;
                    }
                    ++i;
                }
            }
        }

    }

    public SelectedLookupObserver(RequestTransactionDetailsFragment fragment) {
         this.fragment = fragment;
    }
}
