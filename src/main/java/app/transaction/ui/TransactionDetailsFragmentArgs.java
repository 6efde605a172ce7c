/*
 * Navigation arguments for the transaction details screen, carrying one TransactionHistory under
 * the key "transaction_item". fromBundle rebuilds them from a Bundle, and equals, hashCode and
 * toString depend only on that item.
 */
package app.transaction.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import com.a2a.madfooatcom.transaction.model.TransactionHistory;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailsFragmentArgs implements NavArgs {
    public final TransactionHistory transactionItem;

    public static final TransactionDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            // A missing key throws IllegalArgumentException, because this argument has no default
            // value.
            if (!ViewBindings.hasArgument(TransactionDetailsFragmentArgs.class,
                    bundle, "transaction_item")) {
                throw new IllegalArgumentException(
                        "Required argument \"transaction_item\" is missing and does not have an android:defaultValue");
            } else {
                TransactionHistory transactionItem;
                // Only a Parcelable or Serializable class can be read back from the Bundle; any
                // other class throws UnsupportedOperationException.
                boolean isSupported = Parcelable.class.isAssignableFrom(TransactionHistory.class) ||
                        Serializable.class.isAssignableFrom(TransactionHistory.class);
                if (isSupported) {
                    // A key mapped to null is accepted, unlike a missing key, so transactionItem
                    // may be null.
                    transactionItem = (TransactionHistory) bundle.get("transaction_item");

                    return new TransactionDetailsFragmentArgs(transactionItem);
                } else {
                    throw new UnsupportedOperationException(
                            ViewBindings.classMessage(TransactionHistory.class,
                                    new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
        }
    }

    public TransactionDetailsFragmentArgs(
            TransactionHistory transactionItem) {
        this.transactionItem = transactionItem;
    }

    /**
     * Equality is decided by transactionItem through areEqual, which counts two null items as
     * equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TransactionDetailsFragmentArgs) {
                TransactionDetailsFragmentArgs
                        other = (TransactionDetailsFragmentArgs) o;
                if (Intrinsics.areEqual(this.transactionItem,
                        other.transactionItem)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        TransactionHistory item = this.transactionItem;
        // A null item hashes to 0, which matches how equals treats null items.
        return item != null ? item.hashCode() : 0;
    }

    public String toString() {
        return ViewBindings.newBuilder("TransactionDetailsFragmentArgs(transactionItem=").append(
                this.transactionItem).append(
                ")").toString();
    }
}
