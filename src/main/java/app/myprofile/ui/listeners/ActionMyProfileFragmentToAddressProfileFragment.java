/*
 * Describes the navigation action from the my-profile screen to the address profile screen,
 * carrying four address strings. The constructor rejects any null string, so each field is
 * non-null once the object is built. When the action is navigated, getActionId supplies the graph
 * action id and getArguments packs the four strings under keys that
 * AddressProfileFragmentArgs.fromBundle reads back on the receiving side. equals and hashCode
 * compare by the four values, so two actions built from the same strings are interchangeable.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

/**
 * The type Action my profile fragment to address profile fragment used
 * to nav to the next fragment.
 */
public final class ActionMyProfileFragmentToAddressProfileFragment implements NavDirections {

    /**
     * Sent under the key "buildingNumber"; never null after construction.
     */
    public final String buildingNumber;

    public final String streetName;

    public final String poBox;

    public final String zipCode;

    /**
     * Instantiates a new
     * ActionMyProfileFragmentToAddressProfileFragment with
     * the following params.
     *
     * @param buildingNumber the building number to be set.
     * @param streetName     the street name to be set.
     * @param poBox          the post office box to be set.
     * @param zipCode        the zip code to be set.
     */
    public ActionMyProfileFragmentToAddressProfileFragment(String buildingNumber, String streetName, String poBox, String zipCode) {
        // Checks run in parameter order, so when several arguments are null the error names the
        // first one: buildingNumber, then streetName, poBox, zipCode.
        if (buildingNumber != null) {
            if (streetName != null) {
                if (poBox != null) {
                    if (zipCode != null) {
                        this.buildingNumber = buildingNumber;
                        this.streetName = streetName;
                        this.poBox = poBox;
                        this.zipCode = zipCode;
                    } else {
                        // checkNotNullParameter given null raises the Kotlin runtime's
                        // null-parameter error naming zipCode; the throw after it ends this path
                        // so the final fields need no assignment here.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "zipCode");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "poBox");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "streetName");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "buildingNumber");
            throw null;
        }
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on every call, so a caller may change it without affecting this
        // action.
        Bundle result = new Bundle();
        // These key strings must match the ones AddressProfileFragmentArgs.fromBundle requires;
        // renaming one here makes that side throw IllegalArgumentException for a missing argument.
        result.putString("buildingNumber", this.buildingNumber);
        result.putString("streetName", this.streetName);
        result.putString("poBox", this.poBox);
        result.putString("zipCode", this.zipCode);
        return result;
    }

    @Override
    public int getActionId() {
        // The NavController looks this action up from the current destination to find the target
        // screen.
        return R.id.action_myProfileFragment_to_addressProfileFragment;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionMyProfileFragmentToAddressProfileFragment(buildingNumber=");
        builder.append(this.buildingNumber);
        builder.append(", streetName=");
        builder.append(this.streetName);
        builder.append(", poBox=");
        builder.append(this.poBox);
        builder.append(", zipCode=");
        builder.append(this.zipCode);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String buildingNumber = this.buildingNumber;
        // Uses a 31 multiplier over the fields in declaration order: for the strings "a", "b",
        // "c", "d" (hashes 97 to 100) it gives ((97*31+98)*31+99)*31+100 = 2987074; int arithmetic
        // wraps silently on overflow.
        int result = (buildingNumber != null ? buildingNumber.hashCode() : 0) * 31;
        String streetName = this.streetName;
        result = (result + (streetName != null ? streetName.hashCode() : 0)) * 31;
        String poBox = this.poBox;
        result = (result + (poBox != null ? poBox.hashCode() : 0)) * 31;
        String zipCode = this.zipCode;
        return result + (zipCode != null ? zipCode.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be this exact
        // type with all four strings equal.
        if (this != other) {
            if (other instanceof ActionMyProfileFragmentToAddressProfileFragment) {
                ActionMyProfileFragmentToAddressProfileFragment that = (ActionMyProfileFragmentToAddressProfileFragment) other;
                // Intrinsics.areEqual compares null-safely with equals, and && stops at the first
                // field that differs.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.buildingNumber, (Object) that.buildingNumber) &&
                        kotlin.jvm.internal.Intrinsics.areEqual((Object) this.streetName, (Object) that.streetName) &&
                        kotlin.jvm.internal.Intrinsics.areEqual((Object) this.poBox, (Object) that.poBox) &&
                        kotlin.jvm.internal.Intrinsics.areEqual((Object) this.zipCode, (Object) that.zipCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
