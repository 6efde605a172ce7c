/*
 * Click handler that reloads the profile screen's accounts through the fragment held by a
 * MyProfileStateObserver, which passes it to mapPayError when loading fails.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

public final class MyProfileActionListener implements View.OnClickListener {
    public final MyProfileStateObserver observer;

    public MyProfileActionListener(MyProfileStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View v) {
        MyProfileFragment.getAccountViewModel(observer.fragment).loadAccounts();
    }
}
