/*
 * Holds the arguments of the forgot-PIN verification-code screen and rebuilds them from a
 * navigation Bundle. fromBundle falls back to defaults for mobile_number, utr and time but
 * requires otp_length and isMerchant, then passes everything to the constructor. The constructor
 * rejects a null mobileNumber or utr but accepts a null time. equals, hashCode and toString cover
 * all five fields in declaration order.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationCodeForgotPINFragmentArgs implements NavArgs {
    public final boolean isMerchant;
    public final String mobileNumber;
    public final int otpLength;
    public final String time;
    public final String utr;

    /**
     * Only mobileNumber and utr are checked, through Intrinsics.checkNotNullParameter, which
     * throws a NullPointerException naming the argument. time may be null, and otpLength is stored
     * without any range check.
     */
    public VerificationCodeForgotPINFragmentArgs(String mobileNumber, String utr, String time, int otpLength, boolean isMerchant) {
        if (mobileNumber == null) {
            Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        } else if (utr != null) {
            this.mobileNumber = mobileNumber;
            this.utr = utr;
            this.time = time;
            this.otpLength = otpLength;
            this.isMerchant = isMerchant;
        } else {
            Intrinsics.checkNotNullParameter(null, "utr");
            throw null;
        }
    }

    public static final VerificationCodeForgotPINFragmentArgs fromBundle(Bundle bundle) {
        String mobileNumber;
        String utr;
        int otpLength;
        boolean isMerchant;
        if (bundle != null) {
            if (ViewBindings.a(VerificationCodeForgotPINFragmentArgs.class, bundle, "mobile_number")) {
                mobileNumber = bundle.getString("mobile_number");
                if (mobileNumber == null) {
                    throw new IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.");
                }
            } else {
                // The fallback is the four-letter string "null", not a Java null, so the
                // constructor's check passes and callers see that text.
                mobileNumber = "null";
            }
            if (bundle.containsKey("utr")) {
                utr = bundle.getString("utr");
                if (utr == null) {
                    throw new IllegalArgumentException("Argument \"utr\" is marked as non-null but was passed a null value.");
                }
            } else {
                // Uses the same string fallback as mobile_number when the utr key is absent.
                utr = "null";
            }
            // An absent key gives "10", but a key present with a null value gives a null time,
            // which nothing here rejects.
            String time = bundle.containsKey("time") ? bundle.getString("time") : "10";
            // otp_length is checked before isMerchant, so a Bundle lacking both reports only
            // otp_length.
            if (bundle.containsKey("otp_length")) {
                otpLength = bundle.getInt("otp_length");
                if (bundle.containsKey("isMerchant")) {
                    isMerchant = bundle.getBoolean("isMerchant");
                } else {
                    throw new IllegalArgumentException("Required argument \"isMerchant\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"otp_length\" is missing and does not have an android:defaultValue");
            }
            return new VerificationCodeForgotPINFragmentArgs(mobileNumber, utr, time, otpLength, isMerchant);
        }
        // A null bundle falls through to here and throws a NullPointerException naming "bundle".
        Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerificationCodeForgotPINFragmentArgs) {
                VerificationCodeForgotPINFragmentArgs verificationCodeForgotPINFragmentArgs = (VerificationCodeForgotPINFragmentArgs) obj;
                // Strings compare with two nulls counting as equal, so two null times match; the
                // int and the boolean compare with !=.
                if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) verificationCodeForgotPINFragmentArgs.mobileNumber) || !Intrinsics.areEqual((Object) this.utr, (Object) verificationCodeForgotPINFragmentArgs.utr) || !Intrinsics.areEqual((Object) this.time, (Object) verificationCodeForgotPINFragmentArgs.time) || this.otpLength != verificationCodeForgotPINFragmentArgs.otpLength || this.isMerchant != verificationCodeForgotPINFragmentArgs.isMerchant) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String mobileNumber = this.mobileNumber;
        // Computes (((m * 31 + u) * 31 + t) * 31 + otpLength) * 31 + (isMerchant ? 1 : 0), with
        // int overflow wrapping and a null time counting as 0. For mobileNumber and utr "a" (hash
        // 97), a null time, otpLength 4 and isMerchant true, the steps are 3007, 96224, (96224 *
        // 31 + 4) * 31 = 92471388, then plus 1 = 92471389.
        int i = 0;
        int mobileNumberHash = (mobileNumber != null ? mobileNumber.hashCode() : 0) * 31;
        String utr = this.utr;
        int utrHash = (mobileNumberHash + (utr != null ? utr.hashCode() : 0)) * 31;
        String time = this.time;
        if (time != null) {
            i = time.hashCode();
        }
        int i2 = (((utrHash + i) * 31) + this.otpLength) * 31;
        boolean isMerchant = this.isMerchant;
        return i2 + (isMerchant ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = ViewBindings.b("VerificationCodeForgotPINFragmentArgs(mobileNumber=");
        sb.append(this.mobileNumber);
        sb.append(", utr=");
        sb.append(this.utr);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", otpLength=");
        sb.append(this.otpLength);
        sb.append(", isMerchant=");
        return ViewBindings.a(sb, this.isMerchant, ")");
    }
}
