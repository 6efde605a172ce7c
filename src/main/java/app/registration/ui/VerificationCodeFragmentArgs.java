/*
 * Navigation arguments for the verification code screen: a required RegisterCustProfile, a
 * required utr string, an optional time string and a required int otpLength. fromBundle reads the
 * keys in a fixed order (profile, utr, time, otp_length) and fills in defaults for utr and time
 * when their keys are absent. Only then does it call the constructor, which repeats the non-null
 * checks on profile and utr. equals, hashCode and toString cover all four fields.
 */
package app.registration.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationCodeFragmentArgs implements NavArgs {
    public final RegisterCustProfile registerCustProfile;
    public final String time;
    /**
     * No range check is made; any int stored under "otp_length" is accepted, zero and negatives
     * included.
     */
    public final int otpLength;
    public final String utr;

    /**
     * The parameter order is profile, utr, time, otpLength, which differs from the order the
     * fields are declared in; time alone may be null.
     */
    public VerificationCodeFragmentArgs(RegisterCustProfile registerCustProfile2, String str, String str2, int i) {
        if (registerCustProfile2 == null) {
            Intrinsics.checkNotNullParameter(null, "registerCustProfile");
            throw null;
        } else if (str != null) {
            this.registerCustProfile = registerCustProfile2;
            this.utr = str;
            this.time = str2;
            this.otpLength = i;
        } else {
            Intrinsics.checkNotNullParameter(null, "utr");
            throw null;
        }
    }

    public static final VerificationCodeFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            String obj;
            // Set before any read so the Bundle uses this class's loader when it rebuilds the
            // profile.
            bundle.setClassLoader(VerificationCodeFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("register_cust_Profile")) {
                if (Parcelable.class.isAssignableFrom(RegisterCustProfile.class) || Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                    RegisterCustProfile profile = (RegisterCustProfile) bundle.get("register_cust_Profile");
                    if (profile != null) {
                        String str;
                        // A present key that holds null is rejected, while an absent key falls
                        // through to the default in the else branch.
                        if (bundle.containsKey("utr")) {
                            str = bundle.getString("utr");
                            if (str == null) {
                                throw new IllegalArgumentException("Argument \"utr\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            // The default is the four-letter text "null", not a null reference, so
                            // the constructor's utr check passes.
                            str = "null";
                        }
                        // Unlike utr, a present "time" key holding null is passed on as null; an
                        // absent key gives the text "10".
                        obj = bundle.containsKey("time") ? bundle.getString("time") : "10";
                        if (bundle.containsKey("otp_length")) {
                            // otp_length has no default. getInt would return 0 for a missing key,
                            // so containsKey is checked first to make a missing value throw.
                            return new VerificationCodeFragmentArgs(profile, str, obj, bundle.getInt("otp_length"));
                        }
                        throw new IllegalArgumentException("Required argument \"otp_length\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"register_cust_Profile\" is marked as non-null but was passed a null value.");
                }
                StringBuilder message = new StringBuilder();
                message.append(RegisterCustProfile.class.getName());
                message.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(message.toString());
            } else {
                throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
            }
        }
        Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerificationCodeFragmentArgs) {
                VerificationCodeFragmentArgs other = (VerificationCodeFragmentArgs) o;
                if (Intrinsics.areEqual(registerCustProfile, other.registerCustProfile) && Intrinsics.areEqual((Object) utr, (Object) other.utr)
                        && Intrinsics.areEqual((Object) time, (Object) other.time) && otpLength == other.otpLength) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RegisterCustProfile registerCustProfile = this.registerCustProfile;
        int i = (registerCustProfile != null ? registerCustProfile.hashCode() : 0) * 31;
        String utr = this.utr;
        int i1 = (i + (utr != null ? utr.hashCode() : 0)) * 31;
        String time = this.time;
        // Computed as ((profileHash*31 + utrHash)*31 + timeHash)*31 + otpLength, with null fields
        // counting 0; all hashes 0 and otpLength 4 gives 4.
        return (i1 + (time != null ? time.hashCode() : 0)) * 31 + otpLength;
    }

    @Override
    public String toString() {
        return "VerificationCodeFragmentArgs(registerCustProfile=" + registerCustProfile + ", utr=" + utr + ", time=" + time
                + ", otpLength=" + otpLength + ")";
    }
}
