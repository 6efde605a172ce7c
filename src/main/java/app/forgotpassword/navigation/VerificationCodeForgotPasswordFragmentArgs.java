/*
 * Holds the arguments the verification-code screen is opened with: merchant flag, mobile number,
 * utr, sub id, time and OTP length. fromBundle reads them from a navigation Bundle in a fixed
 * order, so the first missing required key decides which exception is thrown. mobileNumber, utr
 * and subId are never null once built, while time may be null. equals, hashCode and toString cover
 * all six fields.
 */
package app.forgotpassword.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class VerificationCodeForgotPasswordFragmentArgs implements NavArgs {

    public final boolean isMerchant;

    public final String mobileNumber;

    public final String utr;

    public final String subId;

    public final String time;

    public final int otpLength;

    /**
     * Checks mobileNumber, then utr, then subId, and throws on the first null. time is accepted as
     * null, and otpLength is stored as given with no range check.
     */
    public VerificationCodeForgotPasswordFragmentArgs(boolean isMerchant, String mobileNumber, String utr, String subId, String time, int otpLength) {
        if (mobileNumber == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        } else if (utr == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "utr");
            throw null;
        } else if (subId != null) {
            this.isMerchant = isMerchant;
            this.mobileNumber = mobileNumber;
            this.utr = utr;
            this.subId = subId;
            this.time = time;
            this.otpLength = otpLength;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "subId");
            throw null;
        }
    }

    /**
     * Checks isMerchant first and otp_length last; both are required. The three string ids fall
     * back to the text "null" when absent but throw when present with a null value. time is
     * optional: an absent key gives the string "10", and a present key gives whatever getString
     * returns, null included.
     */
    public static final VerificationCodeForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
        String mobileNumber;
        String utr;
        String subId;
        String time;
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before reading so values unparcelled from the Bundle load with
        // this app's class loader.
        bundle.setClassLoader(VerificationCodeForgotPasswordFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("isMerchant")) {
            throw new IllegalArgumentException("Required argument \"isMerchant\" is missing and does not have an android:defaultValue");
        } else {
            boolean isMerchant = bundle.getBoolean("isMerchant");
            if (bundle.containsKey("mobile_number")) {
                mobileNumber = bundle.getString("mobile_number");
                if (mobileNumber == null) {
                    throw new IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.");
                }
            } else {
                mobileNumber = "null";
            }
            if (bundle.containsKey("utr")) {
                utr = bundle.getString("utr");
                if (utr == null) {
                    throw new IllegalArgumentException("Argument \"utr\" is marked as non-null but was passed a null value.");
                }
            } else {
                utr = "null";
            }
            if (bundle.containsKey("sub_id")) {
                subId = bundle.getString("sub_id");
                if (subId == null) {
                    throw new IllegalArgumentException("Argument \"sub_id\" is marked as non-null but was passed a null value.");
                }
            } else {
                subId = "null";
            }
            if (bundle.containsKey("time")) {
                // Skips the null check used for the id keys, so a time key holding null gives a
                // null time field.
                time = bundle.getString("time");
            } else {
                time = "10";
            }
            // Guards getInt with containsKey, because getInt returns 0 for a missing key and would
            // hide it. Example: a Bundle with only isMerchant=true and otp_length=4 gives the
            // three ids as "null", time "10" and otpLength 4.
            if (bundle.containsKey("otp_length")) {
                return new VerificationCodeForgotPasswordFragmentArgs(isMerchant, mobileNumber, utr, subId, time, bundle.getInt("otp_length"));
            }
            throw new IllegalArgumentException("Required argument \"otp_length\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerificationCodeForgotPasswordFragmentArgs) {
                VerificationCodeForgotPasswordFragmentArgs other = (VerificationCodeForgotPasswordFragmentArgs) obj;
                // Compares time with areEqual, which treats two null times as equal.
                if (this.isMerchant == other.isMerchant && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.mobileNumber, (Object) other.mobileNumber) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.utr, (Object) other.utr) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subId, (Object) other.subId) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.time, (Object) other.time) && this.otpLength == other.otpLength) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right with multiplier 31, starting from 1 or 0 for the flag; a
        // null time adds 0. The flag term ends up scaled by 31^5, so it contributes 28629151 when
        // true, and otpLength is added unscaled at the end.
        int merchant = this.isMerchant ? 1 : 0;
        int result = (merchant != 0 ? 1 : merchant) * 31;
        String mobileNumber = this.mobileNumber;
        result = (result + (mobileNumber != null ? mobileNumber.hashCode() : 0)) * 31;
        String utr = this.utr;
        result = (result + (utr != null ? utr.hashCode() : 0)) * 31;
        String subId = this.subId;
        result = (result + (subId != null ? subId.hashCode() : 0)) * 31;
        String time = this.time;
        return (result + (time != null ? time.hashCode() : 0)) * 31 + this.otpLength;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VerificationCodeForgotPasswordFragmentArgs(isMerchant=");
        builder.append(this.isMerchant);
        builder.append(", mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", utr=");
        builder.append(this.utr);
        builder.append(", subId=");
        builder.append(this.subId);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", otpLength=");
        builder.append(this.otpLength);
        builder.append(")");
        return builder.toString();
    }
}
