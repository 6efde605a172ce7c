/*
 * Carries three navigation arguments into a prepaid second-step screen: a BillInqueryCustomerBody,
 * a phone number and a recharge type string. fromBundle validates the keys in the order body,
 * phoneNumber, rechargeTYPE and throws IllegalArgumentException at the first one that is absent or
 * null. The constructor then repeats the null checks. The fields are final and non-null, and
 * equals, hashCode and toString process them in that same order.
 */
package app.mirefen.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody;

import java.io.Serializable;

import app.util.OutlineSupport;
import kotlin.jvm.internal.Intrinsics;

public final class MirefenServicePrePaidStepTwoFragmentArgs implements NavArgs {
    public final BillInqueryCustomerBody body;
    public final String phoneNumber;
    /**
     * Kept as given; nothing here limits it to particular values, so any non-null string, an empty
     * one included, is accepted.
     */
    public final String rechargeTYPE;

    /**
     * Stops at the first null parameter in declaration order; the fields are set only when all
     * three are non-null.
     */
    public MirefenServicePrePaidStepTwoFragmentArgs(BillInqueryCustomerBody body, String phoneNumber, String rechargeTYPE) {
        if (body == null) {
            Intrinsics.checkNotNullParameter(null, "body");
            throw null;
        } else if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        } else if (rechargeTYPE != null) {
            this.body = body;
            this.phoneNumber = phoneNumber;
            this.rechargeTYPE = rechargeTYPE;
        } else {
            Intrinsics.checkNotNullParameter(null, "rechargeTYPE");
            throw null;
        }
    }

    /**
     * Reads body first, so a missing body is reported before the string keys are examined.
     */
    public static final MirefenServicePrePaidStepTwoFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        if (!OutlineSupport.hasArgument(MirefenServicePrePaidStepTwoFragmentArgs.class, bundle, "body")) {
            throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
        }
        // A type-level check on BillInqueryCustomerBody that does not depend on the bundle's
        // contents; it runs before the untyped get below.
        if (!Parcelable.class.isAssignableFrom(BillInqueryCustomerBody.class) && !Serializable.class.isAssignableFrom(BillInqueryCustomerBody.class)) {
            throw new UnsupportedOperationException(OutlineSupport.classMessage(BillInqueryCustomerBody.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of another class under body throws ClassCastException from this cast rather than
        // an argument error.
        BillInqueryCustomerBody body = (BillInqueryCustomerBody) bundle.get("body");
        if (body == null) {
            throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        String phoneNumber = bundle.getString("phoneNumber");
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        // A bundle that has rechargeTYPE mapped to null passes containsKey and fails on the null
        // check that follows.
        if (!bundle.containsKey("rechargeTYPE")) {
            throw new IllegalArgumentException("Required argument \"rechargeTYPE\" is missing and does not have an android:defaultValue");
        }
        String rechargeTYPE = bundle.getString("rechargeTYPE");
        if (rechargeTYPE == null) {
            throw new IllegalArgumentException("Argument \"rechargeTYPE\" is marked as non-null but was passed a null value.");
        }
        return new MirefenServicePrePaidStepTwoFragmentArgs(body, phoneNumber, rechargeTYPE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MirefenServicePrePaidStepTwoFragmentArgs)) {
            return false;
        }
        MirefenServicePrePaidStepTwoFragmentArgs mirefenServicePrePaidStepTwoFragmentArgs = (MirefenServicePrePaidStepTwoFragmentArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, and the chain
        // stops at the first field that differs.
        if (Intrinsics.areEqual((Object) this.body, (Object) mirefenServicePrePaidStepTwoFragmentArgs.body) && Intrinsics.areEqual((Object) this.phoneNumber, (Object) mirefenServicePrePaidStepTwoFragmentArgs.phoneNumber) && Intrinsics.areEqual((Object) this.rechargeTYPE, (Object) mirefenServicePrePaidStepTwoFragmentArgs.rechargeTYPE)) {
            return true;
        }
        return false;
    }

    /**
     * Computes (h(body)*31 + h(phoneNumber))*31 + h(rechargeTYPE) in wrapping int arithmetic.
     * Example: field hashes 1, 2 and 3 give (31+2)*31+3 = 1026, while 3, 2 and 1 give (93+2)*31+1
     * = 2946, so order matters.
     */
    @Override
    public int hashCode() {
        BillInqueryCustomerBody body = this.body;
        int i = 0;
        int hashCode = (body != null ? body.hashCode() : 0) * 31;
        String phoneNumber = this.phoneNumber;
        int hashCode2 = (hashCode + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String rechargeTYPE = this.rechargeTYPE;
        if (rechargeTYPE != null) {
            i = rechargeTYPE.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Output reads MirefenServicePrePaidStepTwoFragmentArgs(body=..., phoneNumber=...,
        // rechargeTYPE=...), with fields in declaration order.
        StringBuilder builder = OutlineSupport.newBuilder("MirefenServicePrePaidStepTwoFragmentArgs(body=");
        // StringBuilder.append(Object) shows body through its own toString.
        builder.append(this.body);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", rechargeTYPE=");
        return OutlineSupport.appendAndBuild(builder, this.rechargeTYPE, ")");
    }
}
