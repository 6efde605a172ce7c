package com.a2a.madfooatcom.selfregistration.ui;

/**
 * The holder that app/registration/navigation/RegistrationBasicInfoStepThreeClickListener takes as
 * its owner under its compiled name: the RegistrationBasicInfoStepThreeFragment screen it acts on,
 * as this$0.
 */
public final class RegistrationBasicInfoStepThreeFragment$e {
    public final RegistrationBasicInfoStepThreeFragment this$0;

    public RegistrationBasicInfoStepThreeFragment$e(RegistrationBasicInfoStepThreeFragment fragment) {
        this.this$0 = fragment;
    }
}
