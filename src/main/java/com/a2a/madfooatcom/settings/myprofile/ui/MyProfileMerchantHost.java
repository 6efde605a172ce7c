package com.a2a.madfooatcom.settings.myprofile.ui;

/**
 * The holder of the merchant's profile screen, under the name that MyProfileMerchantClickListener
 * takes as its host: the screen whose view model it submits, as this$0.
 */
public final class MyProfileMerchantHost {

    public final MyProfileMerchantFragment this$0;

    public MyProfileMerchantHost(MyProfileMerchantFragment fragment) {
        this.this$0 = fragment;
    }
}
