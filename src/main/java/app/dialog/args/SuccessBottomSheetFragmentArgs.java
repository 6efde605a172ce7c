/*
 * Holds a message string and a CommunicationListener callback for a success bottom sheet.
 * fromBundle requires both keys, but only the callback value must be non-null; the message is
 * passed on as read and may be null. The constructor checks only the callback. equals, hashCode
 * and toString handle a null message through Intrinsics.areEqual, a zero hash and the printed text
 * "null".
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * SuccessBottomSheetFragmentArgs
 */

public final class SuccessBottomSheetFragmentArgs implements NavArgs {

    /**
     * May be null, because neither fromBundle nor the constructor checks it.
     */
    public final String message;
    public final CommunicationListener callback;

    public SuccessBottomSheetFragmentArgs(String message, CommunicationListener callback) {

        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        this.message = message;
        this.callback = callback;
    }

    public static final SuccessBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            // Sets the class loader before reading, so the stored listener can be resolved against
            // this app's classes when the Bundle unparcels it.
            bundle.setClassLoader(SuccessBottomSheetFragmentArgs.class.getClassLoader());
            // The key must exist, but its value is not checked. A stored null, or a non-String
            // value that getString returns as null, becomes a null message.
            if (bundle.containsKey("message")) {
                String message = bundle.getString("message");
                if (!bundle.containsKey("callback")) {
                    throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
                } else {
                    if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                        throw new UnsupportedOperationException(CommunicationListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        // The cast throws ClassCastException if the stored object is not a
                        // CommunicationListener.
                        CommunicationListener callback = (CommunicationListener) bundle.get("callback");

                        if (callback == null) {
                            throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                        }

                        return new SuccessBottomSheetFragmentArgs(message, callback);

                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SuccessBottomSheetFragmentArgs) {
                SuccessBottomSheetFragmentArgs other = (SuccessBottomSheetFragmentArgs) object;
                // Intrinsics.areEqual treats two null messages as equal, so args without a message
                // match whenever their callbacks do.
                return Intrinsics.areEqual((Object) this.message, (Object) other.message) && Intrinsics.areEqual(this.callback, other.callback);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null message contributes 0: with a callback hash of 5 the result is 0*31+5 = 5.
        return ((this.message != null ? this.message.hashCode() : 0) * 31) + (this.callback != null ? this.callback.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SuccessBottomSheetFragmentArgs(message=" + this.message + ", callback=" + this.callback + ")";
    }
}
