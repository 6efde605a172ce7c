/*
 * Holds one required PayListViewModel.InquireBillsResponse navigation argument under the key
 * "billInquiry". fromBundle checks that the key is present, that the class is Parcelable or
 * Serializable, and that the stored value is non-null, and throws a distinct exception for each
 * failure. Equality, hash and text form all come from that single field.
 */
package app.mimevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryBulkInquiryFragmentArgs implements NavArgs {
    public final PayListViewModel.InquireBillsResponse billInquiry;

    public SummaryBulkInquiryFragmentArgs(PayListViewModel.InquireBillsResponse inquireBillsResponse) {
        // Kotlin's parameter check rejects null, so billInquiry is never null once the instance is
        // constructed.
        if (inquireBillsResponse == null) {
            Intrinsics.checkNotNullParameter(null, "billInquiry");
            throw null;
        }
        this.billInquiry = inquireBillsResponse;
    }

    public static final SummaryBulkInquiryFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        if (!ViewBindings.containsArgument(SummaryBulkInquiryFragmentArgs.class, bundle, "billInquiry")) {
            throw new IllegalArgumentException("Required argument \"billInquiry\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PayListViewModel.InquireBillsResponse.class) || Serializable.class.isAssignableFrom(PayListViewModel.InquireBillsResponse.class)) {
            PayListViewModel.InquireBillsResponse inquireBillsResponse = (PayListViewModel.InquireBillsResponse) bundle.get("billInquiry");
            if (inquireBillsResponse != null) {
                return new SummaryBulkInquiryFragmentArgs(inquireBillsResponse);
            }
            // The key exists but maps to null, which is reported apart from the missing-key case.
            throw new IllegalArgumentException("Argument \"billInquiry\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ViewBindings.appendClassName(PayListViewModel.InquireBillsResponse.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SummaryBulkInquiryFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.billInquiry, ((SummaryBulkInquiryFragmentArgs) obj).billInquiry);
    }

    @Override
    public int hashCode() {
        PayListViewModel.InquireBillsResponse inquireBillsResponse = this.billInquiry;
        if (inquireBillsResponse != null) {
            // This uses the argument's own hash, matching equals, which compares only this field;
            // constructed instances never reach the 0 fallback.
            return inquireBillsResponse.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = ViewBindings.newBuilder("SummaryBulkInquiryFragmentArgs(billInquiry=");
        builder.append(this.billInquiry);
        builder.append(")");
        return builder.toString();
    }
}
