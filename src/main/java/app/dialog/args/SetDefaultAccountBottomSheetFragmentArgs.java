/*
 * Carries the single CommunicationListener callback for a set-default-account bottom sheet.
 * fromBundle checks for the "callback" key and verifies that the listener type is Parcelable or
 * Serializable. It then casts the stored value and rejects null before constructing. The
 * constructor also rejects null, so callback is always set, and equality, hashing and printing
 * rest on that one listener.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * SetDefaultAccountBottomSheetFragmentArgs
 */

public final class SetDefaultAccountBottomSheetFragmentArgs implements NavArgs {

    public final CommunicationListener callback;

    public SetDefaultAccountBottomSheetFragmentArgs(CommunicationListener callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        this.callback = callback;
    }

    /**
     * Every failure is a throw: NullPointerException for a null Bundle, IllegalArgumentException
     * for a missing key or a null value, and UnsupportedOperationException for an unsupported
     * listener type.
     */
    public static final SetDefaultAccountBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before reading, so the stored listener can be resolved against
        // this app's classes when the Bundle unparcels it.
        bundle.setClassLoader(SetDefaultAccountBottomSheetFragmentArgs.class.getClassLoader());

        if (!bundle.containsKey("callback")) {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        } else {
            if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                throw new UnsupportedOperationException(CommunicationListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // Bundle.get returns the object as stored, and the cast throws ClassCastException
                // for a value of another type.
                CommunicationListener callback = (CommunicationListener) bundle.get("callback");

                if (callback == null) {
                    throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                }

                return new SetDefaultAccountBottomSheetFragmentArgs(callback);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetDefaultAccountBottomSheetFragmentArgs) {
                SetDefaultAccountBottomSheetFragmentArgs other = (SetDefaultAccountBottomSheetFragmentArgs) object;
                // Intrinsics.areEqual defers to the listener's equals, which is identity unless
                // that type overrides it.
                return Intrinsics.areEqual(this.callback, other.callback);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Just the listener's hash, since the listener is the only field.
        return ((this.callback != null ? this.callback.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "SetDefaultAccountBottomSheetFragmentArgs(callback=" + this.callback + ")";
    }
}
