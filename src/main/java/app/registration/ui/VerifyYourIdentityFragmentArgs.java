/*
 * Navigation arguments holding one required RegisterCustProfile under the Bundle key
 * "register_cust_Profile". fromBundle rejects a null bundle, a missing key, a profile class that
 * cannot be stored in a Bundle, and a stored null, each with its own exception. Only then does it
 * delegate to the constructor, which also refuses null. Equality and hashing use the profile
 * alone.
 */
package app.registration.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyYourIdentityFragmentArgs implements NavArgs {
    public final RegisterCustProfile registerCustProfile;

    public VerifyYourIdentityFragmentArgs(RegisterCustProfile registerCustProfile) {
        if (registerCustProfile != null) {
            this.registerCustProfile = registerCustProfile;
        } else {
            Intrinsics.checkNotNullParameter(null, "registerCustProfile");
            throw null;
        }
    }

    public static final VerifyYourIdentityFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // Assigned before get so the Bundle can find the profile's class while unparceling.
            bundle.setClassLoader(VerifyYourIdentityFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("register_cust_Profile")) {
                // The check runs on the declared class, not the stored value. A class that
                // implements neither interface throws UnsupportedOperationException even when the
                // key exists.
                if (Parcelable.class.isAssignableFrom(RegisterCustProfile.class) || Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                    RegisterCustProfile profile = (RegisterCustProfile) bundle.get("register_cust_Profile");
                    if (profile != null) {
                        return new VerifyYourIdentityFragmentArgs(profile);
                    }
                    // The key exists but maps to null, which this argument does not allow.
                    throw new IllegalArgumentException("Argument \"register_cust_Profile\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
        }
        // Reached only for a null bundle; checkNotNullParameter throws, so throw null never runs.
        Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerifyYourIdentityFragmentArgs) {
                VerifyYourIdentityFragmentArgs other = (VerifyYourIdentityFragmentArgs) o;
                if (Intrinsics.areEqual(registerCustProfile, other.registerCustProfile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RegisterCustProfile registerCustProfile = this.registerCustProfile;
        // A null profile would hash to 0, though the constructor keeps the field non-null.
        return registerCustProfile != null ? registerCustProfile.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VerifyYourIdentityFragmentArgs(registerCustProfile=" + registerCustProfile + ")";
    }
}
