/*
 * Carries the contact number, reference number, category, enm, biller service type and inquired
 * sub-bill for the postpaid confirmation screen, and restores them from a navigation Bundle.
 * fromBundle reads the same six keys as OneTimePostpaidPartialFragmentArgs and validates each one
 * in turn. It fails fast on the first absent or null value, then hands the values to the
 * constructor, whose own null checks then pass. The object is immutable, and equals, hashCode and
 * toString are built from the same six fields in the same order.
 */
package app.mimevo.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.BillerSrvType;
import com.a2a.madfooatcom.efawateercom.model.Category;
import com.a2a.madfooatcom.efawateercom.model.Enum;
import com.a2a.madfooatcom.efawateercom.model.PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill;

import java.io.Serializable;

/**
 * Safe Args navigation arguments of the one-time postpaid confirmation fragment.
 */
public final class PostpaidConfirmationArgs implements NavArgs {

    /**
     * All fields are final and assigned only in the constructor after its null checks, so none is
     * ever null on a constructed instance.
     */
    public final String contactNumber;
    public final String referenceNumber;
    public final Category category;
    public final Enum enm;
    public final BillerSrvType billerSrvType;
    /**
     * Sub-bill from the postpaid inquiry, stored under "postpaid_inquiry".
     */
    public final SubBill postpaidInquiry;

