/*
 * Holds two required, non-null navigation arguments, a Category and the model Enum enm, as an
 * immutable value. fromBundle reads them under the keys "category" then "enm", throwing on a
 * missing key, a null value or a type that is neither Parcelable nor Serializable. It then builds
 * the object through the constructor. equals, hashCode and toString work on both fields.
 */
package app.mimevo.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.Category;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OneTimePaymentStepThreeFragmentArgs implements NavArgs {
    public final Category category;
    /**
     * Written fully qualified because this file does not import the model Enum, so a bare Enum
     * would mean java.lang.Enum.
     */
    public final com.a2a.madfooatcom.efawateercom.model.Enum enm;

    public OneTimePaymentStepThreeFragmentArgs(Category category, com.a2a.madfooatcom.efawateercom.model.Enum enm) {
        if (category == null) {
            Intrinsics.checkNotNullParameter(null, "category");
            throw null;
        }
        if (enm == null) {
            Intrinsics.checkNotNullParameter(null, "enm");
            throw null;
        }
        this.category = category;
        this.enm = enm;
    }

    public static final OneTimePaymentStepThreeFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The bundle needs the app's class loader to rebuild Parcelable or Serializable app
        // classes when bundle.get reads them.
        bundle.setClassLoader(OneTimePaymentStepThreeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on Category's class, so for a given build it either always passes
        // or always throws.
        if (!Parcelable.class.isAssignableFrom(Category.class) && !Serializable.class.isAssignableFrom(Category.class)) {
            throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns Object; a value stored under "category" that is not a Category throws
        // ClassCastException here.
        Category category = (Category)bundle.get("category");
        if (category == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        // category is checked in full first, so a bundle missing both keys reports "category".
        if (!bundle.containsKey("enm")) {
            throw new IllegalArgumentException("Required argument \"enm\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(com.a2a.madfooatcom.efawateercom.model.Enum.class) && !Serializable.class.isAssignableFrom(com.a2a.madfooatcom.efawateercom.model.Enum.class)) {
            throw new UnsupportedOperationException(com.a2a.madfooatcom.efawateercom.model.Enum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        com.a2a.madfooatcom.efawateercom.model.Enum enm = (com.a2a.madfooatcom.efawateercom.model.Enum)bundle.get("enm");
        if (enm == null) {
            throw new IllegalArgumentException("Argument \"enm\" is marked as non-null but was passed a null value.");
        }
        return new OneTimePaymentStepThreeFragmentArgs(category, enm);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof OneTimePaymentStepThreeFragmentArgs) {
                object = (OneTimePaymentStepThreeFragmentArgs)object;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value.
                if (Intrinsics.areEqual((Object)this.category, (Object)((OneTimePaymentStepThreeFragmentArgs)object).category) && Intrinsics.areEqual((Object)this.enm, (Object)((OneTimePaymentStepThreeFragmentArgs)object).enm)) {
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
        int enmHash = 0;
        int categoryHash = category != null ? category.hashCode() : 0;
        com.a2a.madfooatcom.efawateercom.model.Enum enm = this.enm;
        if (enm != null) {
            enmHash = enm.hashCode();
        }
        // Example: category hash 2 and enm hash 5 give 2 * 31 + 5 = 67; int overflow wraps.
        return categoryHash * 31 + enmHash;
    }

    @Override
    public String toString() {
        // Prints like OneTimePaymentStepThreeFragmentArgs(category=…, enm=…), each field by its
        // own toString.
        StringBuilder stringBuilder = new StringBuilder("OneTimePaymentStepThreeFragmentArgs(category=");
        stringBuilder.append(this.category);
        stringBuilder.append(", enm=");
        stringBuilder.append(this.enm);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
