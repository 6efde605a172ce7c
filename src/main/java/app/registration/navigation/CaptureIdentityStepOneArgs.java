/*
 * Holds the registration profile that a navigation destination receives as its only argument, and
 * rebuilds it from a Bundle. fromBundle requires the "register_cust_Profile" key, requires the
 * profile class to be Parcelable or Serializable, and requires a non-null value, throwing at the
 * first check that fails. When all three checks pass, the returned object wraps a non-null
 * profile. Two instances are equal, and hash alike, exactly when their profiles are equal.
 */
package app.registration.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureIdentityStepOneArgs implements NavArgs {
    public final RegisterCustProfile registerCustProfile;

    public static final CaptureIdentityStepOneArgs fromBundle(Bundle bundle) {
        RegisterCustProfile profile;
        // The class loader must be set before the key lookup so the Bundle can rebuild the custom
        // profile type from its parcel.
        bundle.setClassLoader(CaptureIdentityStepOneArgs.class.getClassLoader());
        if (!bundle.containsKey("register_cust_Profile")) {
            throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
        } else {
            // The condition is fixed by the profile class itself, not by what the bundle contains.
            if (!Parcelable.class.isAssignableFrom(RegisterCustProfile.class) && !Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                profile = (RegisterCustProfile)bundle.get("register_cust_Profile");
                // This catches a key that was written with a null value, which would otherwise
                // pass the containsKey test.
                if (profile == null) {
                    throw new IllegalArgumentException("Argument \"register_cust_Profile\" is marked as non-null but was passed a null value.");
                } else {
                    return new CaptureIdentityStepOneArgs(profile);
                }
            }
        }
    }

    public CaptureIdentityStepOneArgs(RegisterCustProfile registerCustProfile) {
        this.registerCustProfile = registerCustProfile;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CaptureYourIdentityStepOneFragmentArgs(registerCustProfile=");
        builder.append(registerCustProfile);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        RegisterCustProfile profile = registerCustProfile;
        // Returns 0 for null so that equal objects, including two with null profiles, always share
        // a hash.
        return profile != null ? profile.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CaptureIdentityStepOneArgs) {
                CaptureIdentityStepOneArgs that = (CaptureIdentityStepOneArgs)other;
                if (Intrinsics.areEqual(registerCustProfile, that.registerCustProfile)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
