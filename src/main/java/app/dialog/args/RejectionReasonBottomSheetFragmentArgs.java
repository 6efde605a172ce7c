/*
 * Carries one required BankIPSResultListener for a rejection-reason bottom sheet, stored under the
 * Bundle key "confirm". fromBundle checks that the key exists and that the listener type can
 * travel in a Bundle. It then casts the stored value, rejects null and passes the value to the
 * constructor. equals, hashCode and toString delegate to that single listener.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.BankIPSResultListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * RejectionReasonBottomSheetFragmentArgs
 */

public final class RejectionReasonBottomSheetFragmentArgs implements NavArgs {

    /**
     * The constructor parameter is named callback, but the field, the Bundle key and the name
     * passed to Intrinsics.checkNotNullParameter are all "confirm".
     */
    public final BankIPSResultListener confirm;

    /**
     * A null argument throws NullPointerException through Intrinsics, so confirm is never null
     * once an instance exists.
     */
    public RejectionReasonBottomSheetFragmentArgs(BankIPSResultListener callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "confirm");
            throw null;
        }
        this.confirm = callback;
    }

    public static final RejectionReasonBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before reading, so the stored listener can be resolved against
        // this app's classes when the Bundle unparcels it.
        bundle.setClassLoader(RejectionReasonBottomSheetFragmentArgs.class.getClassLoader());

        // Callers must put the listener under "confirm"; a listener stored under any other key
        // fails this check.
        if (!bundle.containsKey("confirm")) {
            throw new IllegalArgumentException("Required argument \"confirm\" is missing and does not have an android:defaultValue");
        } else {
            // Tests the listener type, not the stored value, so it would throw on every call if
            // BankIPSResultListener were neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(BankIPSResultListener.class) && !Serializable.class.isAssignableFrom(BankIPSResultListener.class)) {
                throw new UnsupportedOperationException(BankIPSResultListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // The cast throws ClassCastException if the stored object is some other type.
                BankIPSResultListener confirm = (BankIPSResultListener) bundle.get("confirm");

                if (confirm == null) {
                    throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
                }

                return new RejectionReasonBottomSheetFragmentArgs(confirm);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RejectionReasonBottomSheetFragmentArgs) {
                RejectionReasonBottomSheetFragmentArgs other = (RejectionReasonBottomSheetFragmentArgs) object;
                // Intrinsics.areEqual defers to the listener's own equals, so equality is identity
                // unless that type overrides equals.
                return Intrinsics.areEqual(this.confirm, other.confirm);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.confirm != null ? this.confirm.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RejectionReasonBottomSheetFragmentArgs(confirm=" + this.confirm + ")";
    }
}
