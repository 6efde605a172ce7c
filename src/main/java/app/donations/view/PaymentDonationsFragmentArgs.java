/*
 * Holds the three required string arguments for the payment-donations screen and rebuilds them
 * from a navigation Bundle. fromBundle reads "donationsID", "description" and "entityName" in that
 * order and throws IllegalArgumentException when a key fails its presence check or holds null. It
 * then hands the values to the constructor, which repeats the null checks. equals, hashCode and
 * toString work over the three fields in the same order.
 */
package app.donations.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDonationsFragmentArgs implements NavArgs {
    public final String description;
    public final String donationsId;
    public final String entityName;

    /**
     * The first null argument makes Intrinsics.checkNotNullParameter throw a NullPointerException;
     * the name it reports for donationsId is "donationsID".
     */
    public PaymentDonationsFragmentArgs(String donationsId, String description, String entityName) {
        if (donationsId == null) {
            Intrinsics.checkNotNullParameter(null, "donationsID");
            throw null;
        } else if (description == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        } else if (entityName != null) {
            this.donationsId = donationsId;
            this.description = description;
            this.entityName = entityName;
        } else {
            Intrinsics.checkNotNullParameter(null, "entityName");
            throw null;
        }
    }

    /**
     * A null bundle skips to the final check and throws a NullPointerException naming "bundle".
     * The first failing key aborts the read, so a Bundle missing both description and entityName
     * reports only description.
     */
    public static final PaymentDonationsFragmentArgs fromBundle(Bundle bundle) {
        String donationsId;
        String description;
        String entityName;
        if (bundle != null) {
            // The first key is checked through ViewBindings.a and the other two through
            // containsKey; a false result throws in the else branch either way.
            if (ViewBindings.a(PaymentDonationsFragmentArgs.class, bundle, "donationsID")) {
                donationsId = bundle.getString("donationsID");
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two cases give different messages.
                if (donationsId == null) {
                    throw new IllegalArgumentException("Argument \"donationsID\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"donationsID\" is missing and does not have an android:defaultValue");
            }
            if (bundle.containsKey("description")) {
                description = bundle.getString("description");
                if (description == null) {
                    throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
            }
            if (bundle.containsKey("entityName")) {
                entityName = bundle.getString("entityName");
                if (entityName == null) {
                    throw new IllegalArgumentException("Argument \"entityName\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"entityName\" is missing and does not have an android:defaultValue");
            }
            return new PaymentDonationsFragmentArgs(donationsId, description, entityName);
        }
        Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentDonationsFragmentArgs) {
                PaymentDonationsFragmentArgs paymentDonationsFragmentArgs = (PaymentDonationsFragmentArgs) obj;
                // All three strings must match, with two nulls counting as equal; an object of
                // another class returns false.
                if (!Intrinsics.areEqual((Object) this.donationsId, (Object) paymentDonationsFragmentArgs.donationsId) || !Intrinsics.areEqual((Object) this.description, (Object) paymentDonationsFragmentArgs.description) || !Intrinsics.areEqual((Object) this.entityName, (Object) paymentDonationsFragmentArgs.entityName)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String donationsId = this.donationsId;
        // Uses the same fold, h = (h + fieldHash) * 31, with the last field added unmultiplied;
        // with all three values "a" (hash 97) it gives 3007, then 96224, then 96321.
        int i = 0;
        int donationsIdHash = (donationsId != null ? donationsId.hashCode() : 0) * 31;
        String description = this.description;
        int descriptionHash = (donationsIdHash + (description != null ? description.hashCode() : 0)) * 31;
        String entityName = this.entityName;
        if (entityName != null) {
            i = entityName.hashCode();
        }
        return descriptionHash + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = ViewBindings.b("PaymentDonationsFragmentArgs(donationsID=");
        sb.append(this.donationsId);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", entityName=");
        return ViewBindings.a(sb, this.entityName, ")");
    }
}
