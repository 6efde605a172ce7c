/*
 * Carries six non-null navigation arguments for the prepaid confirmation screen: a contact number
 * string plus category, enm, biller service type, denomination and the prepaid inquiry bill.
 * fromBundle rebuilds an instance from a Bundle. It reads the keys in a fixed order, throws on the
 * first one that is missing or null, and then hands the values to the constructor, which checks
 * them again. equals, hashCode and toString all walk the six fields in the same order, so two
 * instances are equal exactly when every field compares equal.
 */
package app.mimevo.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.BillerSrvType;
import com.a2a.madfooatcom.efawateercom.model.Category;
import com.a2a.madfooatcom.efawateercom.model.Denomination;
import com.a2a.madfooatcom.efawateercom.model.Enum;
import com.a2a.madfooatcom.efawateercom.model.PrepaidInquireResponse.A2AResponse.Body.Bill;

import java.io.Serializable;

public final class OneTimePrepaidConfirmationFragmentArgs implements NavArgs {
    public final String contactNumber;
    public final Category category;
    public final Enum enm;
    /**
     * The Bundle key for this field is Biller_srv_type, not the field name.
     */
    public final BillerSrvType BillerSrvType;
    public final Denomination denomination;
    /**
     * Filled from the prepaid_inquiry Bundle key.
     */
    public final Bill prepaidInquiry;

