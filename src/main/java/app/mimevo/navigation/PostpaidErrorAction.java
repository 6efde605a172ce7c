/*
 * Runs the bill inquiry again when clicked, using the contact and reference numbers currently
 * typed into the inquiry fragment's view. It finds both input fields in the owner's view and trims
 * their text. It then passes that text, with the enm and biller service type from the fragment's
 * navigation arguments, to the fragment's view model.
 */
package app.mimevo.navigation;

import android.text.Editable;
import android.view.View;

import app.ResourceIds;
import app.billing.viewmodel.BillInquiryViewModel;

import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePostpaidInquiryFragment;
import com.a2a.madfooatcom.efawateercom.onetimepayments.ui.OneTimePostpaidInquiryFragment.PostpaidInquiryFragmentListener;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Runs the bill inquiry with the contact and reference numbers entered in the view.
 */
public final class PostpaidErrorAction implements View.OnClickListener {

    /**
     * Supplies the fragment, used for the view model and navigation arguments, and the view that
     * is searched for the input fields.
     */
    public final PostpaidInquiryFragmentListener owner;

    public PostpaidErrorAction(PostpaidInquiryFragmentListener fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The fields are read afresh on every click, so each inquiry uses whatever the inputs hold
        // at that moment, and repeated clicks start repeated inquiries.
        BillInquiryViewModel viewModel = OneTimePostpaidInquiryFragment.getViewModel(owner.fragment);
        TextInputEditText mContactNumberEditText = (TextInputEditText) owner.view.findViewById(ResourceIds.mContactNumberEditText);
        // Throws if the view has no field with this id, so the view held by owner must contain
        // both inputs.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mContactNumberEditText, "view.mContactNumberEditText");
        Editable contactText = mContactNumberEditText.getText();
        // Leading and trailing whitespace is dropped, so " 12345 " is sent as "12345".
        String contactNumber = String.valueOf(contactText != null ? kotlin.text.StringsKt.trim(contactText) : null);
        TextInputEditText mReferenceNumberEditText = (TextInputEditText) owner.view.findViewById(ResourceIds.mReferenceNumberEditText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mReferenceNumberEditText, "view.mReferenceNumberEditText");
        Editable referenceText = mReferenceNumberEditText.getText();
        String referenceNumber = String.valueOf(referenceText != null ? kotlin.text.StringsKt.trim(referenceText) : null);
        viewModel.inquireBill(
                contactNumber,
                referenceNumber,
                OneTimePostpaidInquiryFragment.getNavArgs(owner.fragment).enm,
                OneTimePostpaidInquiryFragment.getNavArgs(owner.fragment).billerSrvType);
    }
}
