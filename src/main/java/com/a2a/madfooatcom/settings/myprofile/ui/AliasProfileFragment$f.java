package com.a2a.madfooatcom.settings.myprofile.ui;

/**
 * The holder of the alias screen, under the compiled name that unnamed/AliasProfileClickListener
 * takes as its target.
 */
public final class AliasProfileFragment$f {

    public final AliasProfileFragment this$0;

    public AliasProfileFragment$f(AliasProfileFragment fragment) {
        this.this$0 = fragment;
    }
}
