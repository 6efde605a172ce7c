/*
 * Pairs a CommunicationListener callback with an error string for a registration error bottom
 * sheet. fromBundle treats callback as required and error as optional; when the error key is
 * absent it uses the literal text "null". The constructor rejects null for both, so every instance
 * holds two non-null fields. equals, hashCode and toString work over the pair in the order
 * callback, error.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * ErrorRegistrationBottomSheetFragmentArgs
 */

public final class ErrorRegistrationBottomSheetFragmentArgs implements NavArgs {


    public final CommunicationListener callback;
    public final String error;

    public ErrorRegistrationBottomSheetFragmentArgs(CommunicationListener callback, String error) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        if (error == null) {
            Intrinsics.checkNotNullParameter(null, "error");
            throw null;
        }
        this.callback = callback;
        this.error = error;
    }

    /**
     * Validates callback completely before reading error, so the callback checks decide the
     * outcome when both values are bad. Every early exit is a throw, and only a fully checked pair
     * reaches the constructor.
     */
    public static final ErrorRegistrationBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        CommunicationListener callback;
        String error;

        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before reading, so the stored listener can be resolved against
        // this app's classes when the Bundle unparcels it.
        bundle.setClassLoader(ErrorRegistrationBottomSheetFragmentArgs.class.getClassLoader());

        if (!bundle.containsKey("callback")) {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        }

        // Tests the listener type rather than the value, so it would throw for every call if
        // CommunicationListener were neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
            throw new UnsupportedOperationException(CommunicationListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        // Bundle.get returns the raw stored object, and the cast throws ClassCastException if that
        // object is not a CommunicationListener.
        callback = (CommunicationListener) bundle.get("callback");

        if (callback == null) {
            throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
        }

        // Unlike callback, the error key may be absent. Only a present key holding null, or
        // holding a value that getString maps to null, is rejected.
        if (bundle.containsKey("error")) {
            error = bundle.getString("error");
            if (error == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            }
        } else {
            error = "null";
        }

        return new ErrorRegistrationBottomSheetFragmentArgs(callback, error);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ErrorRegistrationBottomSheetFragmentArgs) {
                ErrorRegistrationBottomSheetFragmentArgs other = (ErrorRegistrationBottomSheetFragmentArgs) object;
                return Intrinsics.areEqual(this.callback, other.callback) && Intrinsics.areEqual((Object) this.error, (Object) other.error);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Callback comes first here: a callback hash of 2 and an error hash of 7 give 2*31+7 = 69.
        // Swapping the order would change every hash.
        return ((this.callback != null ? this.callback.hashCode() : 0) * 31) + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ErrorRegistrationBottomSheetFragmentArgs(callback=" + this.callback + ", error=" + this.error + ")";
    }
}
