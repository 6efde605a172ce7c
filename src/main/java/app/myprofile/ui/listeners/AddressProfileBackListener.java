package app.myprofile.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.ui.AddressProfileBackHandler;

/**
 * The type Address profile back listener that pops the back stack
 * to the my profile screen.
 */
public final class AddressProfileBackListener implements View.OnClickListener {

    /**
     * The AddressProfileBackHandler object.
     */
    public final AddressProfileBackHandler handler;

    /**
     * Instantiates a new Address profile back listener.
     *
     * @param handler the AddressProfileBackHandler object to be set.
     */
    public AddressProfileBackListener(AddressProfileBackHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Pops back to the my profile destination and keeps it, since inclusive is false; if it is
        // not on the back stack nothing is popped and the result is ignored.
        FragmentKt.findNavController(this.handler.fragment).popBackStack(R.id.myProfileFragment, false);
    }
}
