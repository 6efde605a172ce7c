/*
 * Holds the one required CustProfile argument of the beneficiary information screen and restores
 * it from that screen's argument Bundle. fromBundle throws a distinct exception for each failure:
 * a missing key, a null value, or a profile type that is neither Parcelable nor Serializable.
 * Every instance therefore carries a non-null profile.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import java.io.Serializable;

public final class BeneficiaryInformationFragmentArgs implements NavArgs {

    public final CustProfile profile;

    /**
     * A null profile throws through checkNotNullParameter, matching the null rejection in
     * fromBundle.
     */
    public BeneficiaryInformationFragmentArgs(CustProfile profile) {
        if (profile == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "profile");
            throw null;
        }
        this.profile = profile;
    }

    public static final BeneficiaryInformationFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader must be set before get so a parcelled CustProfile can be unmarshalled.
        bundle.setClassLoader(BeneficiaryInformationFragmentArgs.class.getClassLoader());

        CustProfile profile;
        if (bundle.containsKey("profile")) {
            // This checks the class, not the stored value. It decides whether a Bundle can hold
            // CustProfile at all, and throws UnsupportedOperationException even when the key is
            // present.
            if (Parcelable.class.isAssignableFrom(CustProfile.class) || Serializable.class.isAssignableFrom(CustProfile.class)) {
                // Bundle.get returns Object, so a stored value of another type fails this cast
                // with ClassCastException.
                profile = (CustProfile) bundle.get("profile");
                if (profile == null) {
                    throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(CustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
        }

        return new BeneficiaryInformationFragmentArgs(profile);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BeneficiaryInformationFragmentArgs) {
                BeneficiaryInformationFragmentArgs beneficiaryInformationFragmentArgs = (BeneficiaryInformationFragmentArgs) other;
                // Equality delegates to CustProfile's own equals through areEqual, after identity
                // and type checks.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.profile, beneficiaryInformationFragmentArgs.profile)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CustProfile profile = this.profile;
        // Hashing delegates to CustProfile.hashCode, which keeps it consistent with equals above.
        int result = profile != null ? profile.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BeneficiaryInformationFragmentArgs(profile=");
        sb.append(this.profile);
        sb.append(")");
        return sb.toString();
    }
}
