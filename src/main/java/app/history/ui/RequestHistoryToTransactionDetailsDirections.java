/*
 * Navigation action from the request history screen to the transaction details screen, carrying
 * one TrxDetail under the key transaction_item. getArguments packs that item into a Bundle, and
 * RequestTransactionDetailsArgs.fromBundle reads it back on the destination side, so the key
 * string must match in both classes. equals and hashCode depend only on the item, so two actions
 * with equal items compare equal.
 */
package app.history.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RequestHistoryToTransactionDetailsDirections implements NavDirections {
    public final TrxDetail  transactionItem;

    @Override
    public int getActionId() {
        return R.id.action_requestHistoryFragnent_to_requestTransactionDetailsFragment;
    }

    public RequestHistoryToTransactionDetailsDirections( TrxDetail transactionItem) {
        this.transactionItem = transactionItem;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The branch is chosen by TrxDetail's class, not by the instance, so every call takes the
        // same path; Parcelable is tried before Serializable.
        if (Parcelable.class.isAssignableFrom(TrxDetail.class)) {
            result.putParcelable("transaction_item", (Parcelable) (Object) this.transactionItem);
        } else if (Serializable.class.isAssignableFrom(TrxDetail.class)) {
            result.putSerializable("transaction_item", (Serializable) (Object) this.transactionItem);
        } else {
            throw new UnsupportedOperationException(TrxDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RequestHistoryToTransactionDetailsDirections) {
                RequestHistoryToTransactionDetailsDirections other = (RequestHistoryToTransactionDetailsDirections)o;
                if (Intrinsics.areEqual(this.transactionItem, other.transactionItem)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public String toString() {
        return "ActionRequestHistoryFragnentToRequestTransactionDetailsFragment(transactionItem=" + this.transactionItem + ")";
    }

    public int hashCode() {
        TrxDetail item = this.transactionItem;
        // A null item hashes to 0, matching equals, which treats two null items as equal.
        return item != null ? item.hashCode() : 0;
    }
}
