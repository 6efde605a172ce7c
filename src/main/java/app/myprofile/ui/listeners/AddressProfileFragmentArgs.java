/*
 * Holds the four address strings the address profile screen receives, rebuilt from the navigation
 * argument Bundle. fromBundle is the entry point: it reads buildingNumber, streetName, poBox and
 * zipCode under the same keys ActionMyProfileFragmentToAddressProfileFragment.getArguments writes.
 * It rejects a missing or null value for each key and then passes the values to the constructor,
 * which repeats the null checks. Equality and hashing are by value over the four fields in
 * declaration order.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * the type Address profile fragment args.
 */
public final class AddressProfileFragmentArgs implements NavArgs {

    /**
     * The building number.
     */
    public final String buildingNumber;

    /**
     * The street name.
     */
    public final String streetName;

    /**
     * The post office box.
     */
    public final String poBox;

    /**
     * The zip code.
     */
    public final String zipCode;

    /**
     * Instantiates a new Address profile fragment args.
     *
     * @param buildingNumber building number to be set.
     * @param streetName     the street name to be set.
     * @param poBox          the post office box to be set.
     * @param zipCode        the zip code to be set.
     */
    public AddressProfileFragmentArgs(String buildingNumber, String streetName, String poBox, String zipCode) {
        // Checked in parameter order, so with several nulls the error names the first:
        // buildingNumber, then streetName, poBox and zipCode.
        if (buildingNumber != null) {
            if (streetName != null) {
                if (poBox != null) {
                    if (zipCode != null) {
                        this.buildingNumber = buildingNumber;
                        this.streetName = streetName;
                        this.poBox = poBox;
                        this.zipCode = zipCode;
                    } else {
                        // Raises the Kotlin runtime's null-parameter error naming zipCode; the
                        // throw only closes this path so the final fields need no assignment.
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

    /**
     * From bundle address profile fragment args.
     *
     * @param bundle the bundle args.
     * @return the address profile fragment args.
     */
    public static final AddressProfileFragmentArgs fromBundle(Bundle bundle) {
        // A null bundle fails with the Kotlin null-parameter error before any key is read.
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set before the first read, because reading a key can unparcel the
        // whole Bundle, and this loader is used for any app-defined classes stored in it.
        bundle.setClassLoader(AddressProfileFragmentArgs.class.getClassLoader());
        // containsKey separates an absent key from a key stored with a null value, so each gets
        // its own message. For example, a Bundle without "buildingNumber" fails here, while one
        // mapping it to null passes this check and fails two lines below.
        if (!bundle.containsKey("buildingNumber")) {
            throw new IllegalArgumentException("Required argument \"buildingNumber\" is missing and does not have an android:defaultValue");
        }
        // getString also returns null when the stored value is not a String, so a wrongly typed
        // entry fails with the non-null message.
        String buildingNumber = bundle.getString("buildingNumber");
        if (buildingNumber == null) {
            throw new IllegalArgumentException("Argument \"buildingNumber\" is marked as non-null but was passed a null value.");
        }
        // Keys are checked one at a time in field order, so only the first missing or null key is
        // reported.
        if (!bundle.containsKey("streetName")) {
            throw new IllegalArgumentException("Required argument \"streetName\" is missing and does not have an android:defaultValue");
        }
        String streetName = bundle.getString("streetName");
        if (streetName == null) {
            throw new IllegalArgumentException("Argument \"streetName\" is marked as non-null but was passed a null value.");
        }
        // Same absent-versus-null split as for buildingNumber, applied to poBox.
        if (!bundle.containsKey("poBox")) {
            throw new IllegalArgumentException("Required argument \"poBox\" is missing and does not have an android:defaultValue");
        }
        String poBox = bundle.getString("poBox");
        if (poBox == null) {
            throw new IllegalArgumentException("Argument \"poBox\" is marked as non-null but was passed a null value.");
        }
        // zipCode is checked last, so an error here means the other three keys were present and
        // non-null.
        if (!bundle.containsKey("zipCode")) {
            throw new IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue");
        }
        String zipCode = bundle.getString("zipCode");
        if (zipCode == null) {
            throw new IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.");
        }
        // All four values are known non-null here, so the constructor's own checks pass on this
        // path.
        return new AddressProfileFragmentArgs(buildingNumber, streetName, poBox, zipCode);
    }

    @Override
    public String toString() {
        // Output looks like AddressProfileFragmentArgs(buildingNumber=12, streetName=Main,
        // poBox=7, zipCode=11118).
        StringBuilder builder = new StringBuilder();
        builder.append("AddressProfileFragmentArgs(buildingNumber=");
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
        // Multiplies by 31 between fields in declaration order: for the strings "a", "b", "c", "d"
        // (hashes 97 to 100) it gives ((97*31+98)*31+99)*31+100 = 2987074, with int overflow
        // wrapping silently.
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
        // The same reference is equal at once; otherwise all four fields are compared.
        if (this != other) {
            if (other instanceof AddressProfileFragmentArgs) {
                AddressProfileFragmentArgs that = (AddressProfileFragmentArgs) other;
                // Intrinsics.areEqual is a null-safe equals, and && stops at the first field that
                // differs.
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
