/*
 * Navigation argument holder for a single amount string. fromBundle reads the amount from a Bundle
 * and rejects a value that is missing or null. Equality, hashing and toString all depend on that
 * one field.
 */
package app.cashin.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DirectPayWebViewFragmentArgs implements NavArgs {

    public final String amount;

    public DirectPayWebViewFragmentArgs(String amount) {
        this.amount = amount;
    }

    public static final DirectPayWebViewFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(DirectPayWebViewFragmentArgs.class.getClassLoader());
        // An absent key and a key that holds null fail with different messages, so callers can
        // tell the two cases apart.
        if (bundle.containsKey("amount")) {
            String string = bundle.getString("amount");
            if (string != null) {
                return new DirectPayWebViewFragmentArgs(string);
            }
            throw new IllegalArgumentException(
                "Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException(
            "Required argument \"amount\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object finish) {
        // The same instance is equal at once. Otherwise only another instance whose amount matches
        // null-safely through Intrinsics.areEqual is equal.
        if (this != finish) {
            if (finish instanceof DirectPayWebViewFragmentArgs) {
                DirectPayWebViewFragmentArgs args = (DirectPayWebViewFragmentArgs) finish;
                if (Intrinsics.areEqual(this.amount, args.amount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String amount = this.amount;
        // A null amount, which the constructor permits, hashes to 0. This stays consistent with
        // equals, which treats two null amounts as equal.
        if (amount != null) {
            return amount.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "DirectPayWebViewFragmentArgs(amount=" + this.amount + ")";
    }
}
