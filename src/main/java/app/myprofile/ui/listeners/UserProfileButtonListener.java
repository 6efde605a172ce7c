package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.UserProfileButtonHandler;
import com.a2a.madfooatcom.settings.myprofile.ui.UserProfileFragment;

/**
 * The type User profile button listener that forwards the click
 * to the user profile view model.
 */
public final class UserProfileButtonListener implements View.OnClickListener {

    /**
     * The UserProfileButtonHandler object.
     */
    public final UserProfileButtonHandler handler;

    /**
     * Instantiates a new User profile button listener.
     *
     * @param handler the UserProfileButtonHandler object to be set.
     */
    public UserProfileButtonListener(UserProfileButtonHandler handler) {
        // The handler is kept so its fragment can be read when the click arrives.
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up from the handler's fragment on each click; only the primary
        // button action is triggered.
        UserProfileFragment.viewModelOf(this.handler.fragment).onPrimaryButtonClick();
    }
}
