/*
 * Navigation arguments for the add-confirmation screen, holding one non-null Beneficiary.
 * fromBundle rebuilds it from a Bundle under the key "beneficiary", and equality, hash and text
 * form all come from that single value.
 */
package app.beneficiaries.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary;

import java.io.Serializable;

public final class AddConfirmationFragmentArgs implements NavArgs {
    public final Beneficiary beneficiary;

    public AddConfirmationFragmentArgs(Beneficiary beneficiary2) {
        // A null beneficiary is rejected through Kotlin's parameter check, which throws, so the
        // throw after it is not reached.
        if (beneficiary2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "beneficiary");
            throw null;
        }
        this.beneficiary = beneficiary2;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another instance of this class with
        // an equal beneficiary matches.
        if (this != obj) {
            return (obj instanceof AddConfirmationFragmentArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.beneficiary, ((AddConfirmationFragmentArgs) obj).beneficiary);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Beneficiary beneficiary2 = this.beneficiary;
        // The constructor keeps this final field non-null, so the branch that returns 0 is not
        // taken for instances built through it.
        if (beneficiary2 != null) {
            return beneficiary2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AddConfirmationBeneficiaryFragmentArgs(beneficiary=");
        builder.append(this.beneficiary);
        builder.append(")");
        return builder.toString();
    }

    public static final AddConfirmationFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set before reading so that the stored Beneficiary can be
        // unmarshalled with the app's classes.
        bundle.setClassLoader(AddConfirmationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("beneficiary")) {
            throw new IllegalArgumentException("Required argument \"beneficiary\" is missing and does not have an android:defaultValue");
        }
        // A Beneficiary type that is neither Parcelable nor Serializable could not have travelled
        // in a Bundle, so it fails with UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(Beneficiary.class)
                && !Serializable.class.isAssignableFrom(Beneficiary.class)) {
            throw new UnsupportedOperationException(Beneficiary.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // If the key is present but maps to null, the method throws the IllegalArgumentException
        // below rather than building args with a null field.
        Beneficiary beneficiary2 = (Beneficiary) bundle.get("beneficiary");
        if (beneficiary2 != null) {
            return new AddConfirmationFragmentArgs(beneficiary2);
        }
        throw new IllegalArgumentException("Argument \"beneficiary\" is marked as non-null but was passed a null value.");
    }
}
