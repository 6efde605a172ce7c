/*
 * On tap, reloads account data by calling refresh on the account view model of the fragment held
 * by the MyProfileAliasObserver host. The view model is looked up on every click.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

public final class MyProfileClickListener implements View.OnClickListener {

    public final MyProfileAliasObserver host;

    public MyProfileClickListener(MyProfileAliasObserver host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        MyProfileFragment.getAccountViewModel(host.fragment).refresh();
    }
}
