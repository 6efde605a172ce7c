package com.a2a.madfooatcom.settings.myprofile.ui;

import android.view.View;

/**
 * The holder of the customer's profile screen, under the compiled name that
 * unnamed/MyProfileClickListener takes as its target: the screen as this$0, and its view, which
 * holds the e-mail and secondary number fields, as val$b.
 */
public final class MyProfileFragment$ViewObserver {

    public final MyProfileFragment this$0;
    public final View val$b;

    public MyProfileFragment$ViewObserver(MyProfileFragment fragment, View view) {
        this.this$0 = fragment;
        this.val$b = view;
    }
}
