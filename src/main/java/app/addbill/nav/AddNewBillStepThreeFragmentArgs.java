/*
 * Holds a category and an enm value as navigation arguments. It can be built directly, where both
 * values must be non-null, or rebuilt with fromBundle, which demands both keys with non-null
 * values before calling the same constructor. Equality, hashing and text output all use both
 * fields, so equal pairs make interchangeable instances.
 */
package app.addbill.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.Category;
import com.a2a.madfooatcom.efawateercom.model.Enum;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AddNewBillStepThreeFragmentArgs implements NavArgs {
    public final Category category;

    public final Enum enm;

    /**
     * Either null makes the Kotlin runtime check throw an exception naming the parameter. The
     * throw null after each check is not reached.
     */
    public AddNewBillStepThreeFragmentArgs(Category category, Enum enm) {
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

    /**
     * category is read before enm. If both are missing, only category is reported, through an
     * IllegalArgumentException.
     */
    public static final AddNewBillStepThreeFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        Category category;
        Enum enm;
        // The class loader is set before any read so that Category and Enum objects stored in the
        // Bundle can be restored with the app's classes.
        bundle.setClassLoader(AddNewBillStepThreeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("category")) {
            // This test depends only on the Category class, so its result is the same on every
            // call. A value of the wrong type under the key fails at the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(Category.class)
                    || Serializable.class.isAssignableFrom(Category.class)) {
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
        return new AddNewBillStepThreeFragmentArgs(category, enm);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The test returns false for a different type or for a mismatch in either field under
            // null-safe equality. It returns true for the same reference or when both fields
            // match.
            if (!(other instanceof AddNewBillStepThreeFragmentArgs)
                    || !Intrinsics.areEqual(this.category, ((AddNewBillStepThreeFragmentArgs) other).category)
                    || !Intrinsics.areEqual(this.enm, ((AddNewBillStepThreeFragmentArgs) other).enm)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the category hash plus the enm hash, with 0 standing in for a
        // null field. For example, a category hash of 2 and an enm hash of 5 give 2 * 31 + 5 = 67.
        Category category = this.category;
        int i = 0;
        int hashCode;
        if (category != null) {
            hashCode = category.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        Enum e = this.enm;
        if (e != null) {
            i = e.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The text is built in two appends, but the result is one string of the form
        // AddNewBillStepThreeFragmentArgs(category=..., enm=...).
        StringBuilder append = new StringBuilder().append("AddNewBillStepThreeFragmentArgs(category=").append(this.category).append(", ");
        String str = "enm=";
        return append.append(str).append(this.enm).append(")").toString();
    }
}
