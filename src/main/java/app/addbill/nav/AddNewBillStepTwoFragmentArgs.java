/*
 * Holds the single category value passed as a navigation argument. It can be built directly, where
 * a null category is rejected, or rebuilt with fromBundle, which requires a category key with a
 * non-null value. Equality, hash and text output depend only on that category.
 */
package app.addbill.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.Category;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AddNewBillStepTwoFragmentArgs implements NavArgs {
    public final Category category;

    /**
     * A null category makes the Kotlin runtime check throw an exception naming the parameter, and
     * the throw null after it is not reached.
     */
    public AddNewBillStepTwoFragmentArgs(Category category) {
        if (category == null) {
            Intrinsics.checkNotNullParameter(null, "category");
            throw null;
        }
        this.category = category;
    }

    /**
     * A null Bundle is rejected before any key is read.
     */
    public static final AddNewBillStepTwoFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set first so that a Category object stored in the Bundle can be
        // restored with the app's classes.
        bundle.setClassLoader(AddNewBillStepTwoFragmentArgs.class.getClassLoader());
        Category category;
        if (bundle.containsKey("category")) {
            // The test depends only on the fixed Category class, so it answers the same on every
            // call. A stored value of another type fails at the cast with ClassCastException.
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
            // A missing key and a key mapped to null both end in IllegalArgumentException, each
            // with a message naming category.
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        return new AddNewBillStepTwoFragmentArgs(category);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal when they are the same reference, or when both are
        // AddNewBillStepTwoFragmentArgs with categories equal under null-safe comparison.
        if (this != other) {
            if (!(other instanceof AddNewBillStepTwoFragmentArgs)
                    || !Intrinsics.areEqual(this.category, ((AddNewBillStepTwoFragmentArgs) other).category)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the category's own hash, or 0 when the category is null, so equal
        // categories always give equal hashes.
        Category category = this.category;
        int i = 0;
        if (category != null) {
            i = category.hashCode();
        }
        return i;
    }

    @Override
    public String toString() {
        // Output has the form AddNewBillStepTwoFragmentArgs(category=...), with the category
        // printed by its own toString.
        return new StringBuilder().append("AddNewBillStepTwoFragmentArgs(category=").append(this.category).append(")").toString();
    }
}
