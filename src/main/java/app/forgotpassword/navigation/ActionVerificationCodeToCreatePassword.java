/*
 * Carries the mobile number, sub id and merchant flag from the verification-code step to the
 * create-password step as a NavDirections object. The navigation component reads getActionId to
 * pick the graph action and getArguments to fill the destination's Bundle. The three fields are
 * set once in the constructor and never change, so equals, hashCode and toString depend only on
 * them. The Bundle keys written here must match the keys that
 * CreatePasswordForgotPasswordFragmentArgs.fromBundle reads back.
 */
package app.forgotpassword.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

public final class ActionVerificationCodeToCreatePassword implements NavDirections {

    public final String mobileNumber;

    public final String subId;

    public final boolean isMerchant;

    /**
     * Rejects a null mobileNumber first and then a null subId. checkNotNullParameter throws before
     * the following throw null is reached, so no field is assigned for bad input.
     */
    public ActionVerificationCodeToCreatePassword(String mobileNumber, String subId, boolean isMerchant) {
        if (mobileNumber == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        } else if (subId != null) {
            this.mobileNumber = mobileNumber;
            this.subId = subId;
            this.isMerchant = isMerchant;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "subId");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionVerificationCodeToCreatePassword) {
                ActionVerificationCodeToCreatePassword other = (ActionVerificationCodeToCreatePassword) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.mobileNumber, (Object) other.mobileNumber) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subId, (Object) other.subId) && this.isMerchant == other.isMerchant) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_verificationCodeForgotPasswordFragment_to_createPasswordForgotPasswordFragment;
    }

    @Override
    public Bundle getArguments() {
        // Builds a fresh Bundle on each call, so a caller that changes it leaves this object
        // untouched. The keys mobile_number, sub_id and isMerchant are the names the receiving
        // Args class looks up.
        Bundle bundle = new Bundle();
        bundle.putString("mobile_number", this.mobileNumber);
        bundle.putString("sub_id", this.subId);
        bundle.putBoolean("isMerchant", this.isMerchant);
        return bundle;
    }

    @Override
    public int hashCode() {
        String mobileNumber = this.mobileNumber;
        int subIdHash = 0;
        // Computes ((h(mobile) * 31 + h(subId)) * 31 + (isMerchant ? 1 : 0)). For example, mobile
        // "a" (97), subId "b" (98) and merchant true give (97 * 31 + 98) * 31 + 1 = 96256.
        int hashCode = (mobileNumber != null ? mobileNumber.hashCode() : 0) * 31;
        String subId = this.subId;
        if (subId != null) {
            subIdHash = subId.hashCode();
        }
        int result = (hashCode + subIdHash) * 31;
        int merchant = this.isMerchant ? 1 : 0;
        return result + merchant;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionVerificationCodeForgotPasswordFragmentToCreatePasswordForgotPasswordFragment(mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", subId=");
        builder.append(this.subId);
        builder.append(", isMerchant=");
        return builder.append(this.isMerchant).append(")").toString();
    }
}
