package com.a2a.madfooatcom.selfregistration.ui;

/**
 * The holder that app/registration/navigation's BeneficiaryInfoSubmitClickListener takes as its owner under its
 * compiled name: the BeneficiaryInformationFragment screen it acts on, as this$0.
 */
public final class BeneficiaryInformationFragment$w {
    public final BeneficiaryInformationFragment this$0;

    public BeneficiaryInformationFragment$w(BeneficiaryInformationFragment fragment) {
        this.this$0 = fragment;
    }
}
