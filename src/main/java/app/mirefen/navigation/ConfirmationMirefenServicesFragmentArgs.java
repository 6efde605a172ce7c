/*
 * Carries eight navigation arguments for a confirmation screen: a BillInqueryCustomerBody plus
 * seven strings for the phone number, fees, amount, total, price, taxable price and recharge type.
 * fromBundle reads each key from an Android Bundle in declaration order. It throws
 * IllegalArgumentException for a missing key or a null value before any object is built, then
 * passes the values to the constructor, which checks them for null again. Once built, every field
 * is final and non-null. equals, hashCode and toString all walk the fields in that same order, so
 * two instances built from equal values compare and hash alike.
 */
package app.mirefen.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody;

import java.io.Serializable;

import app.util.OutlineSupport;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so the instanceof test in equals matches only this exact class.
 */
public final class ConfirmationMirefenServicesFragmentArgs implements NavArgs {
    /**
     * fromBundle reads this under the key body with an untyped get and a cast, so a value of
     * another type there fails with ClassCastException.
     */
    public final BillInqueryCustomerBody body;
    public final String phoneNumber;
    /**
     * The money fields are kept as text exactly as passed; nothing here parses or range-checks
     * them, so an empty or non-numeric string is accepted.
     */
    public final String fees;
    public final String amount;
    public final String totalAmount;
    public final String price;
    public final String priceTaxable;
    public final String rechargeTYPE;

