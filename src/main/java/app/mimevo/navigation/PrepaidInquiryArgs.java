/*
 * Holds three required, non-null navigation arguments, a Category, the model Enum enm and a
 * BillerSrvType, as an immutable value. fromBundle reads them under "category", "enm" and
 * "biller_srv_type" in that order. It throws on the first key that is missing, null or of a type
 * neither Parcelable nor Serializable, and otherwise builds the object through the constructor.
 * equals and hashCode cover all three fields, and getBillerEnum returns enm.
 */
package app.mimevo.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.BillerSrvType;
import com.a2a.madfooatcom.efawateercom.model.Category;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidInquiryArgs implements NavArgs {

    public final Category category;
    /**
     * Fully qualified since the model Enum is not imported here; a bare Enum would name
     * java.lang.Enum.
     */
    public final com.a2a.madfooatcom.efawateercom.model.Enum enm;
    public final BillerSrvType billerSrvType;

    /**
     * Arguments are checked in order, and the first null throws before any field is assigned.
     */
    public PrepaidInquiryArgs(Category category, com.a2a.madfooatcom.efawateercom.model.Enum enm, BillerSrvType billerSrvType) {
        if (category == null) {
            Intrinsics.checkNotNullParameter(null, "category");
            throw null;
        }
        if (enm == null) {
            Intrinsics.checkNotNullParameter(null, "enm");
            throw null;
        }
        if (billerSrvType == null) {
            Intrinsics.checkNotNullParameter(null, "billerSrvType");
            throw null;
        }
        this.category = category;
        this.enm = enm;
        this.billerSrvType = billerSrvType;
    }

    public static final PrepaidInquiryArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set once, before category is looked up; enm and biller_srv_type use
        // containsKey on the same bundle.
        bundle.setClassLoader(PrepaidInquiryArgs.class.getClassLoader());
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        // These class checks depend only on the types, so in a given build each one either always
        // passes or always throws.
        if (!Parcelable.class.isAssignableFrom(Category.class) && !Serializable.class.isAssignableFrom(Category.class)) {
            throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A value under "category" of another type throws ClassCastException at this cast.
        Category category = (Category)bundle.get("category");
        if (category == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("enm")) {
            throw new IllegalArgumentException("Required argument \"enm\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(com.a2a.madfooatcom.efawateercom.model.Enum.class) && !Serializable.class.isAssignableFrom(com.a2a.madfooatcom.efawateercom.model.Enum.class)) {
            throw new UnsupportedOperationException(com.a2a.madfooatcom.efawateercom.model.Enum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        com.a2a.madfooatcom.efawateercom.model.Enum enm = (com.a2a.madfooatcom.efawateercom.model.Enum) bundle.get("enm");
        if (enm == null) {
            throw new IllegalArgumentException("Argument \"enm\" is marked as non-null but was passed a null value.");
        }
        // Example: a bundle with "category" and "enm" but no "biller_srv_type" gets past both
        // earlier checks and throws IllegalArgumentException here.
        if (!bundle.containsKey("biller_srv_type")) {
            throw new IllegalArgumentException("Required argument \"biller_srv_type\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(BillerSrvType.class) && !Serializable.class.isAssignableFrom(BillerSrvType.class)) {
            throw new UnsupportedOperationException(BillerSrvType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        BillerSrvType billerSrvType = (BillerSrvType)bundle.get("biller_srv_type");
        if (billerSrvType == null) {
            throw new IllegalArgumentException("Argument \"biller_srv_type\" is marked as non-null but was passed a null value.");
        }
        // The constructor repeats the null checks, which all pass here since each value was tested
        // above.
        return new PrepaidInquiryArgs(category, enm, billerSrvType);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PrepaidInquiryArgs) {
                object = (PrepaidInquiryArgs)object;
                // Intrinsics.areEqual counts two nulls as equal and otherwise uses the first
                // value's equals; the && chain stops at the first field that differs.
                if (Intrinsics.areEqual((Object)this.category, (Object)((PrepaidInquiryArgs)object).category) && Intrinsics.areEqual((Object)this.enm, (Object)((PrepaidInquiryArgs)object).enm) && Intrinsics.areEqual((Object)this.billerSrvType, (Object)((PrepaidInquiryArgs)object).billerSrvType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Category category = this.category;
        int billerSrvTypeHash = 0;
        int categoryHash = category != null ? category.hashCode() : 0;
        com.a2a.madfooatcom.efawateercom.model.Enum enm = this.enm;
        int enmHash = enm != null ? enm.hashCode() : 0;
        BillerSrvType billerSrvType = this.billerSrvType;
        if (billerSrvType != null) {
            billerSrvTypeHash = billerSrvType.hashCode();
        }
        // Example: hashes 2, 5 and 7 give (2 * 31 + 5) * 31 + 7 = 67 * 31 + 7 = 2084; int overflow
        // wraps.
        return (categoryHash * 31 + enmHash) * 31 + billerSrvTypeHash;
    }

    @Override
    public String toString() {
        // The printed label is OneTimePrepaidInquiryFragmentArgs, as in
        // OneTimePrepaidInquiryFragmentArgs(category=…, enm=…, billerSrvType=…).
        StringBuilder stringBuilder = new StringBuilder("OneTimePrepaidInquiryFragmentArgs(category=");
        stringBuilder.append(this.category);
        stringBuilder.append(", enm=");
        stringBuilder.append(this.enm);
        stringBuilder.append(", billerSrvType=");
        stringBuilder.append(this.billerSrvType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /** The biller, as the inquiry screen names it. */
    public com.a2a.madfooatcom.efawateercom.model.Enum getBillerEnum() {
        return enm;
    }
}