    /**
     * Rejects a null argument before assigning anything. The first null parameter in declaration
     * order is the one reported.
     */
    public PostpaidConfirmationArgs(String contactNumber,
                                    String referenceNumber,
                                    Category category,
                                    Enum enm,
                                    BillerSrvType billerSrvType,
                                    SubBill postpaidInquiry) {
        if (contactNumber == null) {
            // The intrinsic raises an exception naming the parameter. The throw null after it
            // guarantees the branch never falls through to the assignments.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "contactNumber");
            throw null;
        }
        if (referenceNumber == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "referenceNumber");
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
        if (billerSrvType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "BillerSrvType");
            throw null;
        }
        if (postpaidInquiry == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "postpaidInquiry");
            throw null;
        }
        this.contactNumber = contactNumber;
        this.referenceNumber = referenceNumber;
        this.category = category;
        this.enm = enm;
        this.billerSrvType = billerSrvType;
        this.postpaidInquiry = postpaidInquiry;
    }

    /**
     * Validates the bundle and then each key in a fixed order: contactNumber, reference_number,
     * category, enm, Biller_srv_type, postpaid_inquiry. A bundle missing both category and enm
     * fails on category, and the later keys are never read.
     */
    public static PostpaidConfirmationArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Lets the Bundle resolve the app's model classes when it unparcels or deserializes the
        // values fetched with get below.
        bundle.setClassLoader(PostpaidConfirmationArgs.class.getClassLoader());
        String contactNumber;
        // containsKey separates an absent key from one stored with a null value. Both cases throw
        // IllegalArgumentException, but with different messages.
        if (bundle.containsKey("contactNumber")) {
            contactNumber = bundle.getString("contactNumber");
            if (contactNumber == null) {
                throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"contactNumber\" is missing and does not have an android:defaultValue");
        }
        String referenceNumber;
        if (bundle.containsKey("reference_number")) {
            referenceNumber = bundle.getString("reference_number");
            if (referenceNumber == null) {
                throw new IllegalArgumentException("Argument \"reference_number\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"reference_number\" is missing and does not have an android:defaultValue");
        }
        Category category;
        if (bundle.containsKey("category")) {
            // The check looks only at the declared class, so its result is fixed. It lets the read
            // proceed only for Parcelable or Serializable types and otherwise throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Category.class) || Serializable.class.isAssignableFrom(Category.class)) {
                // The cast is unchecked at compile time. A stored value of another type raises
                // ClassCastException here.
                category = (Category) bundle.get("category");
                if (category == null) {
                    throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        Enum enm;
        if (bundle.containsKey("enm")) {
            if (Parcelable.class.isAssignableFrom(Enum.class) || Serializable.class.isAssignableFrom(Enum.class)) {
                enm = (Enum) bundle.get("enm");
                if (enm == null) {
                    throw new IllegalArgumentException("Argument \"enm\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Enum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"enm\" is missing and does not have an android:defaultValue");
        }
        BillerSrvType billerSrvType;
        // Keys are case-sensitive. This one must be written with an upper-case B to match the
        // sender.
        if (bundle.containsKey("Biller_srv_type")) {
            if (Parcelable.class.isAssignableFrom(BillerSrvType.class) || Serializable.class.isAssignableFrom(BillerSrvType.class)) {
                billerSrvType = (BillerSrvType) bundle.get("Biller_srv_type");
                if (billerSrvType == null) {
                    throw new IllegalArgumentException("Argument \"Biller_srv_type\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(BillerSrvType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"Biller_srv_type\" is missing and does not have an android:defaultValue");
        }
        SubBill postpaidInquiry;
        // The missing-key test comes first here, but the behaviour matches the earlier blocks.
        if (!bundle.containsKey("postpaid_inquiry")) {
            throw new IllegalArgumentException("Required argument \"postpaid_inquiry\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SubBill.class) || Serializable.class.isAssignableFrom(SubBill.class)) {
            postpaidInquiry = (SubBill) bundle.get("postpaid_inquiry");
            if (postpaidInquiry == null) {
                throw new IllegalArgumentException("Argument \"postpaid_inquiry\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(SubBill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Each value was checked above, so the constructor's null checks cannot fail at this
        // point.
        return new PostpaidConfirmationArgs(contactNumber, referenceNumber, category, enm, billerSrvType, postpaidInquiry);
    }

    /**
     * Null-safe, field-by-field comparison in declaration order that returns false at the first
     * mismatch. Objects of other classes are never equal to this one.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostpaidConfirmationArgs)) {
            return false;
        } else {
            PostpaidConfirmationArgs that = (PostpaidConfirmationArgs) other;

            return kotlin.jvm.internal.Intrinsics.areEqual((Object) contactNumber, (Object) that.contactNumber)
                    && kotlin.jvm.internal.Intrinsics.areEqual((Object) referenceNumber, (Object) that.referenceNumber)
                    && kotlin.jvm.internal.Intrinsics.areEqual(category, that.category)
                    && kotlin.jvm.internal.Intrinsics.areEqual(enm, that.enm)
                    && kotlin.jvm.internal.Intrinsics.areEqual(billerSrvType, that.billerSrvType)
                    && kotlin.jvm.internal.Intrinsics.areEqual(postpaidInquiry, that.postpaidInquiry);
        }
    }

    /**
     * Combines the hash codes with multiplier 31 in declaration order, with null contributing 0
     * and int overflow wrapping. If each field hashed to 1, the result would be 29583456, since
     * 31^5+31^4+31^3+31^2+31+1 = 29583456.
     */
    @Override
    public int hashCode() {
        int result = contactNumber != null ? contactNumber.hashCode() : 0;
        result = 31 * result + (referenceNumber != null ? referenceNumber.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (enm != null ? enm.hashCode() : 0);
        result = 31 * result + (billerSrvType != null ? billerSrvType.hashCode() : 0);
        result = 31 * result + (postpaidInquiry != null ? postpaidInquiry.hashCode() : 0);
        return result;
    }

    /**
     * The prefix is a fixed literal, independent of the class name. The six field values follow in
     * declaration order.
     */
    @Override
    public String toString() {
        return "OneTimePostpaidConfirmationFragmentArgs(contactNumber=" + contactNumber + ", referenceNumber=" + referenceNumber + ", category=" + category + ", enm=" + enm + ", BillerSrvType=" + billerSrvType + ", postpaidInquiry=" + postpaidInquiry + ")";
    }
}
