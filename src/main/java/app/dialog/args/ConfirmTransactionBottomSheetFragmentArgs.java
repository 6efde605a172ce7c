/*
 * Wraps the single confirm callback that a transaction confirmation bottom sheet receives as a
 * navigation argument. fromBundle reads it from the "confirm" Bundle key. It fails when the key is
 * missing, when the value is null, or when the listener type is neither Parcelable nor
 * Serializable. Equality and hashing depend only on that listener.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ConfirmTransactionBottomSheetFragmentArgs implements NavArgs {
    public final com.a2a.madfooatcom.callback.CommunicationListener confirm;

    public ConfirmTransactionBottomSheetFragmentArgs(CommunicationListener communicationListener) {
        // A null listener reaches checkNotNullParameter, which throws an exception naming
        // "confirm".
        if (communicationListener != null) {
            this.confirm = communicationListener;
        } else {
            Intrinsics.checkNotNullParameter(null, "confirm");
            throw null;
        }
    }

    public static final ConfirmTransactionBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            if (ViewBindings.hasArgument(ConfirmTransactionBottomSheetFragmentArgs.class, bundle, "confirm")) {
                // UnsupportedOperationException is raised before the Bundle is read when
                // CommunicationListener is neither Parcelable nor Serializable.
                if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                    throw new UnsupportedOperationException(ViewBindings.appendClassName(CommunicationListener.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                } else {
                    // Bundle.get returns Object, so a value of another type makes this cast throw
                    // ClassCastException.
                    CommunicationListener communicationListener = (CommunicationListener)bundle.get("confirm");
                    if (communicationListener == null) {
                        throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
                    } else {
                        return new ConfirmTransactionBottomSheetFragmentArgs(communicationListener);
                    }
                }
            } else {
                // There is no default, so a Bundle without "confirm" always throws here.
                throw new IllegalArgumentException("Required argument \"confirm\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConfirmTransactionBottomSheetFragmentArgs) {
                ConfirmTransactionBottomSheetFragmentArgs other = (ConfirmTransactionBottomSheetFragmentArgs)o;
                // Listeners compare with their own equals, which is identity for types that do not
                // override it.
                if (Intrinsics.areEqual(this.confirm, other.confirm)) {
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
        CommunicationListener listener = this.confirm;
        int hash;
        if (listener != null) {
            hash = listener.hashCode();
        } else {
            // Zero for null keeps hashCode total, though the constructor never lets confirm be
            // null.
            hash = 0;
        }

        return hash;
    }

    @Override
    public String toString() {
        return ViewBindings.appendAndBuild(ViewBindings.builderOf("ConfirmTransactionBottomSheetFragmentArgs(confirm="), this.confirm, ")");
    }
}
