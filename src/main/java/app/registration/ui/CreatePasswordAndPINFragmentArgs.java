/*
 * Navigation arguments that carry exactly one non-null RegisterCustProfile, stored in a Bundle
 * under the key "register_cust_Profile". fromBundle checks the Bundle, the key, the profile's
 * declared class and the stored value in that order, throwing a distinct exception at each
 * failure. It then builds the object through the constructor, which repeats the null check.
 * equals, hashCode and toString depend only on the profile, so two instances are equal exactly
 * when their profiles are.
 */
package app.registration.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePasswordAndPINFragmentArgs implements NavArgs {
    public final RegisterCustProfile registerCustProfile;

    public CreatePasswordAndPINFragmentArgs(RegisterCustProfile registerCustProfile) {
        if (registerCustProfile != null) {
            this.registerCustProfile = registerCustProfile;
        } else {
            Intrinsics.checkNotNullParameter(null, "registerCustProfile");
            throw null;
        }
    }

    public static final CreatePasswordAndPINFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // Set before reading so the Bundle can rebuild the profile's own class when it
            // unparcels the stored value.
            bundle.setClassLoader(CreatePasswordAndPINFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("register_cust_Profile")) {
                // Tests the declared class RegisterCustProfile, not the stored object, so a class
                // that is neither Parcelable nor Serializable throws UnsupportedOperationException
                // even when the key is present.
                if (Parcelable.class.isAssignableFrom(RegisterCustProfile.class) || Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                    RegisterCustProfile profile = (RegisterCustProfile) bundle.get("register_cust_Profile");
                    if (profile != null) {
                        return new CreatePasswordAndPINFragmentArgs(profile);
                    }
                    throw new IllegalArgumentException("Argument \"register_cust_Profile\" is marked as non-null but was passed a null value.");
                }
                // Reached only when both interface checks above fail.
                throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
        }
        // A null bundle ends here; checkNotNullParameter throws, so the following throw null is
        // never reached.
        Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreatePasswordAndPINFragmentArgs) {
                CreatePasswordAndPINFragmentArgs other = (CreatePasswordAndPINFragmentArgs) o;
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
        return registerCustProfile != null ? registerCustProfile.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CreatePasswordAndPINFragmentArgs(registerCustProfile=" + registerCustProfile + ")";
    }
}
