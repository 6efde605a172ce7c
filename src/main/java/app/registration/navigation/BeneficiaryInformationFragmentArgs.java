/*
 * Holds the registration profile passed to the beneficiary information screen as a navigation
 * argument and rebuilds it from the argument Bundle. Equality, hashing and text output depend only
 * on that profile.
 */
package app.registration.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BeneficiaryInformationFragmentArgs implements NavArgs {
    /**
     * May be null: neither the constructor nor fromBundle rejects a null profile.
     */
    public final RegisterCustProfile registerCustProfile;

    public BeneficiaryInformationFragmentArgs(RegisterCustProfile registerCustProfile) {
        this.registerCustProfile = registerCustProfile;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise only another
        // BeneficiaryInformationFragmentArgs matches, and only when the two profiles are equal or
        // both null.
        return this != obj ? (obj instanceof BeneficiaryInformationFragmentArgs) && Intrinsics.areEqual(this.registerCustProfile, ((BeneficiaryInformationFragmentArgs) obj).registerCustProfile) : true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null profile hashes to 0, so two args holding null profiles
        // are equal and share a hash.
        RegisterCustProfile registerCustProfile = this.registerCustProfile;
        if (registerCustProfile != null) {
            return registerCustProfile.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BeneficiaryInformationFragmentArgs(registerCustProfile=");
        builder.append(this.registerCustProfile);
        builder.append(")");
        return builder.toString();
    }

    public static final BeneficiaryInformationFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // The class loader is set before any read so the Bundle can unmarshal the profile's
            // class.
            bundle.setClassLoader(BeneficiaryInformationFragmentArgs.class.getClassLoader());
            // The key must be present even if its value is null. A missing key throws
            // IllegalArgumentException.
            if (!bundle.containsKey("register_cust_Profile")) {
                throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(RegisterCustProfile.class) || Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                return new BeneficiaryInformationFragmentArgs((RegisterCustProfile) bundle.get("register_cust_Profile"));
            } else {
                throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }
}
