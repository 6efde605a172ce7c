/*
 * Holds two required navigation arguments, an authentication listener under "callback" and a
 * cancel listener under "callback2", and rebuilds them from a Bundle. fromBundle finishes every
 * check on "callback" (key present, type Parcelable or Serializable, value non-null) before it
 * looks at "callback2". So when both keys are missing, the error names "callback". equals requires
 * both fields to match, and hashCode combines them in field order.
 */
package app.biometric.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.biometricAth.BiometricAthListener;
import com.a2a.madfooatcom.settings.biometricauthentication.BiometricCancelListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAthFingerPrintFragmentArgs implements NavArgs {
    public final BiometricAthListener callback;
    public final BiometricCancelListener callback2;

    public BiometricAthFingerPrintFragmentArgs(BiometricAthListener callback, BiometricCancelListener callback2) {
        this.callback = callback;
        this.callback2 = callback2;
    }

    public static final BiometricAthFingerPrintFragmentArgs fromBundle(Bundle bundle) {
        // Set before any get so that parcelled or serialized listeners are rebuilt with the app's
        // class loader.
        bundle.setClassLoader(BiometricAthFingerPrintFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("callback")) {
            if (!Parcelable.class.isAssignableFrom(BiometricAthListener.class)
                    && !Serializable.class.isAssignableFrom(BiometricAthListener.class)) {
                throw new UnsupportedOperationException(BiometricAthListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                BiometricAthListener callback = (BiometricAthListener) bundle.get("callback");
                if (callback == null) {
                    throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("callback2")) {
                    if (!Parcelable.class.isAssignableFrom(BiometricCancelListener.class)
                            && !Serializable.class.isAssignableFrom(BiometricCancelListener.class)) {
                        throw new UnsupportedOperationException(BiometricCancelListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        BiometricCancelListener callback2 = (BiometricCancelListener) bundle.get("callback2");
                        if (callback2 == null) {
                            throw new IllegalArgumentException("Argument \"callback2\" is marked as non-null but was passed a null value.");
                        } else {
                            return new BiometricAthFingerPrintFragmentArgs(callback, callback2);
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"callback2\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BiometricAthFingerPrintFragmentArgs) {
                BiometricAthFingerPrintFragmentArgs other = (BiometricAthFingerPrintFragmentArgs) object;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value. So instances built directly with null fields still compare without
                // throwing.
                if (Intrinsics.areEqual(this.callback, other.callback) && Intrinsics.areEqual(this.callback2, other.callback2)) {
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
        int result = callback != null ? callback.hashCode() : 0;
        BiometricCancelListener callback2 = this.callback2;
        // The two hashes combine as first times 31 plus second, with null counted as 0. For
        // example, hashes 2 and 5 give 2 * 31 + 5 = 67, while swapping the listeners gives 5 * 31
        // + 2 = 157, so field order matters.
        return result * 31 + (callback2 != null ? callback2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BiometricAthFingerPrintFragmentArgs(callback=" + this.callback + ", callback2=" + this.callback2 + ")";
    }
}
