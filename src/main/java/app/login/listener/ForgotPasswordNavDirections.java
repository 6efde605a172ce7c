/*
 * Describes one navigation action, identified by its R.id action id, that carries a single boolean
 * argument, isMerchant, in a new Bundle each time it is asked for. Two instances are equal exactly
 * when their isMerchant values match.
 */
package app.login.listener;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

public final class ForgotPasswordNavDirections implements NavDirections {
    public final boolean isMerchant;

    public ForgotPasswordNavDirections(boolean isMerchant) {
        this.isMerchant = isMerchant;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_merchantLoginFragment_to_forgotPasswordFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMerchant", this.isMerchant);
        return bundle;
    }

    /**
     * Equal when the same object, or another ForgotPasswordNavDirections holding the same flag;
     * null and other types are never equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ForgotPasswordNavDirections) && this.isMerchant == ((ForgotPasswordNavDirections) obj).isMerchant;
        }
        return true;
    }

    /**
     * Gives 1 for true and 0 for false, so equal instances always share a hash code.
     */
    public int hashCode() {
        boolean merchant = this.isMerchant;
        if (merchant) {
            return 1;
        }
        return merchant ? 1 : 0;
    }

    public String toString() {
        return new StringBuilder("ActionMerchantLoginFragmentToForgotPasswordFragment(isMerchant=").append(this.isMerchant).append(")").toString();
    }
}
