/*
 * Holds the arguments for a return-payment bottom sheet: a maximum amount kept as text and an
 * AdapterOnClickListener. fromBundle requires both keys and rejects null values. It also checks
 * that the listener type can be stored in a Bundle before building the instance, and the
 * constructor repeats the null checks. equals, hashCode and toString cover both fields in the
 * order maxAmount, callbackAmount.
 */
package app.dialog.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.callback.AdapterOnClickListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * ReturnPaymentBottomSheetFragmentArgs
 */

public final class ReturnPaymentBottomSheetFragmentArgs implements NavArgs {

    /**
     * Kept exactly as the String read from the Bundle. Nothing here parses it or checks its range,
     * so any text is accepted, including an empty string.
     */
    public final String maxAmount;
    public final AdapterOnClickListener callbackAmount;

    public ReturnPaymentBottomSheetFragmentArgs(String maxAmount, AdapterOnClickListener callbackAmount) {
        if (maxAmount == null) {
            Intrinsics.checkNotNullParameter(null, "maxAmount");
            throw null;
        }
        if (callbackAmount == null) {
            Intrinsics.checkNotNullParameter(null, "callbackAmount");
            throw null;
        }
        this.maxAmount = maxAmount;
        this.callbackAmount = callbackAmount;
    }

    /**
     * Checks maxAmount completely before looking at callbackAmount, so a Bundle missing both keys
     * reports maxAmount.
     */
    public static final ReturnPaymentBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        String maxAmount;
        AdapterOnClickListener callbackAmount;

        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Sets the class loader before reading, so the stored listener can be resolved against
        // this app's classes when the Bundle unparcels it.
        bundle.setClassLoader(ReturnPaymentBottomSheetFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("maxAmount")) {
            maxAmount = bundle.getString("maxAmount");
            if (maxAmount == null) {
                throw new IllegalArgumentException("Argument \"maxAmount\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"maxAmount\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("callbackAmount")) {
            throw new IllegalArgumentException("Required argument \"callbackAmount\" is missing and does not have an android:defaultValue");
        } else {
            // Tests the listener type, not the value, so it would throw for every Bundle if
            // AdapterOnClickListener were neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(AdapterOnClickListener.class) &&
                    !Serializable.class.isAssignableFrom(AdapterOnClickListener.class)) {
                throw new UnsupportedOperationException(AdapterOnClickListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // Casts the raw stored object. A value of another type throws ClassCastException
                // instead of the argument exception below.
                callbackAmount = (AdapterOnClickListener) bundle.get("callbackAmount");

                if (callbackAmount == null) {
                    throw new IllegalArgumentException("Argument \"callbackAmount\" is marked as non-null but was passed a null value.");
                }

                return new ReturnPaymentBottomSheetFragmentArgs(maxAmount, callbackAmount);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ReturnPaymentBottomSheetFragmentArgs) {
                ReturnPaymentBottomSheetFragmentArgs other = (ReturnPaymentBottomSheetFragmentArgs) object;
                return Intrinsics.areEqual((Object) this.maxAmount, (Object) other.maxAmount) && Intrinsics.areEqual(this.callbackAmount, other.callbackAmount);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A maxAmount hash of 10 and a callbackAmount hash of 4 give 10*31+4 = 314.
        return ((this.maxAmount != null ? this.maxAmount.hashCode() : 0) * 31) + (this.callbackAmount != null ? this.callbackAmount.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The listener is printed through its own toString.
        return "ReturnPaymentBottomSheetFragmentArgs(maxAmount=" + this.maxAmount + ", callbackAmount=" + this.callbackAmount + ")";
    }
}
