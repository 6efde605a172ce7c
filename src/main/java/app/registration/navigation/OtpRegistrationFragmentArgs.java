/*
 * Carries the OTP registration screen's arguments, the registration profile, a utr string, a time
 * string and the OTP length, and rebuilds them from a navigation Bundle. fromBundle applies
 * defaults for the optional utr and time keys but requires the profile and otp_length. Equality,
 * hashing and text output cover all four fields.
 */
package app.registration.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.registration.model.RegisterCustProfile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OtpRegistrationFragmentArgs implements NavArgs {
    /**
     * Read with Bundle.getInt, so it is a primitive that cannot be null.
     */
    public final int otpLength;
    public final RegisterCustProfile registerCustProfile;
    /**
     * The only nullable field. It becomes null when the bundle holds a time key with a null value,
     * because the constructor checks only the profile and utr.
     */
    public final String time;
    public final String utr;

    public OtpRegistrationFragmentArgs(RegisterCustProfile registerCustProfile, String utr, String time, int otpLength) {
        // A null profile or utr fails with a NullPointerException naming it, before any field is
        // assigned.
        if (registerCustProfile == null) {
            Intrinsics.checkNotNullParameter(null, "registerCustProfile");
            throw null;
        } else if (utr != null) {
            this.registerCustProfile = registerCustProfile;
            this.utr = utr;
            this.time = time;
            this.otpLength = otpLength;
        } else {
            Intrinsics.checkNotNullParameter(null, "utr");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OtpRegistrationFragmentArgs) {
                OtpRegistrationFragmentArgs otpRegistrationFragmentArgs = (OtpRegistrationFragmentArgs) obj;
                // All four fields must match. The profile and strings compare with equals, with
                // two nulls counting as equal, and otpLength compares with ==.
                if (Intrinsics.areEqual(this.registerCustProfile, otpRegistrationFragmentArgs.registerCustProfile)
                        && Intrinsics.areEqual((Object) this.utr, (Object) otpRegistrationFragmentArgs.utr)
                        && Intrinsics.areEqual((Object) this.time, (Object) otpRegistrationFragmentArgs.time)
                        && this.otpLength == otpRegistrationFragmentArgs.otpLength) {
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
        int i = 0;
        // Each field is folded in with multiplier 31 in int arithmetic, which wraps on overflow.
        // With profile hash 1, utr hash 2, null time and otpLength 6: (1*31+2)*31 = 1023, plus 0
        // is 1023, times 31 is 31713, plus 6 is 31719.
        int hashCode = (registerCustProfile != null ? registerCustProfile.hashCode() : 0) * 31;
        String utr = this.utr;
        int hashCode2 = (hashCode + (utr != null ? utr.hashCode() : 0)) * 31;
        String time = this.time;
        // A null time adds 0, which keeps the hash consistent with equals treating two null times
        // as equal.
        if (time != null) {
            i = time.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.otpLength;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OTPRegistrationFragmentArgs(registerCustProfile=");
        builder.append(this.registerCustProfile);
        builder.append(", utr=");
        builder.append(this.utr);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", otpLength=");
        builder.append(this.otpLength);
        builder.append(")");
        return builder.toString();
    }

    public static final OtpRegistrationFragmentArgs fromBundle(Bundle bundle) {
        String utr;
        if (bundle != null) {
            // The class loader is set first so the Bundle can unmarshal the profile class when it
            // is read.
            bundle.setClassLoader(OtpRegistrationFragmentArgs.class.getClassLoader());
            // Checks run in a fixed order: the profile key, the profile type, a non-null profile
            // value, utr, time and then otp_length. The first failure ends the method.
            if (!bundle.containsKey("register_cust_Profile")) {
                throw new IllegalArgumentException("Required argument \"register_cust_Profile\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(RegisterCustProfile.class) && !Serializable.class.isAssignableFrom(RegisterCustProfile.class)) {
                throw new UnsupportedOperationException(RegisterCustProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                Object obj = bundle.get("register_cust_Profile");
                // A present profile key holding null is rejected with IllegalArgumentException, so
                // the constructor's own null check is never reached from here.
                if (obj != null) {
                    RegisterCustProfile registerCustProfile = (RegisterCustProfile) obj;
                    // A present utr key must hold a non-null string, or IllegalArgumentException
                    // is thrown. An absent key falls back to the four-letter string "null", not to
                    // a null reference.
                    if (bundle.containsKey("utr")) {
                        utr = bundle.getString("utr");
                        if (utr == null) {
                            throw new IllegalArgumentException("Argument \"utr\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        utr = "null";
                    }
                    // Defaults to "10" only when the key is absent. A present key with a null
                    // value passes null through unchanged.
                    String time = bundle.containsKey("time") ? bundle.getString("time") : "10";
                    // otp_length has no default, so its absence throws IllegalArgumentException
                    // even after the profile, utr and time have been read.
                    if (!bundle.containsKey("otp_length")) {
                        throw new IllegalArgumentException("Required argument \"otp_length\" is missing and does not have an android:defaultValue");
                    }
                    // Bundle.getInt yields 0 if the stored value under otp_length is not an int.
                    return new OtpRegistrationFragmentArgs(registerCustProfile, utr, time, bundle.getInt("otp_length"));
                }
                throw new IllegalArgumentException("Argument \"register_cust_Profile\" is marked as non-null but was passed a null value.");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }
}
