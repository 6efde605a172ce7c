/*
 * Holds the eight navigation arguments of the alias OTP screen and rebuilds them from a Bundle.
 * fromBundle checks the keys in a fixed order and throws IllegalArgumentException at the first
 * required key that is absent or required string that is null, then passes everything to the
 * constructor. The constructor again rejects null utr, mobileNumber, alias and aliasRecordId.
 * equals, hashCode and toString cover all eight fields, so two instances read from the same Bundle
 * are equal.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SetupAliasOtpFragmentArgs implements NavArgs {

    /**
     * Of the strings only time may be null; the other four are checked in the order utr,
     * mobileNumber, mAlias, aliasRecordId, and the first null fails Kotlin's parameter check so no
     * instance is made.
     */
    public SetupAliasOtpFragmentArgs(String utr, String time, int otpLength, String mobileNumber, String mAlias, boolean isUpdate, String aliasRecordId, boolean isDelete) {
        if (utr == null) {
            Intrinsics.checkNotNullParameter(null, "utr");
            throw null;
        } else if (mobileNumber == null) {
            Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        } else if (mAlias == null) {
            Intrinsics.checkNotNullParameter(null, "mAlias");
            throw null;
        } else if (aliasRecordId == null) {
            Intrinsics.checkNotNullParameter(null, "aliasRecordId");
            throw null;
        } else {
            this.utr = utr;
            this.time = time;
            this.otpLength = otpLength;
            this.mobileNumber = mobileNumber;
            // The mAlias parameter is stored in the field named alias, while the Bundle key and
            // the toString label stay "mAlias".
            this.alias = mAlias;
            this.isUpdate = isUpdate;
            this.aliasRecordId = aliasRecordId;
            this.isDelete = isDelete;
        }
    }

    public static final SetupAliasOtpFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        String utr;
        // The class loader is set before any read so the Bundle can unparcel with this app's
        // classes.
        bundle.setClassLoader(SetupAliasOtpFragmentArgs.class.getClassLoader());
        // As with the account OTP arguments, a missing utr becomes the text "null" while a present
        // but null one is rejected.
        if (bundle.containsKey("utr")) {
            utr = bundle.getString("utr");
            if (utr == null) {
                throw new IllegalArgumentException("Argument \"utr\" is marked as non-null but was passed a null value.");
            }
        } else {
            // default used when no "utr" argument was passed
            utr = "null";
        }

        // A missing time defaults to "10"; a stored null time stays null.
        String time = bundle.containsKey("time") ? bundle.getString("time") : "10";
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
        // From here on every key is required with no default, so a Bundle lacking isUpdate or
        // isDelete throws instead of reading false.
        if (!bundle.containsKey("mAlias")) {
            throw new IllegalArgumentException("Required argument \"mAlias\" is missing and does not have an android:defaultValue");
        }
        String alias = bundle.getString("mAlias");
        if (alias == null) {
            throw new IllegalArgumentException("Argument \"mAlias\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("isUpdate")) {
            throw new IllegalArgumentException("Required argument \"isUpdate\" is missing and does not have an android:defaultValue");
        }
        // getBoolean runs only after containsKey, so false here always comes from a stored value,
        // never from an absent key.
        boolean isUpdate = bundle.getBoolean("isUpdate");
        if (!bundle.containsKey("aliasRecordId")) {
            throw new IllegalArgumentException("Required argument \"aliasRecordId\" is missing and does not have an android:defaultValue");
        }
        String aliasRecordId = bundle.getString("aliasRecordId");
        if (aliasRecordId == null) {
            throw new IllegalArgumentException("Argument \"aliasRecordId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("isDelete")) {
            throw new IllegalArgumentException("Required argument \"isDelete\" is missing and does not have an android:defaultValue");
        }
        boolean isDelete = bundle.getBoolean("isDelete");
        return new SetupAliasOtpFragmentArgs(utr, time, otpLength, mobileNumber, alias, isUpdate, aliasRecordId, isDelete);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SetupAliasOtpFragmentArgs) {
                SetupAliasOtpFragmentArgs other = (SetupAliasOtpFragmentArgs) o;
                // Strings are compared with null-safe equality, the int and booleans with ==; all
                // eight fields must match.
                if (Intrinsics.areEqual((Object) utr, (Object) other.utr) && Intrinsics.areEqual((Object) time, (Object) other.time) && otpLength == other.otpLength && Intrinsics.areEqual((Object) mobileNumber, (Object) other.mobileNumber) && Intrinsics.areEqual((Object) alias, (Object) other.alias) && isUpdate == other.isUpdate && Intrinsics.areEqual((Object) aliasRecordId, (Object) other.aliasRecordId) && isDelete == other.isDelete)
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = (this.utr != null ? this.utr.hashCode() : 0) * 31;
        String time = this.time;
        int hashCode2 = ((hashCode + (time != null ? time.hashCode() : 0)) * 31 + otpLength) * 31;
        String mobileNumber = this.mobileNumber;
        hashCode2 = (hashCode2 + (mobileNumber != null ? mobileNumber.hashCode() : 0)) * 31;
        String alias = this.alias;
        hashCode2 = (hashCode2 + (alias != null ? alias.hashCode() : 0)) * 31;
        // Booleans count as 1 for true and 0 for false in the same 31-based chain; flipping
        // isUpdate alone shifts the hash by 961 (31*31) and flipping isDelete alone by 1, wrapping
        // on overflow.
        int updateHash = this.isUpdate ? 1 : 0;
        int result = (hashCode2 + updateHash) * 31;
        String aliasRecordId = this.aliasRecordId;
        result = (result + (aliasRecordId != null ? aliasRecordId.hashCode() : 0)) * 31;
        int deleteHash = this.isDelete ? 1 : 0;
        return result + deleteHash;
    }

    @Override
    public String toString() {
        String builder = "SetupAliasOTPFragmentArgs("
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
                + ", "
                + "mAlias="
                + alias
                + ", "
                + "isUpdate="
                + isUpdate
                + ", "
                + "aliasRecordId="
                + aliasRecordId
                + ", "
                + "isDelete="
                + isDelete
                + ")";
        return builder;
    }

    public final String utr;
    public final String time;
    public final int otpLength;
    public final String mobileNumber;
    public final String alias;
    public final boolean isUpdate;
    public final String aliasRecordId;
    public final boolean isDelete;
}
