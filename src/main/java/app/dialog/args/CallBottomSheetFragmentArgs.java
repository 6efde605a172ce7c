/*
 * Navigation arguments for a call bottom sheet: a mobile number string and a CommunicationListener
 * callback. fromBundle requires the callback but uses the text "null" when the number is absent.
 * The constructor rejects a null reference for either field, and equals, hashCode and toString
 * cover both fields.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.CommunicationListener;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CallBottomSheetFragmentArgs implements NavArgs {
    public final CommunicationListener callback;
    public final String mobileNumber;

    public CallBottomSheetFragmentArgs(String mobileNumber, CommunicationListener callback) {
        // checkNotNullParameter throws an exception naming the parameter, so the throw null lines
        // are never reached.
        if (mobileNumber == null) {
            Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        } else if (callback != null) {
            this.mobileNumber = mobileNumber;
            this.callback = callback;
        } else {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
    }

    public static final CallBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            String mobileNumber;
            // Only a present key can hold null, and that case throws; an absent key is accepted.
            if (ViewBindings.hasArgument(CallBottomSheetFragmentArgs.class, bundle, "mobileNumber")) {
                mobileNumber = bundle.getString("mobileNumber");
                if (mobileNumber == null) {
                    throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
                }
            } else {
                // An absent number becomes the string "null", which passes the constructor's check
                // and is stored as those four characters.
                mobileNumber = "null";
            }
            if (bundle.containsKey("callback")) {
                // Checked before the value is read: a listener type that is neither Parcelable nor
                // Serializable fails with UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(CommunicationListener.class) && !Serializable.class.isAssignableFrom(CommunicationListener.class)) {
                    throw new UnsupportedOperationException(ViewBindings.appendClassName(CommunicationListener.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                } else {
                    // The cast throws ClassCastException when "callback" holds a value of another
                    // type.
                    CommunicationListener callback = (CommunicationListener)bundle.get("callback");
                    if (callback == null) {
                        throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
                    } else {
                        return new CallBottomSheetFragmentArgs(mobileNumber, callback);
                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CallBottomSheetFragmentArgs) {
                CallBottomSheetFragmentArgs other = (CallBottomSheetFragmentArgs)o;
                if (Intrinsics.areEqual(this.mobileNumber, other.mobileNumber) && Intrinsics.areEqual(this.callback, other.callback)) {
                    return true;
                }
            }
            // Not equal when o is null, is another type, or differs in number or callback.
            return false;
        }

        // The same instance is equal without any field comparison.
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.mobileNumber;
        // callbackHash starts at 0, which is the value used when the callback is null.
        int callbackHash = 0;
        int numberHash;
        if (value != null) {
            numberHash = value.hashCode();
        } else {
            numberHash = 0;
        }

        CommunicationListener callback = this.callback;
        if (callback != null) {
            callbackHash = callback.hashCode();
        }

        // For example, number "1" (hash 49) with a callback hashing to 0 gives 49*31 + 0 = 1519.
        return numberHash * 31 + callbackHash;
    }

    @Override
    public String toString() {
        return ViewBindings.appendAndBuild(ViewBindings.builderOf("CallBottomSheetFragmentArgs(mobileNumber=").append(this.mobileNumber)
                .append(", callback="), this.callback, ")");
    }
}
