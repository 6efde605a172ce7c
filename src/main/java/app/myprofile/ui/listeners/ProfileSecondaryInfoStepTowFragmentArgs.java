/*
 * Navigation arguments for secondary-info step two, holding a CustProfile under the "profile" key.
 * fromBundle checks for a non-null bundle, the presence of the key and a CustProfile class that a
 * Bundle can store, and then wraps the stored value even if it is null. equals, hashCode and
 * toString all depend only on the profile.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import java.io.Serializable;

public final class ProfileSecondaryInfoStepTowFragmentArgs implements NavArgs {
    public final CustProfile profile;

    public ProfileSecondaryInfoStepTowFragmentArgs(CustProfile custProfile) {
        // A null profile is accepted without a check; equals and hashCode handle it, and hashCode
        // gives 0 for it.
        this.profile = custProfile;
    }

    public static final ProfileSecondaryInfoStepTowFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // The class loader is set before any read so that the stored CustProfile can be
            // unparcelled with the app's classes.
            bundle.setClassLoader(ProfileSecondaryInfoStepTowFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("profile")) {
                throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(CustProfile.class) && !Serializable.class.isAssignableFrom(CustProfile.class)) {
                throw new UnsupportedOperationException(CustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A present key that holds null is not rejected here: it becomes arguments with a
                // null profile.
                return new ProfileSecondaryInfoStepTowFragmentArgs((CustProfile) bundle.get("profile"));
            }
        }
        // Only a null bundle gets here. The Kotlin null-parameter check throws, so the throw null
        // that follows is never reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProfileSecondaryInfoStepTowFragmentArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.profile, ((ProfileSecondaryInfoStepTowFragmentArgs) obj).profile);
        }
        return true;
    }

    @Override
    public int hashCode() {
        CustProfile custProfile = this.profile;
        if (custProfile != null) {
            return custProfile.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("ProfileSecondaryInfoStepTowFragmentArgs(profile=");
        b.append(this.profile);
        b.append(")");
        return b.toString();
    }
}
