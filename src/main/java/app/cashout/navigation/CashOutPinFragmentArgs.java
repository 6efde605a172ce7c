/*
 * Navigation argument holder for a screen that takes one non-null ResultCallBack under the key
 * "result". Callers either build it directly or rebuild it from a fragment's argument Bundle with
 * fromBundle, which checks that the key is present, that the type is supported and that the value
 * is not null before it constructs the object. Equality and hashing depend only on that one value.
 */
package app.cashout.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.cashOut.ui.ResultCallBack;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CashOutPinFragmentArgs implements NavArgs {
    public final ResultCallBack result;

    public CashOutPinFragmentArgs(ResultCallBack result) {
        if (result == null) {
            // checkNotNullParameter throws an exception that names the parameter, so the throw
            // null below is never reached.
            Intrinsics.checkNotNullParameter(null, "result");
            throw null;
        }
        this.result = result;
    }

    /**
     * Throws IllegalArgumentException when the key is absent or holds null. Throws
     * UnsupportedOperationException when ResultCallBack is neither Parcelable nor Serializable,
     * and this check runs before the value is read.
     */
    public static final CashOutPinFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            if (ViewBindings.hasArgument(CashOutPinFragmentArgs.class, bundle, "result")) {
                if (!Parcelable.class.isAssignableFrom(ResultCallBack.class) && !Serializable.class.isAssignableFrom(ResultCallBack.class)) {
                    throw new UnsupportedOperationException(ViewBindings.appendClassName(ResultCallBack.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                } else {
                    // Bundle.get returns Object, so a value of some other type fails here with
                    // ClassCastException.
                    ResultCallBack result = (ResultCallBack)bundle.get("result");
                    if (result == null) {
                        throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
                    } else {
                        return new CashOutPinFragmentArgs(result);
                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CashOutPinFragmentArgs) {
                CashOutPinFragmentArgs other = (CashOutPinFragmentArgs)o;
                if (Intrinsics.areEqual(this.result, other.result)) {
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
        // The hash is just the callback's own hash, which stays consistent with equals comparing
        // only that field.
        ResultCallBack cashOutRequest = this.result;
        int hash;
        if (cashOutRequest != null) {
            hash = cashOutRequest.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public String toString() {
        return ViewBindings.builderOf("CashOutVerificationPinFragmentArgs(result=").append(this.result).append(")").toString();
    }
}
