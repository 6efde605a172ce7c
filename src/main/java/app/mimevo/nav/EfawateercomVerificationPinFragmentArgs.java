/*
 * Carries one required ResultCallBack navigation argument under the key "resultPIN". fromBundle
 * rebuilds it from a Bundle by checking, in order, that the key is present, that the type is
 * Parcelable or Serializable, and that the stored value is non-null, with a separate exception for
 * each failure. The constructor refuses null, and equals, hashCode and toString all depend on that
 * single field.
 */
package app.mimevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import com.a2a.madfooatcom.cashOut.ui.ResultCallBack;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EfawateercomVerificationPinFragmentArgs implements NavArgs {
    public final ResultCallBack resultPIN;

    public EfawateercomVerificationPinFragmentArgs(ResultCallBack resultCallBack) {
        // Kotlin's parameter check throws here, and the throw null after it also ends the branch,
        // so a null callback is never stored.
        if (resultCallBack == null) {
            Intrinsics.checkNotNullParameter(null, "resultPIN");
            throw null;
        }
        this.resultPIN = resultCallBack;
    }

    public static final EfawateercomVerificationPinFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        if (!ViewBindings.containsArgument(EfawateercomVerificationPinFragmentArgs.class, bundle, "resultPIN")) {
            throw new IllegalArgumentException("Required argument \"resultPIN\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ResultCallBack.class) || Serializable.class.isAssignableFrom(ResultCallBack.class)) {
            ResultCallBack resultCallBack = (ResultCallBack) bundle.get("resultPIN");
            if (resultCallBack != null) {
                return new EfawateercomVerificationPinFragmentArgs(resultCallBack);
            }
            // Here the key is present but mapped to null, which is reported apart from the
            // missing-key case above.
            throw new IllegalArgumentException("Argument \"resultPIN\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ViewBindings.appendClassName(ResultCallBack.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EfawateercomVerificationPinFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.resultPIN, ((EfawateercomVerificationPinFragmentArgs) obj).resultPIN);
    }

    @Override
    public int hashCode() {
        ResultCallBack resultCallBack = this.resultPIN;
        if (resultCallBack != null) {
            return resultCallBack.hashCode();
        }
        // Instances built through the constructor never reach this, because it rejects null.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = ViewBindings.newBuilder("EfawateercomVerificationPinFragmentArgs(resultPIN=");
        builder.append(this.resultPIN);
        builder.append(")");
        return builder.toString();
    }
}