    /**
     * Rejects null for each argument before any field is stored, failing through
     * Intrinsics.checkNotNullParameter with the argument's name. The checks run in parameter
     * order, so if both category and enm are null, the error names category.
     */
    public OneTimePrepaidConfirmationFragmentArgs(String contactNumber, Category category, Enum enm, BillerSrvType BillerSrvType, Denomination denomination, Bill prepaidInquiry) {
        if (contactNumber == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "contactNumber");
            throw null;
        }
        if (category == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "category");
            throw null;
        }
        if (enm == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "enm");
            throw null;
        }
        if (BillerSrvType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "BillerSrvType");
            throw null;
        }
        if (denomination == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "denomination");
            throw null;
        }
        if (prepaidInquiry == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "prepaidInquiry");
            throw null;
        }
        this.contactNumber = contactNumber;
        this.category = category;
        this.enm = enm;
        this.BillerSrvType = BillerSrvType;
        this.denomination = denomination;
        this.prepaidInquiry = prepaidInquiry;
    }

    /**
     * Rebuilds the arguments from a Bundle, or throws. A null bundle fails the parameter check
     * before any key is read.
     */
    public static final OneTimePrepaidConfirmationFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before any read so the Bundle can rebuild the app's own model
        // classes stored in it as Parcelable or Serializable values.
        bundle.setClassLoader(OneTimePrepaidConfirmationFragmentArgs.class.getClassLoader());
        String contactNumber;
        // Every key is required. A missing key and a stored null give different
        // IllegalArgumentException messages, and the first failing key stops the read. For
        // example, a bundle holding contactNumber and category but no enm fails on enm without
        // looking at the later keys.
        if (!bundle.containsKey("contactNumber")) {
            throw new IllegalArgumentException("Required argument \"contactNumber\" is missing and does not have an android:defaultValue");
        } else {
            // contactNumber is the only argument read as a String. The others are read as objects
            // and cast.
            contactNumber = bundle.getString("contactNumber");
            if (contactNumber == null) {
                throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("category")) {
                throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
            } else {
                Category category;
                // Both branches read the value the same way, with bundle.get and a cast. The type
                // checks only decide whether the class can be stored at all, throwing
                // UnsupportedOperationException when it implements neither Parcelable nor
                // Serializable. The same pattern repeats for enm, the biller service type,
                // denomination and the inquiry bill.
                if (!Parcelable.class.isAssignableFrom(Category.class)) {
                    if (!Serializable.class.isAssignableFrom(Category.class)) {
                        throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    category = (Category) bundle.get("category");
                } else {
                    category = (Category) bundle.get("category");
                }

                if (category == null) {
                    throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("enm")) {
                    throw new IllegalArgumentException("Required argument \"enm\" is missing and does not have an android:defaultValue");
                } else {
                    Enum enm;
                    if (!Parcelable.class.isAssignableFrom(Enum.class)) {
                        if (!Serializable.class.isAssignableFrom(Enum.class)) {
                            throw new UnsupportedOperationException(Enum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }

                        enm = (Enum) bundle.get("enm");
                    } else {
                        enm = (Enum) bundle.get("enm");
                    }

                    if (enm == null) {
                        throw new IllegalArgumentException("Argument \"enm\" is marked as non-null but was passed a null value.");
                    } else if (!bundle.containsKey("Biller_srv_type")) {
                        throw new IllegalArgumentException("Required argument \"Biller_srv_type\" is missing and does not have an android:defaultValue");
                    } else {
                        BillerSrvType BillerSrvType;
                        if (!Parcelable.class.isAssignableFrom(BillerSrvType.class)) {
                            if (!Serializable.class.isAssignableFrom(BillerSrvType.class)) {
                                throw new UnsupportedOperationException(BillerSrvType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }

                            BillerSrvType = (BillerSrvType) bundle.get("Biller_srv_type");
                        } else {
                            BillerSrvType = (BillerSrvType) bundle.get("Biller_srv_type");
                        }

                        if (BillerSrvType == null) {
                            throw new IllegalArgumentException("Argument \"Biller_srv_type\" is marked as non-null but was passed a null value.");
                        } else if (!bundle.containsKey("denomination")) {
                            throw new IllegalArgumentException("Required argument \"denomination\" is missing and does not have an android:defaultValue");
                        } else {
                            Denomination denomination;
                            if (!Parcelable.class.isAssignableFrom(Denomination.class)) {
                                if (!Serializable.class.isAssignableFrom(Denomination.class)) {
                                    throw new UnsupportedOperationException(Denomination.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                }

                                denomination = (Denomination) bundle.get("denomination");
                            } else {
                                denomination = (Denomination) bundle.get("denomination");
                            }

                            if (denomination == null) {
                                throw new IllegalArgumentException("Argument \"denomination\" is marked as non-null but was passed a null value.");
                            } else if (!bundle.containsKey("prepaid_inquiry")) {
                                throw new IllegalArgumentException("Required argument \"prepaid_inquiry\" is missing and does not have an android:defaultValue");
                            } else {
                                Bill prepaidInquiry;
                                if (!Parcelable.class.isAssignableFrom(Bill.class)) {
                                    if (!Serializable.class.isAssignableFrom(Bill.class)) {
                                        throw new UnsupportedOperationException(Bill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                    }

                                    prepaidInquiry = (Bill) bundle.get("prepaid_inquiry");
                                } else {
                                    prepaidInquiry = (Bill) bundle.get("prepaid_inquiry");
                                }

                                if (prepaidInquiry == null) {
                                    throw new IllegalArgumentException("Argument \"prepaid_inquiry\" is marked as non-null but was passed a null value.");
                                } else {
                                    // Reached only once all six keys are present and non-null, so
                                    // the constructor's null checks all pass.
                                    return new OneTimePrepaidConfirmationFragmentArgs(contactNumber, category, enm, BillerSrvType, denomination, prepaidInquiry);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the fields in declaration order with Kotlin's null-safe areEqual, which defers to
     * each model class's equals, and returns false at the first mismatch. An object of any other
     * class is never equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OneTimePrepaidConfirmationFragmentArgs)) {
            return false;
        } else {
            OneTimePrepaidConfirmationFragmentArgs args = (OneTimePrepaidConfirmationFragmentArgs) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.contactNumber, (Object) args.contactNumber)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, args.category)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.enm, args.enm)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.BillerSrvType, args.BillerSrvType)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.denomination, args.denomination)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.prepaidInquiry, args.prepaidInquiry);
            }
        }
    }

    /**
     * Folds the field hashes in the same order as equals, with a multiplier of 31 and 0 for a null
     * field, so equal instances hash alike. With field hashes 1 to 6, the result is
     * (((((1*31+2)*31+3)*31+4)*31+5)*31)+6, which is 30569571. Large hashes wrap around in int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        String contactNumber = this.contactNumber;
        int result = (contactNumber != null ? contactNumber.hashCode() : 0) * 31;
        Category category = this.category;
        result = (result + (category != null ? category.hashCode() : 0)) * 31;
        Enum enm = this.enm;
        result = (result + (enm != null ? enm.hashCode() : 0)) * 31;
        BillerSrvType billerSrvType = this.BillerSrvType;
        result = (result + (billerSrvType != null ? billerSrvType.hashCode() : 0)) * 31;
        Denomination denomination = this.denomination;
        result = (result + (denomination != null ? denomination.hashCode() : 0)) * 31;
        Bill prepaidInquiry = this.prepaidInquiry;
        return result + (prepaidInquiry != null ? prepaidInquiry.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Names every field in declaration order; the model objects appear through their own
        // toString.
        return "OneTimePrepaidConfirmationFragmentArgs(contactNumber=" + this.contactNumber + ", category=" + this.category + ", enm=" + this.enm + ", BillerSrvType=" + this.BillerSrvType + ", denomination=" + this.denomination + ", prepaidInquiry=" + this.prepaidInquiry + ")";
    }

    /** The biller and its service, as the confirmation screen names them. */
    public Enum getBiller() {
        // Returns the enm field through an accessor named for the biller.
        return enm;
    }

    public BillerSrvType getBillerSrvType() {
        // Returns the same object that fromBundle read from the Biller_srv_type key.
        return BillerSrvType;
    }
}
