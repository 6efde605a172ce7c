/*
 * Sends a tap on the merchant profile screen to submit on the host fragment's view model. The view
 * model is obtained on each click, so the listener holds only the host.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileMerchantHost;

public final class MyProfileMerchantClickListener implements View.OnClickListener{
    public final MyProfileMerchantHost host;

    public MyProfileMerchantClickListener(MyProfileMerchantHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.this$0.getViewModel().submit();
    }
}
