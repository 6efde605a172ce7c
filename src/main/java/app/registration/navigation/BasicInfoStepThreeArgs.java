/*
 * Carries the RegisterCustProfile passed to a registration step and rebuilds it from a navigation
 * Bundle stored under the key register_cust_Profile. fromBundle checks the Bundle, reads the
 * value, rejects a null, then passes it to the constructor, which rejects null again, so a built
 * instance always holds a profile. equals and hashCode depend only on that profile.
 */
package app.registration.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BasicInfoStepThreeArgs implements NavArgs {
    public final RegisterCustProfile registerCustProfile;

    public BasicInfoStepThreeArgs(RegisterCustProfile registerCustProfile) {
        // checkNotNullParameter throws a NullPointerException naming registerCustProfile, so the
        // throw null after it is not reached.
        if (registerCustProfile == null) {
            Intrinsics.checkNotNullParameter(null, "registerCustProfile");
            throw null;
        }
        this.registerCustProfile = registerCustProfile;
    }

    public static final BasicInfoStepThreeArgs fromBundle(Bundle bundle) {
        RegisterCustProfile registerCustProfile;
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Setting this class's loader before any read lets the Bundle resolve the profile's class
        // when it unpacks its stored values.
        bundle.setClassLoader(BasicInfoStepThreeArgs.class.getClassLoader());
        if (bundle.containsKey("register_cust_Profile")) {
            // Checked at runtime on the fixed type RegisterCustProfile, so every call has the same
            // outcome; a type with neither interface cannot be read back from a Bundle.
            if (!Parcelable.class.isAssignableFrom(RegisterCustProfile.class) && !Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            RegisterCustProfile profile = (RegisterCustProfile) bundle.get("register_cust_Profile");
            // A key that is present but holds null fails here, just as a missing key fails in the
            // else branch.
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"register_cust_Profile\" is marked as non-null but was passed a null value.");
            }
            registerCustProfile = profile;
        } else {
            throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
        }
        return new BasicInfoStepThreeArgs(registerCustProfile);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicInfoStepThreeArgs)) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls the profile's equals, so equality
        // is exactly RegisterCustProfile's own.
        return Intrinsics.areEqual(this.registerCustProfile, ((BasicInfoStepThreeArgs) other).registerCustProfile);
    }

    @Override
    public int hashCode() {
        RegisterCustProfile registerCustProfile = this.registerCustProfile;
        if (registerCustProfile != null) {
            return registerCustProfile.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "RegistrationBasicInfoStepThreeFragmentArgs(registerCustProfile=" + this.registerCustProfile + ")";
    }
}
