/*
 * Carries one required navigation argument, a listener object, and rebuilds it from a Bundle.
 * fromBundle is the only path that checks its input. The key must be present, the listener type
 * must be Parcelable or Serializable, and the stored value must be non-null, and each failure
 * raises its own exception. equals, hashCode and toString all derive from that single field, so
 * two instances with equal listeners compare equal.
 */
package app.biometric.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.biometricAth.BiometricAthListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AthPatternFragmentArgs implements NavArgs {
    public final BiometricAthListener callback;

    public AthPatternFragmentArgs(BiometricAthListener callback) {
        this.callback = callback;
    }

    public static final AthPatternFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so that a parcelled or serialized listener is
        // rebuilt with the app's classes rather than the system loader.
        bundle.setClassLoader(AthPatternFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("callback")) {
            // This test looks at the declared listener class, not at the stored value. If that
            // class is neither Parcelable nor Serializable, every call throws here, even when the
            // key is present.
            if (!Parcelable.class.isAssignableFrom(BiometricAthListener.class)
                    && !Serializable.class.isAssignableFrom(BiometricAthListener.class)) {
                throw new UnsupportedOperationException(BiometricAthListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                BiometricAthListener callback = (BiometricAthListener) bundle.get("callback");
                if (callback == null) {
                    throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                } else {
                    return new AthPatternFragmentArgs(callback);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AthPatternFragmentArgs) {
                AthPatternFragmentArgs other = (AthPatternFragmentArgs) object;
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
        BiometricAthListener callback = this.callback;
        // The constructor accepts null, so a null listener hashes to 0 here, although fromBundle
        // never produces one.
        return callback != null ? callback.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AthPatternFragmentArgs(callback=" + this.callback + ")";
    }
}
