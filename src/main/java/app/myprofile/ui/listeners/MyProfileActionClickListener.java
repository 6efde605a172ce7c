/*
 * Click listener that reaches MyProfileFragment through its action handler and asks the fragment's
 * view model to send a new token.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

public final class MyProfileActionClickListener implements View.OnClickListener {
    public final MyProfileFragment.ActionHandler owner;

    public MyProfileActionClickListener(MyProfileFragment.ActionHandler actionHandler) {
        this.owner = actionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.fragment.getViewModel().sendNewToken();
    }
}
