/*
 * Navigation action toward the account OTP screen carrying the same four values as
 * AccountOtpFragmentArgs. getArguments writes them under the keys that
 * AccountOtpFragmentArgs.fromBundle reads, so the destination can rebuild an equal argument
 * object; equals, hashCode and toString cover all four fields.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavToAccountOtpFragmentAction implements NavDirections {
    /**
     * A null utr or mobileNumber fails Kotlin's parameter check before any field is set; time may
     * be null.
     */
    public NavToAccountOtpFragmentAction(String utr, String time, int otpLength, String mobileNumber) {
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

    @Override
    public int getActionId() {
        return R.id.navToAccountOTPFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("utr", utr);
        // A null time is still written under "time", so fromBundle finds the key and yields null
        // rather than its "10" default.
        result.putString("time", time);
        // otp_length is written on every call, which satisfies fromBundle's required-key check for
        // it.
        result.putInt("otp_length", otpLength);
        result.putString("mobileNumber", mobileNumber);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavToAccountOtpFragmentAction) {
                NavToAccountOtpFragmentAction other = (NavToAccountOtpFragmentAction) o;
                if (Intrinsics.areEqual((Object) utr, (Object) other.utr) && Intrinsics.areEqual((Object) time, (Object) other.time) && otpLength == other.otpLength && Intrinsics.areEqual((Object) mobileNumber, (Object) other.mobileNumber))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-based chain as AccountOtpFragmentArgs.hashCode, so equal field values give equal
        // hashes in both classes.
        int hashCode = (this.utr != null ? this.utr.hashCode() : 0) * 31;
        String time = this.time;
        int hashCode2 = ((hashCode + (time != null ? time.hashCode() : 0)) * 31 + otpLength) * 31;
        String mobileNumber = this.mobileNumber;
        return hashCode2 + (mobileNumber != null ? mobileNumber.hashCode() : 0);
    }

    @Override
    public String toString() {
        String builder = "NavToAccountOTPFragment("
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
