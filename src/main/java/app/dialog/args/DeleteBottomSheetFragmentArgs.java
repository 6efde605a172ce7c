/*
 * Holds the two navigation arguments for a delete bottom sheet: a message string and a
 * CommunicationListener callback. fromBundle reads both from a Bundle. It checks that each key is
 * present and its value non-null, then calls the constructor, which repeats the null checks.
 * equals, hashCode and toString work over both fields in the order message, callback. Two
 * instances are equal when the message texts match and Intrinsics.areEqual holds for the
 * callbacks.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * DeleteBottomSheetFragmentArgs
 */

public final class DeleteBottomSheetFragmentArgs implements NavArgs {

    public final String message;
    public final CommunicationListener callback;

    /**
     * Both arguments are required. A null for either reaches Intrinsics.checkNotNullParameter,
     * which throws a NullPointerException, so no instance holds a null field.
     */
    public DeleteBottomSheetFragmentArgs(String message, CommunicationListener callback) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        this.message = message;
        this.callback = callback;
    }

    /**
     * Reads message first and callback second, so a Bundle that lacks both reports the missing
     * message. A missing key always throws IllegalArgumentException, because neither argument has
     * a default.
     */
    public static final DeleteBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before any read, so that a Parcelable or Serializable callback can
        // be resolved against this app's classes when the Bundle unparcels it.
        bundle.setClassLoader(DeleteBottomSheetFragmentArgs.class.getClassLoader());
        String message;
        if (bundle.containsKey("message")) {
            // getString also returns null when the key holds a value that is not a String, and
            // that case takes the same null-value exception.
            message = bundle.getString("message");
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("callback")) {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        } else {
            // Tests the listener type itself, not the stored value. If CommunicationListener
            // implemented neither interface, this branch would throw for every Bundle that gets
            // this far.
            if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) &&
                    !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                throw new UnsupportedOperationException(CommunicationListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // Bundle.get returns the object as stored, so the cast throws ClassCastException
                // if the key holds some other type.
                CommunicationListener callback = (CommunicationListener) bundle.get("callback");

                if (callback == null) {
                    throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                }

                return new DeleteBottomSheetFragmentArgs(message, callback);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DeleteBottomSheetFragmentArgs) {
                DeleteBottomSheetFragmentArgs other = (DeleteBottomSheetFragmentArgs) object;
                return Intrinsics.areEqual((Object) this.message, (Object) other.message) && Intrinsics.areEqual(this.callback, other.callback);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-based combination: a message hash of 3 and a callback hash of 5 give 3*31+5
        // = 98. The null guards never fire for instances made through the constructor.
        return ((this.message != null ? this.message.hashCode() : 0) * 31) + (this.callback != null ? this.callback.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeleteBottomSheetFragmentArgs(message=" + this.message + ", callback=" + this.callback + ")";
    }
}
