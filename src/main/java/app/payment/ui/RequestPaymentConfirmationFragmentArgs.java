/*
 * Holds the payment confirmation screen's two navigation arguments, a mobile number and a
 * CompleteRequestPaymentBody, and rebuilds them from a Bundle through fromBundle. Both the
 * constructor and fromBundle throw on a missing or null value, so every instance carries two
 * non-null fields. equals, hashCode and toString are built from exactly these two fields.
 */
package app.payment.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import com.a2a.madfooatcom.requestpayment.model.CompleteRequestPaymentBody;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPaymentConfirmationFragmentArgs implements NavArgs {
    public final CompleteRequestPaymentBody bodyCompleteRequest;
    public final String mobileNumber;

    /**
     * mobileNumber is checked before bodyCompleteRequest, so when both are null the error names
     * mobileNumber.
     */
    public RequestPaymentConfirmationFragmentArgs(String mobileNumber, CompleteRequestPaymentBody bodyCompleteRequest) {
        if (mobileNumber == null) {
            Intrinsics.checkNotNullParameter(null, "mobileNumber");
            throw null;
        } else if (bodyCompleteRequest != null) {
            this.mobileNumber = mobileNumber;
            this.bodyCompleteRequest = bodyCompleteRequest;
        } else {
            Intrinsics.checkNotNullParameter(null, "bodyCompleteRequest");
            throw null;
        }
    }

    /**
     * Checks mobileNumber fully before looking at bodyCompleteRequest; for each, absence and a
     * null value fail separately, each with an IllegalArgumentException naming that argument.
     */
    public static final RequestPaymentConfirmationFragmentArgs fromBundle(Bundle bundle) {
        Object obj;
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else if (ViewBindings.hasArgument(RequestPaymentConfirmationFragmentArgs.class, bundle, "mobileNumber")) {
            String string = bundle.getString("mobileNumber");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("bodyCompleteRequest")) {
                // The test is on the declared class, not on the stored value, so it gives the same
                // answer on every call; a stored value of another type fails the cast below with
                // ClassCastException.
                if (Parcelable.class.isAssignableFrom(CompleteRequestPaymentBody.class) || Serializable.class.isAssignableFrom(CompleteRequestPaymentBody.class)) {
                    obj = bundle.get("bodyCompleteRequest");
                } else {
                    throw new UnsupportedOperationException(ViewBindings.appendClassName(CompleteRequestPaymentBody.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                CompleteRequestPaymentBody completeRequestPaymentBody = (CompleteRequestPaymentBody) obj;
                // A key that is present but maps to null passes containsKey, so this check is what
                // rejects it.
                if (completeRequestPaymentBody != null) {
                    return new RequestPaymentConfirmationFragmentArgs(string, completeRequestPaymentBody);
                }
                throw new IllegalArgumentException("Argument \"bodyCompleteRequest\" is marked as non-null but was passed a null value.");
            } else {
                throw new IllegalArgumentException("Required argument \"bodyCompleteRequest\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue");
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual is a null-safe equals, so two distinct instances with equal
            // numbers and equal bodies compare equal.
            return (obj instanceof RequestPaymentConfirmationFragmentArgs) && Intrinsics.areEqual((Object) this.mobileNumber, (Object) ((RequestPaymentConfirmationFragmentArgs) obj).mobileNumber) && Intrinsics.areEqual(this.bodyCompleteRequest, ((RequestPaymentConfirmationFragmentArgs) obj).bodyCompleteRequest);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.mobileNumber;
        int i = 0;
        // The result is 31 times the number's hash plus the body's hash: for mobileNumber "a"
        // (hash 97) and a body hashing to 5, 97 * 31 + 5 = 3012.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        CompleteRequestPaymentBody completeRequestPaymentBody = this.bodyCompleteRequest;
        if (completeRequestPaymentBody != null) {
            i = completeRequestPaymentBody.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // The output lists both fields in declaration order, with the body shown through its own
        // toString.
        StringBuilder builder = ViewBindings.newStringBuilder("RequestPaymentConfirmationFragmentArgs(mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", bodyCompleteRequest=");
        builder.append(this.bodyCompleteRequest);
        builder.append(")");
        return builder.toString();
    }
}