    /**
     * Checks the eight parameters in declaration order and stops at the first null, so an
     * exception names only the earliest null parameter. The fields are assigned only in the branch
     * where all eight have passed, which is why the assignments sit inside the rechargeTYPE test.
     */
    public ConfirmationMirefenServicesFragmentArgs(BillInqueryCustomerBody body, String phoneNumber, String fees, String amount, String totalAmount, String price, String priceTaxable, String rechargeTYPE) {
        if (body == null) {
            // checkNotNullParameter throws for the null value it is given, naming the parameter;
            // the throw null after it keeps the branch from falling through.
            Intrinsics.checkNotNullParameter(null, "body");
            throw null;
        } else if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        } else if (fees == null) {
            Intrinsics.checkNotNullParameter(null, "fees");
            throw null;
        } else if (amount == null) {
            Intrinsics.checkNotNullParameter(null, "amount");
            throw null;
        } else if (totalAmount == null) {
            Intrinsics.checkNotNullParameter(null, "totalAmount");
            throw null;
        } else if (price == null) {
            Intrinsics.checkNotNullParameter(null, "price");
            throw null;
        } else if (priceTaxable == null) {
            Intrinsics.checkNotNullParameter(null, "priceTaxable");
            throw null;
        } else if (rechargeTYPE != null) {
            this.body = body;
            this.phoneNumber = phoneNumber;
            this.fees = fees;
            this.amount = amount;
            this.totalAmount = totalAmount;
            this.price = price;
            this.priceTaxable = priceTaxable;
            this.rechargeTYPE = rechargeTYPE;
        } else {
            Intrinsics.checkNotNullParameter(null, "rechargeTYPE");
            throw null;
        }
    }

    /**
     * Checks keys in the order body, phoneNumber, fees, amount, totalAmount, price, priceTaxable,
     * rechargeTYPE. The first failing key decides the exception, so a bundle missing both fees and
     * price reports only fees.
     */
    public static final ConfirmationMirefenServicesFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // A missing body key gets this message; a present key that holds null is caught separately
        // below.
        if (!OutlineSupport.hasArgument(ConfirmationMirefenServicesFragmentArgs.class, bundle, "body")) {
            throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
        }
        // This test looks only at the BillInqueryCustomerBody class, not at the bundle, so it
        // gives the same answer on every call before the untyped get below.
        if (!Parcelable.class.isAssignableFrom(BillInqueryCustomerBody.class) && !Serializable.class.isAssignableFrom(BillInqueryCustomerBody.class)) {
            throw new UnsupportedOperationException(OutlineSupport.classMessage(BillInqueryCustomerBody.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The untyped read is followed by a cast; a value of some other class under body throws
        // ClassCastException here rather than IllegalArgumentException.
        BillInqueryCustomerBody body = (BillInqueryCustomerBody) bundle.get("body");
        if (body == null) {
            throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
        }
        // containsKey is true even when the key maps to null, so the null check after getString is
        // still needed.
        if (!bundle.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString also returns null when the key holds a non-String value, so such a
        // value ends in the null message below.
        String phoneNumber = bundle.getString("phoneNumber");
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("fees")) {
            throw new IllegalArgumentException("Required argument \"fees\" is missing and does not have an android:defaultValue");
        }
        String fees = bundle.getString("fees");
        if (fees == null) {
            throw new IllegalArgumentException("Argument \"fees\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("amount")) {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        String amount = bundle.getString("amount");
        if (amount == null) {
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("totalAmount")) {
            throw new IllegalArgumentException("Required argument \"totalAmount\" is missing and does not have an android:defaultValue");
        }
        String totalAmount = bundle.getString("totalAmount");
        if (totalAmount == null) {
            throw new IllegalArgumentException("Argument \"totalAmount\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("price")) {
            throw new IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue");
        }
        String price = bundle.getString("price");
        if (price == null) {
            throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("priceTaxable")) {
            throw new IllegalArgumentException("Required argument \"priceTaxable\" is missing and does not have an android:defaultValue");
        }
        String priceTaxable = bundle.getString("priceTaxable");
        if (priceTaxable == null) {
            throw new IllegalArgumentException("Argument \"priceTaxable\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("rechargeTYPE")) {
            throw new IllegalArgumentException("Required argument \"rechargeTYPE\" is missing and does not have an android:defaultValue");
        }
        String rechargeTYPE = bundle.getString("rechargeTYPE");
        if (rechargeTYPE == null) {
            throw new IllegalArgumentException("Argument \"rechargeTYPE\" is marked as non-null but was passed a null value.");
        }
        // Every value is known to be non-null here, so the constructor's own checks pass.
        return new ConfirmationMirefenServicesFragmentArgs(body, phoneNumber, fees, amount, totalAmount, price, priceTaxable, rechargeTYPE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationMirefenServicesFragmentArgs)) {
            return false;
        }
        ConfirmationMirefenServicesFragmentArgs confirmationMirefenServicesFragmentArgs = (ConfirmationMirefenServicesFragmentArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The chain
        // stops at the first differing field, starting with body.
        if (Intrinsics.areEqual((Object) this.body, (Object) confirmationMirefenServicesFragmentArgs.body) && Intrinsics.areEqual((Object) this.phoneNumber, (Object) confirmationMirefenServicesFragmentArgs.phoneNumber) && Intrinsics.areEqual((Object) this.fees, (Object) confirmationMirefenServicesFragmentArgs.fees) && Intrinsics.areEqual((Object) this.amount, (Object) confirmationMirefenServicesFragmentArgs.amount) && Intrinsics.areEqual((Object) this.totalAmount, (Object) confirmationMirefenServicesFragmentArgs.totalAmount) && Intrinsics.areEqual((Object) this.price, (Object) confirmationMirefenServicesFragmentArgs.price) && Intrinsics.areEqual((Object) this.priceTaxable, (Object) confirmationMirefenServicesFragmentArgs.priceTaxable) && Intrinsics.areEqual((Object) this.rechargeTYPE, (Object) confirmationMirefenServicesFragmentArgs.rechargeTYPE)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the field hashes as h = h*31 + next, in declaration order, and int overflow wraps
     * silently. Each earlier field carries one more factor of 31 than the one after it, so
     * swapping the values of fees and amount generally changes the result. A null field would add
     * 0, though the constructor never leaves one null.
     */
    @Override
    public final int hashCode() {
        BillInqueryCustomerBody body = this.body;
        int i = 0;
        // For example, if body hashed to 1 and every string hashed to 0, the result would be 31 to
        // the seventh power, which already exceeds the int range and wraps.
        int hashCode = (body != null ? body.hashCode() : 0) * 31;
        String phoneNumber = this.phoneNumber;
        int hashCode2 = (hashCode + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String fees = this.fees;
        int hashCode3 = (hashCode2 + (fees != null ? fees.hashCode() : 0)) * 31;
        String amount = this.amount;
        int hashCode4 = (hashCode3 + (amount != null ? amount.hashCode() : 0)) * 31;
        String totalAmount = this.totalAmount;
        int hashCode5 = (hashCode4 + (totalAmount != null ? totalAmount.hashCode() : 0)) * 31;
        String price = this.price;
        int hashCode6 = (hashCode5 + (price != null ? price.hashCode() : 0)) * 31;
        String priceTaxable = this.priceTaxable;
        int hashCode7 = (hashCode6 + (priceTaxable != null ? priceTaxable.hashCode() : 0)) * 31;
        String rechargeTYPE = this.rechargeTYPE;
        // The last field is added without a further multiplication by 31.
        if (rechargeTYPE != null) {
            i = rechargeTYPE.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = OutlineSupport.newBuilder("ConfirmationMirefenServicesFragmentArgs(body=");
        // StringBuilder.append(Object) shows body through its own toString.
        builder.append(this.body);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", fees=");
        builder.append(this.fees);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", totalAmount=");
        builder.append(this.totalAmount);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", priceTaxable=");
        builder.append(this.priceTaxable);
        builder.append(", rechargeTYPE=");
        // Output lists the fields in declaration order, as
        // ConfirmationMirefenServicesFragmentArgs(body=..., ..., rechargeTYPE=...).
        return OutlineSupport.appendAndBuild(builder, this.rechargeTYPE, ")");
    }
}
