/*
 * Holds the CustProfile argument of the secondary information screen and restores it from that
 * screen's argument Bundle. Unlike the other profile argument classes in these files, the profile
 * may be null here: the constructor does not check it, and fromBundle accepts a null stored value.
 * fromBundle still throws when the key is missing or when the type cannot live in a Bundle.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import java.io.Serializable;

public final class ProfileSecondaryInfoFragmentArgs implements NavArgs {
    public final CustProfile profile;

    /**
     * No null check is made, so a null profile is stored as given.
     */
    public ProfileSecondaryInfoFragmentArgs(CustProfile profile) {
        this.profile = profile;
    }

    public static final ProfileSecondaryInfoFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set before get so a parcelled CustProfile unmarshals correctly.
        bundle.setClassLoader(ProfileSecondaryInfoFragmentArgs.class.getClassLoader());
        CustProfile profile;
        if (bundle.containsKey("profile")) {
            if (!Parcelable.class.isAssignableFrom(CustProfile.class) && !Serializable.class.isAssignableFrom(CustProfile.class)) {
                throw new UnsupportedOperationException(CustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A key mapped to null yields a null profile. equals, hashCode (which then returns 0)
            // and toString all accept that case.
            profile = (CustProfile)bundle.get("profile");
        } else {
            throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
        }

        return new ProfileSecondaryInfoFragmentArgs(profile);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileSecondaryInfoFragmentArgs) {
                ProfileSecondaryInfoFragmentArgs otherArgs = (ProfileSecondaryInfoFragmentArgs)other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.profile, otherArgs.profile)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        CustProfile profile = this.profile;
        // A null profile hashes to 0, and two args with null profiles are equal, so they also hash
        // alike.
        return profile != null ? profile.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ProfileSecondaryInfoFragmentArgs(profile=" + this.profile + ")";
    }
}
