/*
 * Click listener that MyProfileAccountsObserver hands to mapPayError on failure. A click goes
 * through the observer's fragment and asks its account view model to send a new token.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

public final class MyProfileClickListener2 implements View.OnClickListener {
    public final MyProfileAccountsObserver observer;

    public MyProfileClickListener2(MyProfileAccountsObserver myProfileAccountsObserver) {
        this.observer = myProfileAccountsObserver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyProfileFragment.getAccountViewModel(this.observer.fragment).sendNewToken();
    }
}
