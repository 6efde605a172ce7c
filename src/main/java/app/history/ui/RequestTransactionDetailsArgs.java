/*
 * Typed holder for the transaction details screen's single argument, the TrxDetail stored under
 * transaction_item by RequestHistoryToTransactionDetailsDirections. fromBundle checks the bundle
 * and reads the item back; equals, hashCode and toString depend only on that item.
 */
package app.history.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTransactionDetailsArgs implements NavArgs {
    public final TrxDetail  transactionItem;

    public RequestTransactionDetailsArgs( TrxDetail transactionItem) {
        this.transactionItem = transactionItem;
    }

    public static final RequestTransactionDetailsArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel TrxDetail with the app's own
        // class loader.
        bundle.setClassLoader(RequestTransactionDetailsArgs.class.getClassLoader());
        // A missing key fails fast; a key that is present with a null value passes and yields a
        // null transactionItem.
        if (!bundle.containsKey("transaction_item")) {
            throw new IllegalArgumentException("Required argument \"transaction_item\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(TrxDetail.class) && !Serializable.class.isAssignableFrom(TrxDetail.class)) {
            throw new UnsupportedOperationException(TrxDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // get returns whichever form was stored; a value of another type under this key makes the
        // cast throw ClassCastException.
        TrxDetail transactionItem = (TrxDetail) bundle.get("transaction_item");
        return new RequestTransactionDetailsArgs(transactionItem);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RequestTransactionDetailsArgs) {
                RequestTransactionDetailsArgs other = (RequestTransactionDetailsArgs)o;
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
        return "RequestTransactionDetailsFragmentArgs(transactionItem=" + this.transactionItem + ")";
    }

    public int hashCode() {
        TrxDetail item = this.transactionItem;
        return item != null ? item.hashCode() : 0;
    }
}
