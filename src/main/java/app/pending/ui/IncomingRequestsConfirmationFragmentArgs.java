/*
 * Holds the navigation arguments of a fragment: one required, non-null TransactionData. fromBundle
 * rebuilds them from the Bundle the Navigation component delivers, and throws rather than return
 * arguments when the bundle is null, the key is missing or its value is null. equals, hashCode and
 * toString all work from that single value, so two instances built from equal transaction data
 * compare equal.
 */
package app.pending.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData;

import app.util.ViewBindings;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class IncomingRequestsConfirmationFragmentArgs implements NavArgs {
    /**
     * Never null once constructed, because the constructor rejects null.
     */
    public final TransactionData transactionData;

    public IncomingRequestsConfirmationFragmentArgs(TransactionData transactionData) {
        if (transactionData != null) {
            this.transactionData = transactionData;
        } else {
            Intrinsics.checkNotNullParameter(null, "transactionData");
            throw null;
        }
    }

    public static final IncomingRequestsConfirmationFragmentArgs fromBundle(Bundle bundle) {
        TransactionData data;
        if (bundle != null) {
            if (ViewBindings.hasArgument(IncomingRequestsConfirmationFragmentArgs.class, bundle, "transactionData")) {
                // A Bundle can only carry TransactionData if it is Parcelable or Serializable; if
                // it is neither, reading fails with UnsupportedOperationException before the key
                // is read.
                if (!Parcelable.class.isAssignableFrom(TransactionData.class) && !Serializable.class.isAssignableFrom(TransactionData.class)) {
                    throw new UnsupportedOperationException(ViewBindings.classNameMessage(TransactionData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                } else if (bundle.get("transactionData") != null) {
                    data = (TransactionData) bundle.get("transactionData");
                } else {
                    throw new IllegalArgumentException("Argument \"transactionData\" is marked as non-null but was passed a null value.");
                }
            } else {
                // No default value exists for this argument, so a bundle without the key cannot
                // produce arguments at all.
                throw new IllegalArgumentException("Required argument \"transactionData\" is missing and does not have an android:defaultValue");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        return new IncomingRequestsConfirmationFragmentArgs(data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests only on the transaction data, compared with TransactionData's own equals
        // through Intrinsics.areEqual.
        if (!(obj instanceof IncomingRequestsConfirmationFragmentArgs) || !Intrinsics.areEqual(this.transactionData, ((IncomingRequestsConfirmationFragmentArgs) obj).transactionData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TransactionData data = this.transactionData;
        if (data != null) {
            return data.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints in the form IncomingRequestsConfirmationFragmentArgs(transactionData=...), using
        // TransactionData's own toString for the value.
        StringBuilder builder = ViewBindings.newBuilder("IncomingRequestsConfirmationFragmentArgs(transactionData=");
        builder.append(this.transactionData);
        builder.append(")");
        return builder.toString();
    }
}
