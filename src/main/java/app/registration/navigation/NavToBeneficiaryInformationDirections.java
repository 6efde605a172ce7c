/*
 * Describes the navigation action to the beneficiary information screen. getActionId names the
 * action in R.id and getArguments packs the RegisterCustProfile into a new Bundle under
 * register_cust_Profile, the same key the Args classes here read back. Equality and hashing follow
 * the profile alone.
 */
package app.registration.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NavToBeneficiaryInformationDirections implements NavDirections {
    public final RegisterCustProfile registerCustProfile;

    /**
     * Unlike the Args classes, this constructor has no null check, so a null profile reaches
     * getArguments unchanged.
     */
    public NavToBeneficiaryInformationDirections(RegisterCustProfile registerCustProfile) {
        this.registerCustProfile = registerCustProfile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavToBeneficiaryInformationDirections)) {
            return false;
        }
        return Intrinsics.areEqual(this.registerCustProfile, ((NavToBeneficiaryInformationDirections) other).registerCustProfile);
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
        return "NavToBeneficiaryInformationFragment(registerCustProfile=" + this.registerCustProfile + ")";
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.nav_to_beneficiaryInformationFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // A fresh Bundle is built on every call, so changes to a returned Bundle do not affect
        // later calls.
        Bundle bundle = new Bundle();
        // Parcelable is tested first, so a profile type that implements both interfaces is stored
        // with putParcelable rather than putSerializable.
        if (Parcelable.class.isAssignableFrom(RegisterCustProfile.class)) {
            bundle.putParcelable("register_cust_Profile", (Parcelable) (Object) this.registerCustProfile);
        } else if (Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
            bundle.putSerializable("register_cust_Profile", (Serializable) this.registerCustProfile);
        } else {
            // This outcome depends only on the type RegisterCustProfile, never on the instance, so
            // it throws on every call or on none.
            throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }
}
