/*
 * Holds one required, non-null navigation argument, a Category, as an immutable value. fromBundle
 * reads it under "category", rejecting a missing key, a null value or a type neither Parcelable
 * nor Serializable. equals, hashCode and toString use that field alone.
 */
package app.mimevo.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.Category;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StepTwoArgs implements NavArgs {
    public final Category category;

    public StepTwoArgs(Category category) {
        if (category == null) {
            Intrinsics.checkNotNullParameter(null, "category");
            throw null;
        }
        this.category = category;
    }

    public static final StepTwoArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the app's class loader so bundle.get can rebuild a Category stored as Parcelable or
        // Serializable.
        bundle.setClassLoader(StepTwoArgs.class.getClassLoader());
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Category.class) && !Serializable.class.isAssignableFrom(Category.class)) {
            throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A value of another type under "category" throws ClassCastException at this cast.
        Category category = (Category)bundle.get("category");
        if (category == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        return new StepTwoArgs(category);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof StepTwoArgs) {
                object = (StepTwoArgs)object;
                // Two instances are equal when their categories are, by Intrinsics.areEqual.
                if (Intrinsics.areEqual((Object)this.category, (Object)((StepTwoArgs)object).category)) {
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
        int categoryHash = category != null ? category.hashCode() : 0;
        // Equals the category's own hash, so equal categories hash alike.
        return categoryHash;
    }

    @Override
    public String toString() {
        // Prints OneTimePaymentStepTwoFragmentArgs(category=…) with the category's toString.
        StringBuilder stringBuilder = new StringBuilder("OneTimePaymentStepTwoFragmentArgs(category=");
        stringBuilder.append(this.category);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
