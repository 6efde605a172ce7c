/*
 * Holds the four navigation arguments of the account OTP screen and rebuilds them from a Bundle,
 * filling defaults for the two keys that may be absent. fromBundle checks each key in turn and
 * hands the values to the constructor, which repeats the non-null checks on utr and mobileNumber.
 * equals, hashCode and toString cover all four fields, so two instances read from the same Bundle
 * are equal.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AccountOtpFragmentArgs implements NavArgs {

    /**
     * utr and mobileNumber must be non-null or Kotlin's parameter check throws before any field is
     * set; time may be null and otpLength has no range check.
     */
    public AccountOtpFragmentArgs(String utr, String time, int otpLength, String mobileNumber) {
        if (utr == null) {
            Intrinsics.checkNotNullParameter(null, "utr");
            throw null;
        } else if (mobileNumber == null) {
            Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        } else {
            this.utr = utr;
            this.time = time;
            this.otpLength = otpLength;
            this.mobileNumber = mobileNumber;
        }
    }

    public static final AccountOtpFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        String utr;
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(AccountOtpFragmentArgs.class.getClassLoader());
        // A key that is present but holds null is rejected, while an absent key falls back to the
        // four-letter text "null", not a null reference.
        if (bundle.containsKey("utr")) {
            utr = bundle.getString("utr");
            if (utr == null) {
                throw new IllegalArgumentException("Argument \"utr\" is marked as non-null but was passed a null value.");
            }
        } else {
            // default used when no "utr" argument was passed
            utr = "null";
        }

        // Only a missing key gets the default "10"; a key stored with a null value yields null,
        // because the presence check comes first.
        String time = bundle.containsKey("time") ? bundle.getString("time") : "10";
        // otp_length has no default, so its absence throws rather than letting getInt quietly
        // return 0.
        if (!bundle.containsKey("otp_length")) {
            throw new IllegalArgumentException("Required argument \"otp_length\" is missing and does not have an android:defaultValue");
        }
        int otpLength = bundle.getInt("otp_length");
        if (!bundle.containsKey("mobileNumber")) {
            throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
        }
        String mobileNumber = bundle.getString("mobileNumber");
        if (mobileNumber == null) {
            throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
        }
        return new AccountOtpFragmentArgs(utr, time, otpLength, mobileNumber);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AccountOtpFragmentArgs) {
                AccountOtpFragmentArgs other = (AccountOtpFragmentArgs) o;
                if (Intrinsics.areEqual((Object) utr, (Object) other.utr) && Intrinsics.areEqual((Object) time, (Object) other.time) && otpLength == other.otpLength && Intrinsics.areEqual((Object) mobileNumber, (Object) other.mobileNumber)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String time;
        String mobileNumber;
        // Fields are combined in declaration order with the multiply-by-31 scheme, null counting
        // as 0; e.g. utr "a" (hash 97), time null, otpLength 6, mobileNumber null gives
        // ((97*31)*31+6)*31 = 2889913, and int overflow wraps silently.
        int result = (this.utr != null ? this.utr.hashCode() : 0) * 31;
        time = this.time;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        result += otpLength;
        result *= 31;
        mobileNumber = this.mobileNumber;
        result += mobileNumber != null ? mobileNumber.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        String builder = "AccountOTPFragmentArgs("
                + "utr="
                + utr
                + ", "
                + "time="
                + time
                + ", "
                + "otpLength="
                + otpLength
                + ", "
                + "mobileNumber="
                + mobileNumber
                + ")";
        return builder;
    }

    public final String utr;
    public final String time;
    public final int otpLength;
    public final String mobileNumber;
}
