package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.UserProfileFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.UserProfileSecondaryButtonHandler;

/**
 * The type User profile secondary click listener that forwards the click
 * to the user profile view model.
 */
public final class UserProfileSecondaryClickListener implements View.OnClickListener {

    /**
     * The UserProfileSecondaryButtonHandler object.
     */
    public final UserProfileSecondaryButtonHandler handler;

    /**
     * Instantiates a new User profile secondary click listener.
     *
     * @param handler the UserProfileSecondaryButtonHandler object to be set.
     */
    public UserProfileSecondaryClickListener(UserProfileSecondaryButtonHandler handler) {
        // The handler is kept so its fragment can be read when the click arrives.
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up from the handler's fragment on each click; only the
        // secondary button action is triggered.
        UserProfileFragment.viewModelOf(this.handler.fragment).onSecondaryButtonClick();
    }
}
