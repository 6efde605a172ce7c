/*
 * Navigation action from the transaction history screen to the details screen. It carries one
 * TransactionHistory and writes it into the argument Bundle under "transaction_item", the key that
 * TransactionDetailsFragmentArgs.fromBundle reads back.
 */
package app.transaction.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.util.ViewBindings;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.transaction.model.TransactionHistory;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionHistoryToDetailsDirections implements NavDirections {
    public final TransactionHistory transactionItem;

    @Override
    public int getActionId() {
        // Identifies this move in the navigation graph; it is used together with the Bundle from
        // getArguments.
        return R.id.action_transactionHistoryFragment_to_transactionDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first and Serializable is the fallback. A class that is neither
        // throws UnsupportedOperationException when the arguments are built.
        if (Parcelable.class.isAssignableFrom(TransactionHistory.class)) {
            // A null transactionItem is stored as a null entry, which
            // TransactionDetailsFragmentArgs.fromBundle accepts.
            bundle.putParcelable("transaction_item", (Parcelable) (Object) this.transactionItem);
        } else {
            if (!Serializable.class.isAssignableFrom(
                    TransactionHistory.class)) {
                throw new UnsupportedOperationException(ViewBindings.classMessage(
                        TransactionHistory.class,
                        new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("transaction_item",
                    this.transactionItem);
        }

        return bundle;
    }

    public TransactionHistoryToDetailsDirections(
            TransactionHistory transactionItem) {
        this.transactionItem = transactionItem;
    }

    /**
     * Two directions are equal when their items are equal by areEqual, with null included;
     * hashCode follows the same rule.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TransactionHistoryToDetailsDirections) {
                TransactionHistoryToDetailsDirections other = (TransactionHistoryToDetailsDirections) o;
                if (Intrinsics.areEqual(this.transactionItem, other.transactionItem)) {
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
        return item != null ? item.hashCode() : 0;
    }

    public String toString() {
        // The label uses the action's name rather than this class name, giving
        // ActionTransactionHistoryFragmentToTransactionDetailsFragment(transactionItem=...).
        return ViewBindings.newBuilder(
                "ActionTransactionHistoryFragmentToTransactionDetailsFragment(transactionItem=").append(
                this.transactionItem).append(")").toString();
    }
}
