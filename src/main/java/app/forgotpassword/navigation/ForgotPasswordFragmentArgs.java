/*
 * Holds the single merchant flag the forgot-password screen is opened with and rebuilds it from a
 * navigation Bundle in fromBundle. The flag has no default, so a Bundle without isMerchant fails.
 */
package app.forgotpassword.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ForgotPasswordFragmentArgs implements NavArgs {

    public final boolean isMerchant;

    public ForgotPasswordFragmentArgs(boolean isMerchant) {
        this.isMerchant = isMerchant;
    }

    public static final ForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        bundle.setClassLoader(ForgotPasswordFragmentArgs.class.getClassLoader());
        // Checks containsKey first because getBoolean would quietly return false for a missing
        // key.
        if (!bundle.containsKey("isMerchant")) {
            throw new IllegalArgumentException("Required argument \"isMerchant\" is missing and does not have an android:defaultValue");
        } else {
            return new ForgotPasswordFragmentArgs(bundle.getBoolean("isMerchant"));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ForgotPasswordFragmentArgs) && this.isMerchant == ((ForgotPasswordFragmentArgs) obj).isMerchant;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 when the flag is true and 0 when it is false, so equal objects hash alike.
        boolean merchant = this.isMerchant;
        if (merchant) {
            return 1;
        }
        return merchant ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ForgotPasswordFragmentArgs(isMerchant=");
        return builder.append(this.isMerchant).append(")").toString();
    }
}
