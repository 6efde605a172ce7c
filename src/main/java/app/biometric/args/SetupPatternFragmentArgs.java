/*
 * Carries one required navigation argument, a pattern-setup listener, and rebuilds it from a
 * Bundle. fromBundle checks that the key exists, that the listener class is Parcelable or
 * Serializable, and that the stored value is non-null, throwing a distinct exception for each
 * failure. equals, hashCode and toString depend only on that listener, so two instances holding
 * equal listeners are equal.
 */
package app.biometric.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.biometricAth.SetupPatternListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SetupPatternFragmentArgs implements NavArgs {
    public final SetupPatternListener callback;

    public SetupPatternFragmentArgs(SetupPatternListener callback) {
        this.callback = callback;
    }

    public static final SetupPatternFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so that a parcelled or serialized listener can be
        // recreated with the app's own classes.
        bundle.setClassLoader(SetupPatternFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("callback")) {
            // The check runs on the declared class, so an unsuitable listener type makes every
            // call fail here regardless of what the bundle holds.
            if (!Parcelable.class.isAssignableFrom(SetupPatternListener.class)
                    && !Serializable.class.isAssignableFrom(SetupPatternListener.class)) {
                throw new UnsupportedOperationException(SetupPatternListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                SetupPatternListener callback = (SetupPatternListener) bundle.get("callback");
                if (callback == null) {
                    throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                } else {
                    return new SetupPatternFragmentArgs(callback);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetupPatternFragmentArgs) {
                SetupPatternFragmentArgs other = (SetupPatternFragmentArgs) object;
                if (Intrinsics.areEqual(this.callback, other.callback)) {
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
        SetupPatternListener callback = this.callback;
        // Null hashes to 0 because the constructor allows a null listener, even though fromBundle
        // rejects one.
        return callback != null ? callback.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SetupPatternFragmentArgs(callback=" + this.callback + ")";
    }
}
