/*
 * Carries the single required TransactionData argument of a fragment reached by navigation.
 * fromBundle checks that the argument is present, storable in a Bundle and non-null before
 * building the object, and throws otherwise instead of returning partial arguments. equals,
 * hashCode and toString are all derived from that one value.
 */
package app.pending.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData;

import app.util.ViewBindings;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class IncomingRequestsDetailsFragmentArgs implements NavArgs {
    /**
     * Set once in the constructor and never null, since a null value is rejected there.
     */
    public final TransactionData transactionData;

    public IncomingRequestsDetailsFragmentArgs(TransactionData transactionData) {
        if (transactionData != null) {
            this.transactionData = transactionData;
        } else {
            Intrinsics.checkNotNullParameter(null, "transactionData");
            throw null;
        }
    }

    public static final IncomingRequestsDetailsFragmentArgs fromBundle(Bundle bundle) {
        TransactionData data;
        if (bundle != null) {
            if (ViewBindings.hasArgument(IncomingRequestsDetailsFragmentArgs.class, bundle, "transactionData")) {
                // The type check runs before the bundle is read: TransactionData that is neither
                // Parcelable nor Serializable fails with UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(TransactionData.class) && !Serializable.class.isAssignableFrom(TransactionData.class)) {
                    throw new UnsupportedOperationException(ViewBindings.classNameMessage(TransactionData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                } else if (bundle.get("transactionData") != null) {
                    data = (TransactionData) bundle.get("transactionData");
                } else {
                    throw new IllegalArgumentException("Argument \"transactionData\" is marked as non-null but was passed a null value.");
                }
            } else {
                // The argument has no default, so a missing key always ends in
                // IllegalArgumentException.
                throw new IllegalArgumentException("Required argument \"transactionData\" is missing and does not have an android:defaultValue");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        return new IncomingRequestsDetailsFragmentArgs(data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not this class, or holds transaction data not equal under
        // TransactionData.equals, compares unequal.
        if (!(obj instanceof IncomingRequestsDetailsFragmentArgs) || !Intrinsics.areEqual(this.transactionData, ((IncomingRequestsDetailsFragmentArgs) obj).transactionData)) {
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
        // Output looks like IncomingRequestsDetailsFragmentArgs(transactionData=...), where the
        // value is TransactionData's own toString.
        StringBuilder builder = ViewBindings.newBuilder("IncomingRequestsDetailsFragmentArgs(transactionData=");
        builder.append(this.transactionData);
        builder.append(")");
        return builder.toString();
    }
}
