/*
 * Holds the arguments for an account-primary success dialog: a CommunicationListener callback and
 * two flags, fromDefault and hasSelect. fromBundle reads them in the order callback, fromDefault,
 * hasSelect and throws IllegalArgumentException at the first missing key. Only the callback is
 * checked for null. The constructor requires a non-null callback and takes the flags as given.
 * equals and hashCode both use all three fields in that same order.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * SuccessAccountPrimaryDialogFragmentArgs
 */

public final class SuccessAccountPrimaryDialogFragmentArgs implements NavArgs {

    public final CommunicationListener callback;
    public final boolean fromDefault;
    public final boolean hasSelect;

    /**
     * The flags are primitives and cannot be null, so only callback needs a check.
     */
    public SuccessAccountPrimaryDialogFragmentArgs(CommunicationListener callback, boolean fromDefault, boolean hasSelect) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        this.callback = callback;
        this.fromDefault = fromDefault;
        this.hasSelect = hasSelect;
    }

    /**
     * Each nested else runs only after the check before it has passed, so the first failure ends
     * the call.
     */
    public static final SuccessAccountPrimaryDialogFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            // Sets the class loader before reading, so the stored listener can be resolved against
            // this app's classes when the Bundle unparcels it.
            bundle.setClassLoader(SuccessAccountPrimaryDialogFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("callback")) {
                throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
            } else {
                if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                    throw new UnsupportedOperationException(CommunicationListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                } else {
                    CommunicationListener callback = (CommunicationListener) bundle.get("callback");

                    if (callback == null) {
                        throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                    }

                    // The flags have no defaults. Each key must be present, even though getBoolean
                    // on its own would return false for a missing key.
                    if (!bundle.containsKey("fromDefault")) {
                        throw new IllegalArgumentException("Required argument \"fromDefault\" is missing and does not have an android:defaultValue");
                    } else {
                        // If the key holds a value that is not a boolean, getBoolean returns false
                        // instead of throwing.
                        boolean fromDefault = bundle.getBoolean("fromDefault");

                        if (!bundle.containsKey("hasSelect")) {
                            throw new IllegalArgumentException("Required argument \"hasSelect\" is missing and does not have an android:defaultValue");
                        }

                        boolean hasSelect = bundle.getBoolean("hasSelect");

                        return new SuccessAccountPrimaryDialogFragmentArgs(callback, fromDefault, hasSelect);
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessAccountPrimaryDialogFragmentArgs)) {
            return false;
        }
        SuccessAccountPrimaryDialogFragmentArgs other = (SuccessAccountPrimaryDialogFragmentArgs) object;

        // Written as a double negation. It is true only when Intrinsics.areEqual(callback, other.callback) is true
        // and both flags are equal.
        return (Intrinsics.areEqual(callback, other.callback) == false || fromDefault != other.fromDefault || hasSelect != other.hasSelect) == false;
    }

    @Override
    public int hashCode() {
        // Folds in the callback hash, then fromDefault, then hasSelect, each flag as 1 or 0. A
        // callback hash of 2 with fromDefault true and hasSelect false gives ((2*31)+1)*31+0 =
        // 1953.
        int result;
        result = ((this.callback != null ? callback.hashCode() : 0));
        result = result * 31;
        result = result + ((fromDefault ? 1 : 0));
        result = result * 31;
        result = result + ((hasSelect ? 1 : 0));
        return result;
    }

    @Override
    public String toString() {
        // Prints each flag as true or false after the callback.
        return "SuccessAccountPrimaryDialogFragmentArgs(callback=" + callback + ", fromDefault=" + fromDefault + ", hasSelect=" + hasSelect + ")";
    }
}
