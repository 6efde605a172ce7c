package com.a2a.madfooatcom.settings.myprofile.ui;

/**
 * The holder of the picture and document screen, under the compiled name that
 * unnamed/UserProfileClickListener takes as its target.
 */
public final class UserProfileFragment$h {

    public final UserProfileFragment this$0;

    public UserProfileFragment$h(UserProfileFragment fragment) {
        this.this$0 = fragment;
    }
}
