/*
 * Navigation arguments for a notifications alert bottom sheet: a message plus cancel and confirm
 * CommunicationListener callbacks, all required. fromBundle reads "message", then "cancel", then
 * "confirm", and stops at the first one that is missing or null. It builds the instance only when
 * all three are present. The constructor repeats the null checks, and equals, hashCode and
 * toString each use the three values in that same order.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AlertNotificationsBottomSheetFragmentArgs implements NavArgs {
    public final CommunicationListener cancel;
    public final CommunicationListener confirm;
    public final String message;

    public AlertNotificationsBottomSheetFragmentArgs(String message, CommunicationListener cancel, CommunicationListener confirm) {
        // Parameters are checked in declaration order. checkNotNullParameter throws an exception
        // naming the first null one, so the throw null statements never run.
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        } else if (cancel == null) {
            Intrinsics.checkNotNullParameter(null, "cancel");
            throw null;
        } else if (confirm != null) {
            this.message = message;
            this.cancel = cancel;
            this.confirm = confirm;
        } else {
            Intrinsics.checkNotNullParameter(null, "confirm");
            throw null;
        }
    }

    public static final AlertNotificationsBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            // Unlike AlertBottomSheetFragmentArgs, a missing message here is an error rather than
            // a fallback to the text "null".
            if (ViewBindings.hasArgument(AlertNotificationsBottomSheetFragmentArgs.class, bundle, "message")) {
                String message = bundle.getString("message");
                if (message == null) {
                    throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
                } else {
                    CommunicationListener cancel;
                    if (bundle.containsKey("cancel")) {
                        // Type support is checked before the value is read, so a listener type
                        // that is neither Parcelable nor Serializable fails with
                        // UnsupportedOperationException even if the key exists.
                        if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                            throw new UnsupportedOperationException(ViewBindings.appendClassName(CommunicationListener.class, new StringBuilder(),
                                    " must implement Parcelable or Serializable or must be an Enum."));
                        }

                        // The cast from Bundle.get throws ClassCastException if "cancel" holds
                        // some other type.
                        cancel = (CommunicationListener)bundle.get("cancel");
                        if (cancel == null) {
                            throw new IllegalArgumentException("Argument \"cancel\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        // Reached when "cancel" is absent. "confirm" is never examined in that
                        // case, so a Bundle missing both reports only cancel.
                        throw new IllegalArgumentException("Required argument \"cancel\" is missing and does not have an android:defaultValue");
                    }
                    // Reaching this point means message and cancel were both read and are
                    // non-null.
                    if (bundle.containsKey("confirm")) {
                        if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                            throw new UnsupportedOperationException(ViewBindings.appendClassName(CommunicationListener.class, new StringBuilder(),
                                    " must implement Parcelable or Serializable or must be an Enum."));
                        } else {
                            CommunicationListener confirm = (CommunicationListener)bundle.get("confirm");
                            if (confirm == null) {
                                throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
                            } else {
                                return new AlertNotificationsBottomSheetFragmentArgs(message, cancel, confirm);
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"confirm\" is missing and does not have an android:defaultValue");
                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AlertNotificationsBottomSheetFragmentArgs) {
                AlertNotificationsBottomSheetFragmentArgs other = (AlertNotificationsBottomSheetFragmentArgs)o;
                // Any one differing value makes the objects unequal. Listeners compare by their
                // own equals, which is identity unless it is overridden.
                if (!Intrinsics.areEqual(this.message, other.message) || !Intrinsics.areEqual(this.cancel, other.cancel) || !Intrinsics.areEqual(this.confirm, other.confirm)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.message;
        // confirmHash defaults to zero and is replaced only when confirm is non-null; messageHash
        // and cancelHash follow the same rule through explicit else branches.
        int confirmHash = 0;
        int messageHash;
        if (value != null) {
            messageHash = value.hashCode();
        } else {
            messageHash = 0;
        }

        CommunicationListener listener = this.cancel;
        int cancelHash;
        if (listener != null) {
            cancelHash = listener.hashCode();
        } else {
            cancelHash = 0;
        }

        listener = this.confirm;
        if (listener != null) {
            confirmHash = listener.hashCode();
        }

        // Folds the three hashes with multiplier 31 in field order, so swapping cancel and confirm
        // usually changes the result. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (messageHash * 31 + cancelHash) * 31 + confirmHash;
    }

    @Override
    public String toString() {
        // The output lists message, cancel and confirm in that order.
        return ViewBindings.appendAndBuild(ViewBindings.builderOf("AlertNotificationsBottomSheetFragmentArgs(message=").append(this.message)
                .append(", cancel=").append(this.cancel).append(", confirm="), this.confirm, ")");
    }
}
