/*
 * Holds the two required navigation arguments for one screen: a
 * GetRegBillingResponse.SelectedBills under the key "billInquiry" and a
 * PayListViewModel.InquireBillsResponse under "bill". fromBundle reads them in that order, so a
 * problem with "billInquiry" is reported before "bill" is looked at. Both the constructor and
 * fromBundle refuse null for either field, and equals, hashCode and toString are built from both
 * fields.
 */
package app.mimevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse;
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PartialBulkInquiryFragmentArgs implements NavArgs {
    public final GetRegBillingResponse.SelectedBills billInquiry;
    public final PayListViewModel.InquireBillsResponse bill;

    public PartialBulkInquiryFragmentArgs(GetRegBillingResponse.SelectedBills selectedBills, PayListViewModel.InquireBillsResponse inquireBillsResponse) {
        // Each null parameter is rejected by Kotlin's check before any field is set, so a
        // half-filled instance is never created.
        if (selectedBills == null) {
            Intrinsics.checkNotNullParameter(null, "billInquiry");
            throw null;
        }
        if (inquireBillsResponse == null) {
            Intrinsics.checkNotNullParameter(null, "bill");
            throw null;
        }
        this.billInquiry = selectedBills;
        this.bill = inquireBillsResponse;
    }

    public static final PartialBulkInquiryFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The first key is tested through ViewBindings.containsArgument, while the second key
        // below is tested with Bundle.containsKey directly.
        if (!ViewBindings.containsArgument(PartialBulkInquiryFragmentArgs.class, bundle, "billInquiry")) {
            throw new IllegalArgumentException("Required argument \"billInquiry\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(GetRegBillingResponse.SelectedBills.class) || Serializable.class.isAssignableFrom(GetRegBillingResponse.SelectedBills.class)) {
            GetRegBillingResponse.SelectedBills selectedBills = (GetRegBillingResponse.SelectedBills) bundle.get("billInquiry");
            if (selectedBills != null) {
                // Reached only after "billInquiry" was found and non-null; for example, a Bundle
                // with a valid "billInquiry" but no "bill" key fails here with the
                // missing-argument message.
                if (!bundle.containsKey("bill")) {
                    throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(PayListViewModel.InquireBillsResponse.class) || Serializable.class.isAssignableFrom(PayListViewModel.InquireBillsResponse.class)) {
                    PayListViewModel.InquireBillsResponse inquireBillsResponse = (PayListViewModel.InquireBillsResponse) bundle.get("bill");
                    if (inquireBillsResponse != null) {
                        return new PartialBulkInquiryFragmentArgs(selectedBills, inquireBillsResponse);
                    }
                    throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(ViewBindings.appendClassName(PayListViewModel.InquireBillsResponse.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                // Covers "billInquiry" present but mapped to null, which is distinct from the key
                // being absent.
                throw new IllegalArgumentException("Argument \"billInquiry\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(ViewBindings.appendClassName(GetRegBillingResponse.SelectedBills.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartialBulkInquiryFragmentArgs)) {
            return false;
        }
        PartialBulkInquiryFragmentArgs partialBulkInquiryFragmentArgs = (PartialBulkInquiryFragmentArgs) obj;
        // Both fields must match, so a difference in either one makes the instances unequal.
        if (!Intrinsics.areEqual(this.billInquiry, partialBulkInquiryFragmentArgs.billInquiry) || !Intrinsics.areEqual(this.bill, partialBulkInquiryFragmentArgs.bill)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        GetRegBillingResponse.SelectedBills selectedBills = this.billInquiry;
        int i = 0;
        // Combines the hashes as 31 * hash(billInquiry) + hash(bill); for example, hashes 2 and 5
        // give 62 + 5 = 67. The null branches give 0, but the constructor keeps both fields
        // non-null.
        int hashCode = (selectedBills != null ? selectedBills.hashCode() : 0) * 31;
        PayListViewModel.InquireBillsResponse inquireBillsResponse = this.bill;
        if (inquireBillsResponse != null) {
            i = inquireBillsResponse.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text such as PartialBulkInquiryFragmentArgs(billInquiry=..., bill=...), using
        // each field's own toString.
        StringBuilder builder = ViewBindings.newBuilder("PartialBulkInquiryFragmentArgs(billInquiry=");
        builder.append(this.billInquiry);
        builder.append(", bill=");
        builder.append(this.bill);
        builder.append(")");
        return builder.toString();
    }
}
