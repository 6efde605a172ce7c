/*
 * Navigation arguments for the beneficiary screen, holding one non-null CustProfile under the
 * "profile" key. fromBundle rebuilds them from a Bundle and throws on a null bundle, a missing
 * key, a profile class that a Bundle cannot store, or a stored null. equals and hashCode depend
 * only on the profile.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import java.io.Serializable;

public final class ProfileBeneficiaryFragmentArgs implements NavArgs {
    public final CustProfile profile;

    public ProfileBeneficiaryFragmentArgs(CustProfile custProfile) {
        // Unlike the step-one and step-two Args classes, this one refuses a null profile, through
        // Kotlin's null-parameter exception.
        if (custProfile == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "profile");
            throw null;
        }
        this.profile = custProfile;
    }

    public static final ProfileBeneficiaryFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set before reading so that the Bundle uses this app's class loader
        // when it unparcels CustProfile.
        bundle.setClassLoader(ProfileBeneficiaryFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("profile")) {
            throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
        }
        // The check looks at CustProfile's class, not at the stored value, so it gives the same
        // result on every call.
        if (!Parcelable.class.isAssignableFrom(CustProfile.class) && !Serializable.class.isAssignableFrom(CustProfile.class)) {
            throw new UnsupportedOperationException(CustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but holds null reaches the exception below rather than the
        // constructor.
        CustProfile custProfile = (CustProfile) bundle.get("profile");
        if (custProfile != null) {
            return new ProfileBeneficiaryFragmentArgs(custProfile);
        }
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProfileBeneficiaryFragmentArgs) || !kotlin.jvm.internal.Intrinsics.areEqual(this.profile, ((ProfileBeneficiaryFragmentArgs) obj).profile)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CustProfile custProfile = this.profile;
        // The constructor rejects null, so an instance made through it always takes this branch.
        if (custProfile != null) {
            return custProfile.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("ProfileBeneficiaryFragmentArgs(profile=");
        b.append(this.profile);
        b.append(")");
        return b.toString();
    }
}
