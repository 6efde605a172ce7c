/*
 * Navigation arguments for the transaction filter screen, holding one required
 * ResultFilterCallback under the key "result". fromBundle reads and checks that value, and the
 * constructor rejects null. equals, hashCode and toString all derive from the single value, so two
 * instances with equal callbacks compare equal.
 */
package app.transaction.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import com.a2a.madfooatcom.financialServices.requesthistory.callbackFilter.ResultFilterCallback;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FilterTransactionsFragmentArgs implements NavArgs {
    public final ResultFilterCallback result;

    public FilterTransactionsFragmentArgs(ResultFilterCallback result) {
        // Null is rejected here as well, so every instance, however it is built, holds a non-null
        // result.
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "result");
            throw null;
        }
        this.result = result;
    }

    public static final FilterTransactionsFragmentArgs fromBundle(Bundle bundle) {
        ResultFilterCallback callback;
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            // The checks run in a fixed order: missing key, then unsupported type, then null
            // value. Each one throws its own exception.
            boolean hasResult = ViewBindings.hasArgument(FilterTransactionsFragmentArgs.class, bundle, "result");
            if (hasResult) {
                // The value can only be read back if its class is Parcelable or Serializable.
                // Otherwise UnsupportedOperationException is thrown even when the key exists.
                boolean isSupported = Parcelable.class.isAssignableFrom(ResultFilterCallback.class)
                        || Serializable.class.isAssignableFrom(ResultFilterCallback.class);
                if (isSupported) {
                    callback = (ResultFilterCallback) bundle.get("result");
                    // A key that is present but mapped to null still fails, because this argument
                    // is required to be non-null.
                    if (callback == null) {
                        throw new IllegalArgumentException(
                                "Argument \"result\" is marked as non-null but was passed a null value.");
                    } else {
                        return new FilterTransactionsFragmentArgs(callback);
                    }
                } else {
                    throw new UnsupportedOperationException(
                            ViewBindings.classMessage(ResultFilterCallback.class,
                                    new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                throw new IllegalArgumentException(
                        "Required argument \"result\" is missing and does not have an android:defaultValue");
            }
        }
    }

    /**
     * Identity returns true at once. Otherwise the only match is another
     * FilterTransactionsFragmentArgs whose result is equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FilterTransactionsFragmentArgs) {
                FilterTransactionsFragmentArgs other = (FilterTransactionsFragmentArgs) o;
                if (Intrinsics.areEqual(this.result, other.result)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ResultFilterCallback callback = this.result;
        // Consistent with equals: equal callbacks give equal hashes, and the null branch yields 0.
        return callback != null ? callback.hashCode() : 0;
    }

    public String toString() {
        // Produces text such as FilterTransactionsFragmentArgs(result=...), using the callback's
        // own toString.
        return ViewBindings.newBuilder("FilterTransactionsFragmentArgs(result=").append(
                this.result).append(
                ")").toString();
    }
}
