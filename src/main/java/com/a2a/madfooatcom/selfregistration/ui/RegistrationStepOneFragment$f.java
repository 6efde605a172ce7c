package com.a2a.madfooatcom.selfregistration.ui;

/**
 * The holder that a click listener of app/registration/navigation takes as its owner under its
 * compiled name: the RegistrationStepOneFragment screen it acts on, as this$0.
 */
public final class RegistrationStepOneFragment$f {
    public final RegistrationStepOneFragment this$0;

    public RegistrationStepOneFragment$f(RegistrationStepOneFragment fragment) {
        this.this$0 = fragment;
    }
}
