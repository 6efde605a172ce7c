/*
 * Navigation action that carries a CustProfile to the step-two destination. getActionId returns
 * the fixed action resource id. getArguments packs the profile into a Bundle under the "profile"
 * key, which is the key the step-two Args class reads back in fromBundle. equals, hashCode and
 * toString depend only on the profile, so two actions with equal profiles are equal and hash
 * alike.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import java.io.Serializable;

public final class ActionNavToProfileSecondaryInfoStepTowFragment implements NavDirections {
    /**
     * May be null: the constructor does not check it, getArguments stores a null as is, hashCode
     * gives 0 and equals compares null safely.
     */
    public final CustProfile profile;

    public ActionNavToProfileSecondaryInfoStepTowFragment(CustProfile custProfile) {
        this.profile = custProfile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionNavToProfileSecondaryInfoStepTowFragment) && kotlin.jvm.internal.Intrinsics.areEqual(this.profile, ((ActionNavToProfileSecondaryInfoStepTowFragment) obj).profile);
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_navTo_profileSecondaryInfoStepTowFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The test is made on the CustProfile class, not on the value, so a null profile still
        // takes a storing branch. The exception is thrown only if the class implements neither
        // Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(CustProfile.class)) {
            bundle.putParcelable("profile", (Parcelable) (Object) this.profile);
        } else if (Serializable.class.isAssignableFrom(CustProfile.class)) {
            bundle.putSerializable("profile", this.profile);
        } else {
            throw new UnsupportedOperationException(CustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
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
        StringBuilder b = new StringBuilder("ActionNavToProfileSecondaryInfoStepTowFragment(profile=");
        b.append(this.profile);
        b.append(")");
        return b.toString();
    }
}
