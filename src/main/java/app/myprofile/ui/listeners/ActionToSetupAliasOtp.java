/*
 * Carries the eight values needed to navigate to the alias OTP destination. It hands them to the
 * navigation framework as an action id plus a Bundle: a caller builds the object, and the
 * NavController reads getActionId and getArguments. Equality and hashing cover every field, so two
 * actions built from the same values compare equal.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

public final class ActionToSetupAliasOtp implements NavDirections {
    public final String utr;
    public final String time;
    public final int otpLength;
    public final String mobileNumber;
    public final String mAlias;
    public final boolean isUpdate;
    public final String aliasRecordId;
    public final boolean isDelete;

    /**
     * utr, mobileNumber, mAlias and aliasRecordId must be non-null. A null one makes
     * checkNotNullParameter throw with that parameter's name, before any field is assigned. time
     * and the primitive arguments are not checked, so time may be null.
     */
    public ActionToSetupAliasOtp(String utr, String time, int otpLength, String mobileNumber, String mAlias, boolean isUpdate, String aliasRecordId, boolean isDelete) {
        if (utr == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "utr");
            throw null;
        }
        if (mobileNumber == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        }
        if (mAlias == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mAlias");
            throw null;
        }
        if (aliasRecordId == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "aliasRecordId");
            throw null;
        }
        this.utr = utr;
        this.time = time;
        this.otpLength = otpLength;
        this.mobileNumber = mobileNumber;
        this.mAlias = mAlias;
        this.isUpdate = isUpdate;
        this.aliasRecordId = aliasRecordId;
        this.isDelete = isDelete;
    }

    /**
     * The action id comes from generated resources. navigate can only resolve it when the current
     * destination's graph defines this action.
     */
    @Override
    public int getActionId() {
        return R.id.actionToSetupAliasOtp;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A null time is still written, as a null string under the "time" key.
        result.putString("utr", this.utr);
        result.putString("time", this.time);
        // This key is otp_length rather than the field name, so the receiving screen must read
        // "otp_length". Every other key here matches its field name.
        result.putInt("otp_length", this.otpLength);
        result.putString("mobileNumber", this.mobileNumber);
        result.putString("mAlias", this.mAlias);
        result.putBoolean("isUpdate", this.isUpdate);
        result.putString("aliasRecordId", this.aliasRecordId);
        result.putBoolean("isDelete", this.isDelete);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Any object that is not an ActionToSetupAliasOtp is
        // unequal. Otherwise all eight fields must match, with strings compared null-safely
        // through areEqual.
        if (this != other) {
            if (other instanceof ActionToSetupAliasOtp) {
                ActionToSetupAliasOtp action = (ActionToSetupAliasOtp)other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.utr, (Object) action.utr) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.time, (Object) action.time) && this.otpLength == action.otpLength && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.mobileNumber, (Object) action.mobileNumber) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.mAlias, (Object) action.mAlias) && this.isUpdate == action.isUpdate && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.aliasRecordId, (Object) action.aliasRecordId) && this.isDelete == action.isDelete) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: the next field is added to the running total,
        // which is then multiplied by 31; isDelete is added last without a multiply. Null strings
        // count as 0 and booleans as 1 or 0, so equal objects always hash equally.
        int result = (this.utr != null ? this.utr.hashCode() : 0) * 31;
        result = ((result + (this.time != null ? this.time.hashCode() : 0)) * 31 + this.otpLength) * 31;
        result = (result + (this.mobileNumber != null ? this.mobileNumber.hashCode() : 0)) * 31;
        result = (result + (this.mAlias != null ? this.mAlias.hashCode() : 0)) * 31;
        result = (result + (this.isUpdate ? 1 : 0)) * 31;
        result = (result + (this.aliasRecordId != null ? this.aliasRecordId.hashCode() : 0)) * 31;
        return result + (this.isDelete ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field, including a null time as "null", for logging and debugging.
        return "ActionToSetupAliasOtp(utr=" + this.utr + ", time=" + this.time + ", otpLength=" + this.otpLength + ", mobileNumber=" + this.mobileNumber + ", mAlias=" + this.mAlias + ", isUpdate=" + this.isUpdate + ", aliasRecordId=" + this.aliasRecordId + ", isDelete=" + this.isDelete + ")";
    }
}
