package com.a2a.madfooatcom.settings.myprofile.ui;

/**
 * The holder of the nickname (alias) screen, under the name that NickNameProfileHomeClickListener
 * takes as its host: the screen it leaves for the dashboard, as this$0.
 */
public final class NickNameProfileHost {

    public final AliasProfileFragment this$0;

    public NickNameProfileHost(AliasProfileFragment fragment) {
        this.this$0 = fragment;
    }
}
