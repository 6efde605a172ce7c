/*
 * Navigation arguments for an alert bottom sheet: a message string and a CommunicationListener
 * callback. fromBundle rebuilds them from a Bundle. The callback is required there, but a missing
 * message falls back to the literal text "null". The constructor rejects null for either value,
 * and equals and hashCode cover both.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AlertBottomSheetFragmentArgs implements NavArgs {
    public final CommunicationListener callback;
    public final String message;

    public AlertBottomSheetFragmentArgs(String message, CommunicationListener callback) {
        // checkNotNullParameter throws an exception naming the parameter, so neither throw null
        // line is ever reached.
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        } else if (callback != null) {
            this.message = message;
            this.callback = callback;
        } else {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
    }

    public static final AlertBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            String message;
            // A present key that holds null throws, while an absent key takes the default below;
            // message is the only argument here with a default.
            if (ViewBindings.hasArgument(AlertBottomSheetFragmentArgs.class, bundle, "message")) {
                message = bundle.getString("message");
                if (message == null) {
                    throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
                }
            } else {
                // The default is the four-character string "null", not a null reference, so the
                // constructor's non-null check passes.
                message = "null";
            }
            if (bundle.containsKey("callback")) {
                // Even when the key is present, this throws UnsupportedOperationException unless
                // CommunicationListener is Parcelable or Serializable.
                if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                    throw new UnsupportedOperationException(ViewBindings.appendClassName(CommunicationListener.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                } else {
                    // Bundle.get returns Object, and the cast fails with ClassCastException if the
                    // key holds another type.
                    CommunicationListener callback = (CommunicationListener)bundle.get("callback");
                    if (callback == null) {
                        throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                    } else {
                        return new AlertBottomSheetFragmentArgs(message, callback);
                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AlertBottomSheetFragmentArgs) {
                AlertBottomSheetFragmentArgs other = (AlertBottomSheetFragmentArgs)o;
                // The callback is compared with the listener's own equals, which means the same
                // instance for classes that do not override it.
                if (Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.callback, other.callback)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.message;
        int callbackHash = 0;
        int messageHash;
        if (value != null) {
            messageHash = value.hashCode();
        } else {
            messageHash = 0;
        }

        CommunicationListener callback = this.callback;
        if (callback != null) {
            callbackHash = callback.hashCode();
        }

        // Computes messageHash*31 + callbackHash. For example, message "a" (97) and a callback
        // hashing to 1 give 3008.
        return messageHash * 31 + callbackHash;
    }

    @Override
    public String toString() {
        return ViewBindings.appendAndBuild(ViewBindings.builderOf("AlertBottomSheetFragmentArgs(message=").append(this.message)
                .append(", callback="), this.callback, ")");
    }
}
