/*
 * Carries one ResultCallBack argument to the PIN verification screen and rebuilds it from a Bundle
 * under the key "resultPIN". fromBundle needs the key present with a non-null value and throws
 * IllegalArgumentException otherwise. Equality and hashing defer to the callback object.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.cashOut.ui.ResultCallBack;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TransferToPersonVerificationPinFragmentArgs implements NavArgs {
    public final ResultCallBack resultPIN;

    public TransferToPersonVerificationPinFragmentArgs(ResultCallBack resultPIN) {
        this.resultPIN = resultPIN;
    }

    public static final TransferToPersonVerificationPinFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(TransferToPersonVerificationPinFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("resultPIN")) {
            throw new IllegalArgumentException("Required argument \"resultPIN\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ResultCallBack.class) || Serializable.class.isAssignableFrom(ResultCallBack.class)) {
            // The cast throws ClassCastException if the stored value is some other type.
            ResultCallBack resultCallBack = (ResultCallBack) bundle.get("resultPIN");
            if (resultCallBack == null) {
                throw new IllegalArgumentException("Argument \"resultPIN\" is marked as non-null but was passed a null value.");
            }
            return new TransferToPersonVerificationPinFragmentArgs(resultCallBack);
        } else {
            throw new UnsupportedOperationException(ResultCallBack.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferToPersonVerificationPinFragmentArgs)) {
            return false;
        }
        TransferToPersonVerificationPinFragmentArgs transferToPersonVerificationPinFragmentArgs = (TransferToPersonVerificationPinFragmentArgs) other;
        // Equality depends on ResultCallBack's own equals. If it does not override equals, only
        // the same callback instance compares equal.
        return Intrinsics.areEqual(this.resultPIN, transferToPersonVerificationPinFragmentArgs.resultPIN);
    }

    @Override
    public int hashCode() {
        ResultCallBack resultCallBack = this.resultPIN;
        if (resultCallBack != null) {
            return resultCallBack.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "TransferToPersonVerificationPinFragmentArgs(resultPIN=" + this.resultPIN + ")";
    }
}
