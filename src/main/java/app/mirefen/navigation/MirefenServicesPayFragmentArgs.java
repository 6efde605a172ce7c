/*
 * Carries a BillInqueryCustomerBody and a phone number string as navigation arguments into the pay
 * screen. fromBundle checks body and then phoneNumber, raising IllegalArgumentException for a
 * missing key or a null value. It builds the object only after both pass, and the constructor
 * checks for null once more. Both fields are final and non-null, and equals, hashCode and toString
 * use them in that order.
 */
package app.mirefen.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody;

import java.io.Serializable;

import app.util.OutlineSupport;
import kotlin.jvm.internal.Intrinsics;

public final class MirefenServicesPayFragmentArgs implements NavArgs {
    public final BillInqueryCustomerBody body;
    public final String phoneNumber;

    /**
     * Only the branch where both parameters are non-null assigns the fields.
     */
    public MirefenServicesPayFragmentArgs(BillInqueryCustomerBody body, String phoneNumber) {
        if (body == null) {
            Intrinsics.checkNotNullParameter(null, "body");
            throw null;
        } else if (phoneNumber != null) {
            this.body = body;
            this.phoneNumber = phoneNumber;
        } else {
            Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        }
    }

    /**
     * With both keys absent, the error names body, since it is checked first.
     */
    public static final MirefenServicesPayFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        if (!OutlineSupport.hasArgument(MirefenServicesPayFragmentArgs.class, bundle, "body")) {
            throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
        }
        // Tested on the BillInqueryCustomerBody class rather than the stored value, so the outcome
        // is the same on every call.
        if (!Parcelable.class.isAssignableFrom(BillInqueryCustomerBody.class) && !Serializable.class.isAssignableFrom(BillInqueryCustomerBody.class)) {
            throw new UnsupportedOperationException(OutlineSupport.classMessage(BillInqueryCustomerBody.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of another class under body throws ClassCastException here.
        BillInqueryCustomerBody body = (BillInqueryCustomerBody) bundle.get("body");
        if (body == null) {
            throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        // getString gives null for a key mapped to null or to a non-String value; both cases end
        // in the null message below.
        String phoneNumber = bundle.getString("phoneNumber");
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        return new MirefenServicesPayFragmentArgs(body, phoneNumber);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MirefenServicesPayFragmentArgs)) {
            return false;
        }
        MirefenServicesPayFragmentArgs mirefenServicesPayFragmentArgs = (MirefenServicesPayFragmentArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; phoneNumber is
        // compared only when the bodies match.
        if (Intrinsics.areEqual((Object) this.body, (Object) mirefenServicesPayFragmentArgs.body) && Intrinsics.areEqual((Object) this.phoneNumber, (Object) mirefenServicesPayFragmentArgs.phoneNumber)) {
            return true;
        }
        return false;
    }

    /**
     * The result is body's hash times 31 plus phoneNumber's hash. For example, a body hash of 0
     * and phoneNumber "12" (String hash 49*31+50 = 1569) give 1569.
     */
    @Override
    public final int hashCode() {
        BillInqueryCustomerBody body = this.body;
        int i = 0;
        int hashCode = (body != null ? body.hashCode() : 0) * 31;
        String phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            i = phoneNumber.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = OutlineSupport.newBuilder("MirefenServicesPayFragmentArgs(body=");
        builder.append(this.body);
        builder.append(", phoneNumber=");
        return OutlineSupport.appendAndBuild(builder, this.phoneNumber, ")");
    }
}
