package app.myprofile.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

/**
 * On click listener class that navigates to the add account screen.
 */
public final class AddAccountNavListener implements View.OnClickListener {

    /**
     * The fragment to navigate from.
     */
    public final MyProfileFragment fragment;

    /**
     * Instantiates a new Add account nav listener.
     *
     * @param fragment the fragment class to be set.
     */
    public AddAccountNavListener(MyProfileFragment fragment) {
        // The fragment is held for the listener's lifetime and used only to find its nav
        // controller on click.
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The action id is looked up from the current destination, so the fragment must still be
        // attached to its nav host when the click arrives.
        FragmentKt.findNavController(this.fragment).navigate(R.id.navToAddAccountFragment);
    }
}
