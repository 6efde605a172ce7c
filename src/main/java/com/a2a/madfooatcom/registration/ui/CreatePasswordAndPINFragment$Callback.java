package com.a2a.madfooatcom.registration.ui;

/**
 * The holder that unnamed/CreatePasswordAndPINClickListener takes under its compiled name: the
 * password and PIN screen whose credentials it submits, as this$0.
 */
public final class CreatePasswordAndPINFragment$Callback {
    public final CreatePasswordAndPINFragment this$0;

    public CreatePasswordAndPINFragment$Callback(CreatePasswordAndPINFragment fragment) {
        this.this$0 = fragment;
    }
}
