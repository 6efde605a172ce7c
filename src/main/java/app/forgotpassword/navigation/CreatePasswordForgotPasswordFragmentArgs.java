/*
 * Holds the arguments the create-password screen receives: mobile number, sub id and merchant
 * flag. fromBundle rebuilds them from a navigation Bundle, such as the one
 * ActionVerificationCodeToCreatePassword.getArguments writes, and enforces which keys must be
 * present and non-null. Once built the object is immutable, and equals, hashCode and toString are
 * derived from the three fields.
 */
package app.forgotpassword.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class CreatePasswordForgotPasswordFragmentArgs implements NavArgs {

    public final String mobileNumber;

    public final String subId;

    public final boolean isMerchant;

    /**
     * Applies the same null checks as the action class: mobileNumber is tested before subId, and
     * either one being null throws from checkNotNullParameter.
     */
    public CreatePasswordForgotPasswordFragmentArgs(String mobileNumber, String subId, boolean isMerchant) {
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

    /**
     * Reads each key in turn and fails fast with IllegalArgumentException. A string key that is
     * absent falls back to the literal text "null", but a key that is present with a null value
     * throws. isMerchant has no fallback and must be present. Example: a Bundle holding only
     * isMerchant=false yields mobileNumber "null", subId "null" and isMerchant false.
     */
    public static final CreatePasswordForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
        String mobileNumber;
        String subId;
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before any get call so that values unparcelled from the Bundle
        // resolve against this app's classes.
        bundle.setClassLoader(CreatePasswordForgotPasswordFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mobile_number")) {
            mobileNumber = bundle.getString("mobile_number");
            if (mobileNumber == null) {
                throw new IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.");
            }
        } else {
            mobileNumber = "null";
        }
        if (bundle.containsKey("sub_id")) {
            subId = bundle.getString("sub_id");
            if (subId == null) {
                throw new IllegalArgumentException("Argument \"sub_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            subId = "null";
        }
        // Checks containsKey before trusting getBoolean, because getBoolean returns false for a
        // missing key and would hide its absence.
        if (bundle.containsKey("isMerchant")) {
            return new CreatePasswordForgotPasswordFragmentArgs(mobileNumber, subId, bundle.getBoolean("isMerchant"));
        }
        throw new IllegalArgumentException("Required argument \"isMerchant\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreatePasswordForgotPasswordFragmentArgs) {
                CreatePasswordForgotPasswordFragmentArgs other = (CreatePasswordForgotPasswordFragmentArgs) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.mobileNumber, (Object) other.mobileNumber) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subId, (Object) other.subId) && this.isMerchant == other.isMerchant) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String mobileNumber = this.mobileNumber;
        int subIdHash = 0;
        int hashCode = (mobileNumber != null ? mobileNumber.hashCode() : 0) * 31;
        String subId = this.subId;
        if (subId != null) {
            subIdHash = subId.hashCode();
        }
        // Uses the same (h(mobile) * 31 + h(subId)) * 31 + flag scheme as
        // ActionVerificationCodeToCreatePassword.hashCode, so both classes hash the same field
        // values alike.
        int result = (hashCode + subIdHash) * 31;
        int merchant = this.isMerchant ? 1 : 0;
        return result + merchant;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CreatePasswordForgotPasswordFragmentArgs(mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", subId=");
        builder.append(this.subId);
        builder.append(", isMerchant=");
        return builder.append(this.isMerchant).append(")").toString();
    }
}
