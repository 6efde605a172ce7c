/*
 * Navigation action to the secondary profile info screen that carries one CustProfile under the
 * key "profile". Unlike the string-based actions, it accepts a null profile. getArguments chooses
 * how to store the profile by checking at runtime which interface CustProfile implements.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import java.io.Serializable;

/**
 * Equality and hashing are by the profile object, so they follow CustProfile's own equals and
 * hashCode.
 */
public final class ActionNavToProfileSecondaryInfoFragment implements NavDirections {

    public final CustProfile profile;

    public ActionNavToProfileSecondaryInfoFragment(CustProfile profile) {
        this.profile = profile;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is tried before Serializable, so a type implementing both is stored as
        // Parcelable; the key is "profile" in either case.
        if (Parcelable.class.isAssignableFrom(CustProfile.class)) {
            result.putParcelable("profile", (Parcelable) (Object) this.profile);
        } else if (Serializable.class.isAssignableFrom(CustProfile.class)) {
            result.putSerializable("profile", this.profile);
        } else {
            // Reached when CustProfile implements neither interface, and then every call fails,
            // whether or not profile is null.
            throw new UnsupportedOperationException(CustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        return result;
    }


    @Override
    public int getActionId() {
        return R.id.action_navTo_profileSecondaryInfoFragment;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionNavToProfileSecondaryInfoFragment(profile=");
        builder.append(this.profile);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        CustProfile profile = this.profile;
        // A null profile hashes to 0, so two actions that both hold null are equal and share a
        // hash.
        return profile != null ? profile.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionNavToProfileSecondaryInfoFragment) {
                ActionNavToProfileSecondaryInfoFragment that = (ActionNavToProfileSecondaryInfoFragment) other;
                // The comparison is null-safe and falls back to CustProfile.equals when this
                // profile is non-null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.profile, that.profile)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
