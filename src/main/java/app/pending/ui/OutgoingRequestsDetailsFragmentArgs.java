/*
 * Wraps the one required TransactionData argument that a fragment receives through navigation.
 * fromBundle validates the Bundle in order (key present, type storable, value non-null) and throws
 * at the first failed check. equals, hashCode and toString depend only on that argument, so the
 * object behaves as a value.
 */
package app.pending.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData;

import app.util.ViewBindings;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OutgoingRequestsDetailsFragmentArgs implements NavArgs {
    /**
     * Never null after construction, because the constructor refuses null.
     */
    public final TransactionData transactionData;

    public OutgoingRequestsDetailsFragmentArgs(TransactionData transactionData) {
        if (transactionData != null) {
            this.transactionData = transactionData;
        } else {
            Intrinsics.checkNotNullParameter(null, "transactionData");
            throw null;
        }
    }

    public static final OutgoingRequestsDetailsFragmentArgs fromBundle(Bundle bundle) {
        TransactionData data;
        if (bundle != null) {
            if (ViewBindings.hasArgument(OutgoingRequestsDetailsFragmentArgs.class, bundle, "transactionData")) {
                // A TransactionData type that is neither Parcelable nor Serializable cannot travel
                // in a Bundle, so this check throws UnsupportedOperationException before any
                // lookup.
                if (!Parcelable.class.isAssignableFrom(TransactionData.class) && !Serializable.class.isAssignableFrom(TransactionData.class)) {
                    throw new UnsupportedOperationException(ViewBindings.classNameMessage(TransactionData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                } else if (bundle.get("transactionData") != null) {
                    data = (TransactionData) bundle.get("transactionData");
                } else {
                    throw new IllegalArgumentException("Argument \"transactionData\" is marked as non-null but was passed a null value.");
                }
            } else {
                // Without an android:defaultValue there is nothing to fall back on, so a missing
                // key throws IllegalArgumentException.
                throw new IllegalArgumentException("Required argument \"transactionData\" is missing and does not have an android:defaultValue");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        return new OutgoingRequestsDetailsFragmentArgs(data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal exactly when their transaction data are equal by
        // TransactionData.equals.
        if (!(obj instanceof OutgoingRequestsDetailsFragmentArgs) || !Intrinsics.areEqual(this.transactionData, ((OutgoingRequestsDetailsFragmentArgs) obj).transactionData)) {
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
        // Produces OutgoingRequestsDetailsFragmentArgs(transactionData=...), with the value
        // rendered by TransactionData's toString.
        StringBuilder builder = ViewBindings.newBuilder("OutgoingRequestsDetailsFragmentArgs(transactionData=");
        builder.append(this.transactionData);
        builder.append(")");
        return builder.toString();
    }
}
