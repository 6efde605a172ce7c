/*
 * Holds the navigation argument of the internet-connection screen, a single CommunicationListener
 * stored under the key "callback". fromBundle rebuilds it from a Bundle and rejects a missing key,
 * a null value or a listener type that cannot be put into a Bundle. equals, hashCode and toString
 * all depend on that one field.
 */
package app.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class InternetConnectionFragmentArgs implements NavArgs {
    public final CommunicationListener callback;

    public InternetConnectionFragmentArgs(CommunicationListener communicationListener) {
        this.callback = communicationListener;
    }

    public static final InternetConnectionFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so the stored listener can be unmarshalled into this app's
        // classes when it is read.
        bundle.setClassLoader(InternetConnectionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("callback")) {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CommunicationListener.class) || Serializable.class.isAssignableFrom(CommunicationListener.class)) {
            CommunicationListener communicationListener = (CommunicationListener) bundle.get("callback");
            if (communicationListener != null) {
                return new InternetConnectionFragmentArgs(communicationListener);
            }
            throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(CommunicationListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternetConnectionFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.callback, ((InternetConnectionFragmentArgs) obj).callback);
    }

    @Override
    public int hashCode() {
        // A null callback hashes to 0, matching equals, which treats two null callbacks as equal.
        CommunicationListener communicationListener = this.callback;
        if (communicationListener != null) {
            return communicationListener.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InternetConnectionFragmentArgs(callback=");
        builder.append(this.callback);
        builder.append(")");
        return builder.toString();
    }
}
