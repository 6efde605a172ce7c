package com.a2a.madfooatcom.login.ui;

/**
 * The holder that MerchantLoginClickListener takes under its compiled name: the merchant
 * sign-in screen as this$0 and its view, whose fields it reads, as val$b.
 */
public final class MerchantLoginFragment$g {
    public final MerchantLoginFragment this$0;
    public final android.view.View val$b;

    public MerchantLoginFragment$g(MerchantLoginFragment fragment, android.view.View view) {
        this.this$0 = fragment;
        this.val$b = view;
    }
}
