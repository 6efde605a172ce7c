/*
 * Carries the six String arguments of the donation confirmation screen through a navigation
 * Bundle. fromBundle reads them back in a fixed order and throws at the first value that is
 * missing or null, so an instance built that way holds no nulls. equals, hashCode and toString
 * cover all six fields.
 */
package app.donations.view;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class DonationsConfirmationArgs implements NavArgs {
    /**
     * All six values, including amount, fees and totalAmount, stay as text; this class does no
     * numeric parsing.
     */
    public final String businessEntityid;
    public final String programName;
    public final String entityName;
    public final String amount;
    public final String fees;
    public final String totalAmount;

    /**
     * Direct construction does no checks, so any field may be null here; equals and hashCode
     * accept null fields.
     */
    public DonationsConfirmationArgs(String businessEntityid, String programName, String entityName, String amount,
            String fees, String totalAmount) {
        this.businessEntityid = businessEntityid;
        this.programName = programName;
        this.entityName = entityName;
        this.amount = amount;
        this.fees = fees;
        this.totalAmount = totalAmount;
    }

    public static final DonationsConfirmationArgs fromBundle(Bundle bundle) {
        // The class loader is set before any key is read, so that unparceling the Bundle uses this
        // app's classes.
        bundle.setClassLoader(DonationsConfirmationArgs.class.getClassLoader());
        String __businessEntityid;
        // containsKey tells a missing key, which gets the "missing" message, apart from a key that
        // is present with a null value, which gets the "non-null" message.
        if (bundle.containsKey("businessEntityid")) {
            __businessEntityid = bundle.getString("businessEntityid");
            // Bundle.getString also returns null when the key holds a value of another type, so
            // such a key fails this check too.
            if (__businessEntityid == null) {
                throw new IllegalArgumentException("Argument \"businessEntityid\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"businessEntityid\" is missing and does not have an android:defaultValue");
        }
        String __programName;
        if (bundle.containsKey("programName")) {
            __programName = bundle.getString("programName");
            if (__programName == null) {
                throw new IllegalArgumentException("Argument \"programName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"programName\" is missing and does not have an android:defaultValue");
        }
        String __entityName;
        if (bundle.containsKey("entityName")) {
            __entityName = bundle.getString("entityName");
            if (__entityName == null) {
                throw new IllegalArgumentException("Argument \"entityName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"entityName\" is missing and does not have an android:defaultValue");
        }
        String __amount;
        if (bundle.containsKey("amount")) {
            __amount = bundle.getString("amount");
            if (__amount == null) {
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        String __fees;
        if (bundle.containsKey("fees")) {
            __fees = bundle.getString("fees");
            if (__fees == null) {
                throw new IllegalArgumentException("Argument \"fees\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fees\" is missing and does not have an android:defaultValue");
        }
        // The checks run in declaration order, so a Bundle that lacks both fees and totalAmount
        // reports only fees.
        String __totalAmount;
        if (bundle.containsKey("totalAmount")) {
            __totalAmount = bundle.getString("totalAmount");
            if (__totalAmount == null) {
                throw new IllegalArgumentException("Argument \"totalAmount\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"totalAmount\" is missing and does not have an android:defaultValue");
        }
        // Reached only when all six values were found and are non-null.
        return new DonationsConfirmationArgs(
                __businessEntityid, __programName, __entityName, __amount,
                __fees, __totalAmount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DonationsConfirmationArgs)) {
            return false;
        }
        DonationsConfirmationArgs other = (DonationsConfirmationArgs) o;
        // Objects.equals treats two nulls as equal; this agrees with hashCode, which maps a null
        // field to 0.
        return java.util.Objects.equals(businessEntityid, other.businessEntityid)
                && java.util.Objects.equals(programName, other.programName)
                && java.util.Objects.equals(entityName, other.entityName)
                && java.util.Objects.equals(amount, other.amount)
                && java.util.Objects.equals(fees, other.fees)
                && java.util.Objects.equals(totalAmount, other.totalAmount);
    }

    @Override
    public int hashCode() {
        // Gives h1*31^5 + h2*31^4 + ... + h6 with int wraparound; for example, businessEntityid
        // "1" (hash 49) with all other fields null gives 49 * 28629151 = 1402828399.
        int result = (businessEntityid != null ? businessEntityid.hashCode() : 0) * 31;
        result = (result + (programName != null ? programName.hashCode() : 0)) * 31;
        result = (result + (entityName != null ? entityName.hashCode() : 0)) * 31;
        result = (result + (amount != null ? amount.hashCode() : 0)) * 31;
        result = (result + (fees != null ? fees.hashCode() : 0)) * 31;
        return result + (totalAmount != null ? totalAmount.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field by name, and prints a null field as "null".
        return "DonationsConfirmationFragmentArgs(businessEntityid=" + businessEntityid + ", programName=" + programName
                + ", entityName=" + entityName + ", amount=" + amount + ", fees=" + fees
                + ", totalAmount=" + totalAmount + ")";
    }
}
