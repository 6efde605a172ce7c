/*
 * Holds the registration profile given to the first basic-information step as a navigation
 * argument and rebuilds it from the argument Bundle. Here the profile is required: both the
 * constructor and fromBundle reject null. Equality, hashing and text output depend only on that
 * profile.
 */
package app.registration.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationBasicInfoStepOneFragmentArgs implements NavArgs {
    /**
     * Never null once constructed, because the constructor throws before assigning a null profile.
     */
    public final RegisterCustProfile registerCustProfile;

    public RegistrationBasicInfoStepOneFragmentArgs(RegisterCustProfile registerCustProfile) {
        // A null profile fails with a NullPointerException naming registerCustProfile, so no
        // instance can exist without one.
        if (registerCustProfile != null) {
            this.registerCustProfile = registerCustProfile;
        } else {
            Intrinsics.checkNotNullParameter(null, "registerCustProfile");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance matches at once. Otherwise only another
        // RegistrationBasicInfoStepOneFragmentArgs with an equal profile is equal.
        return this != obj ? (obj instanceof RegistrationBasicInfoStepOneFragmentArgs) && Intrinsics.areEqual(this.registerCustProfile, ((RegistrationBasicInfoStepOneFragmentArgs) obj).registerCustProfile) : true;
    }

    @Override
    public int hashCode() {
        // The null branch gives 0, but the field is always set by the constructor, so the hash is
        // the profile's own hashCode.
        RegisterCustProfile registerCustProfile = this.registerCustProfile;
        if (registerCustProfile != null) {
            return registerCustProfile.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RegistrationBasicInfoStepOneFragmentArgs(registerCustProfile=");
        builder.append(this.registerCustProfile);
        builder.append(")");
        return builder.toString();
    }

    public static final RegistrationBasicInfoStepOneFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // The class loader is set before reading so the Bundle can unmarshal the profile
            // class.
            bundle.setClassLoader(RegistrationBasicInfoStepOneFragmentArgs.class.getClassLoader());
            // A missing key throws IllegalArgumentException before the type is checked or the
            // value is read.
            if (!bundle.containsKey("register_cust_Profile")) {
                throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(RegisterCustProfile.class) || Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                RegisterCustProfile registerCustProfile = (RegisterCustProfile) bundle.get("register_cust_Profile");
                // A present key holding null is refused with IllegalArgumentException here, so the
                // constructor's null check is not what callers of fromBundle see.
                if (registerCustProfile != null) {
                    return new RegistrationBasicInfoStepOneFragmentArgs(registerCustProfile);
                }
                throw new IllegalArgumentException("Argument \"register_cust_Profile\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }
}
