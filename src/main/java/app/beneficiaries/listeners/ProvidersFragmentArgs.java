/*
 * Navigation arguments for the providers screen, carrying one non-null BankIPSResultListener under
 * the key "bankIPSResult". fromBundle checks and rebuilds it from a Bundle, and equality, hash and
 * text form all come from that single value.
 */
package app.beneficiaries.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.BankIPSResultListener;

import java.io.Serializable;

public final class ProvidersFragmentArgs implements NavArgs {
    public final BankIPSResultListener bankIPSResult;

    public ProvidersFragmentArgs(BankIPSResultListener bankIPSResultListener) {
        // A null listener is rejected through Kotlin's parameter check, which throws, so the throw
        // after it is not reached.
        if (bankIPSResultListener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bankIPSResult");
            throw null;
        }
        this.bankIPSResult = bankIPSResultListener;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another ProvidersFragmentArgs with an
        // equal listener matches.
        if (this != obj) {
            return (obj instanceof ProvidersFragmentArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.bankIPSResult, ((ProvidersFragmentArgs) obj).bankIPSResult);
        }
        return true;
    }

    @Override
    public int hashCode() {
        BankIPSResultListener bankIPSResultListener = this.bankIPSResult;
        // The constructor check keeps this field non-null, so the 0 branch is not taken for
        // instances built through it.
        if (bankIPSResultListener != null) {
            return bankIPSResultListener.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The text form is labelled ProvidersBeneficiaryFragmentArgs, not this class's own name.
        StringBuilder builder = new StringBuilder("ProvidersBeneficiaryFragmentArgs(bankIPSResult=");
        builder.append(this.bankIPSResult);
        builder.append(")");
        return builder.toString();
    }

    public static final ProvidersFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set first so that the stored listener can be unmarshalled with the
        // app's classes.
        bundle.setClassLoader(ProvidersFragmentArgs.class.getClassLoader());
        // The argument has no default value, so a missing key fails at once.
        if (!bundle.containsKey("bankIPSResult")) {
            throw new IllegalArgumentException("Required argument \"bankIPSResult\" is missing and does not have an android:defaultValue");
        }
        // A listener type that is neither Parcelable nor Serializable could not be carried in a
        // Bundle, so it is rejected with UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(BankIPSResultListener.class)
                && !Serializable.class.isAssignableFrom(BankIPSResultListener.class)) {
            throw new UnsupportedOperationException(BankIPSResultListener.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // If the key is present but holds null, the method ends in the IllegalArgumentException
        // below.
        BankIPSResultListener bankIPSResultListener = (BankIPSResultListener) bundle.get("bankIPSResult");
        if (bankIPSResultListener != null) {
            return new ProvidersFragmentArgs(bankIPSResultListener);
        }
        throw new IllegalArgumentException("Argument \"bankIPSResult\" is marked as non-null but was passed a null value.");
    }
}
