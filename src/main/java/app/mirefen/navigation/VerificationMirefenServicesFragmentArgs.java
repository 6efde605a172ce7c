/*
 * Carries a single ResultCallBack as the navigation argument of a verification screen. fromBundle
 * requires the result key, reads it with an untyped get and a cast, and rejects null with
 * IllegalArgumentException. The constructor then checks for null again. equals and hashCode
 * delegate entirely to the ResultCallBack's own equals and hashCode.
 */
package app.mirefen.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.cashOut.ui.ResultCallBack;

import java.io.Serializable;

import app.util.OutlineSupport;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationMirefenServicesFragmentArgs implements NavArgs {
    public final ResultCallBack result;

    /**
     * Assigns result only when it is non-null; otherwise checkNotNullParameter throws, naming
     * result.
     */
    public VerificationMirefenServicesFragmentArgs(ResultCallBack result) {
        if (result != null) {
            this.result = result;
        } else {
            Intrinsics.checkNotNullParameter(null, "result");
            throw null;
        }
    }

    public static final VerificationMirefenServicesFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        if (!OutlineSupport.hasArgument(VerificationMirefenServicesFragmentArgs.class, bundle, "result")) {
            throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
        }
        // Tested on the ResultCallBack class, not the stored value, so the outcome is the same on
        // every call.
        if (!Parcelable.class.isAssignableFrom(ResultCallBack.class) && !Serializable.class.isAssignableFrom(ResultCallBack.class)) {
            throw new UnsupportedOperationException(OutlineSupport.classMessage(ResultCallBack.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of another class under result throws ClassCastException here.
        ResultCallBack result = (ResultCallBack) bundle.get("result");
        if (result == null) {
            throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
        }
        return new VerificationMirefenServicesFragmentArgs(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationMirefenServicesFragmentArgs)) {
            return false;
        }
        // Two args objects are equal exactly when their ResultCallBack values are, using
        // Intrinsics.areEqual.
        if (Intrinsics.areEqual((Object) this.result, (Object) ((VerificationMirefenServicesFragmentArgs) obj).result)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the callback's own hash unchanged. The 0 branch would apply only to a null result,
     * which the constructor never allows.
     */
    @Override
    public final int hashCode() {
        ResultCallBack result = this.result;
        if (result != null) {
            return result.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Builds VerificationMirefenServicesFragmentArgs(result=...) directly, appending the
        // closing parenthesis and calling toString here.
        StringBuilder builder = OutlineSupport.newBuilder("VerificationMirefenServicesFragmentArgs(result=");
        builder.append(this.result);
        builder.append(")");
        return builder.toString();
    }
}
