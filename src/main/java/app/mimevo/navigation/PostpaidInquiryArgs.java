/*
 * Holds the category, enm and biller service type given to the one-time postpaid inquiry screen,
 * and rebuilds them from a navigation Bundle. fromBundle reads the three keys in order and throws
 * on the first one that is absent or null. It then builds an instance whose constructor repeats
 * the null checks. Equality, hashing and the text form all use the same three fields.
 */
package app.mimevo.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.BillerSrvType;
import com.a2a.madfooatcom.efawateercom.model.Category;
import com.a2a.madfooatcom.efawateercom.model.Enum;

import java.io.Serializable;

/**
 * Safe Args navigation arguments of the one-time postpaid inquiry fragment.
 */
public final class PostpaidInquiryArgs implements NavArgs {
    /**
     * The three fields are final and non-null once the constructor returns, since it rejects null
     * before assigning them.
     */
    public final Category category;
    public final Enum enm;
    public final BillerSrvType billerSrvType;

    /**
     * Parameters are checked in declaration order, so the first null one is the one named in the
     * exception.
     */
    public PostpaidInquiryArgs(Category category,
                               Enum enm,
                               BillerSrvType billerSrvType) {
        if (category == null) {
            // The intrinsic throws for the null value, and the throw null after it keeps the
            // branch from continuing to the assignments.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "category");
            throw null;
        }
        if (enm == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "enm");
            throw null;
        }
        if (billerSrvType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "billerSrvType");
            throw null;
        }
        this.category = category;
        this.enm = enm;
        this.billerSrvType = billerSrvType;
    }

    /**
     * Reads "category", "enm" and then "biller_srv_type" after rejecting a null bundle. A bundle
     * without "category" fails at once, and the other keys are not examined.
     */
    public static PostpaidInquiryArgs fromBundle(Bundle bundle) {
        Category category;
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Setting the loader lets the Bundle find the app's model classes when values are
        // unmarshalled by get.
        bundle.setClassLoader(PostpaidInquiryArgs.class.getClassLoader());
        if (bundle.containsKey("category")) {
            // This test depends only on the declared type, so it always gives the same result. A
            // type that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Category.class) || Serializable.class.isAssignableFrom(Category.class)) {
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
        // The key here is all lower-case. The confirmation and partial-payment arguments read
        // "Biller_srv_type" with an upper-case B, and Bundle keys are case-sensitive.
        if (!bundle.containsKey("biller_srv_type")) {
            throw new IllegalArgumentException("Required argument \"biller_srv_type\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(BillerSrvType.class) || Serializable.class.isAssignableFrom(BillerSrvType.class)) {
            billerSrvType = (BillerSrvType) bundle.get("biller_srv_type");
            if (billerSrvType == null) {
                throw new IllegalArgumentException("Argument \"biller_srv_type\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(BillerSrvType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // All three values were checked above, so the constructor's checks pass.
        return new PostpaidInquiryArgs(category, enm, billerSrvType);
    }

    /**
     * Compares category, enm and billerSrvType with null-safe equality and stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostpaidInquiryArgs)) {
            return false;
        } else {
            PostpaidInquiryArgs that = (PostpaidInquiryArgs) other;

            return kotlin.jvm.internal.Intrinsics.areEqual(category, that.category)
                    && kotlin.jvm.internal.Intrinsics.areEqual(enm, that.enm)
                    && kotlin.jvm.internal.Intrinsics.areEqual(billerSrvType, that.billerSrvType);
        }
    }

    /**
     * Combines the three hash codes as 961·a + 31·b + c, with int overflow wrapping. If each
     * hashed to 1, the result would be 993.
     */
    @Override
    public int hashCode() {
        int result = category != null ? category.hashCode() : 0;
        result = 31 * result + (enm != null ? enm.hashCode() : 0);
        result = 31 * result + (billerSrvType != null ? billerSrvType.hashCode() : 0);
        return result;
    }

    /**
     * The prefix is a fixed literal. It does not change if the class is renamed.
     */
    @Override
    public String toString() {
        return "OneTimePostpaidInquiryFragmentArgs(category=" + category + ", enm=" + enm + ", billerSrvType=" + billerSrvType + ")";
    }
}
