/*
 * Handles clicks for two buttons of the password and PIN creation screen, picked by mode. Mode 1
 * reads the credentials from the owning fragment and hands them to its view model's submit. Mode 0
 * pops the back stack down to the login destination.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.registration.ui.CreatePasswordAndPINFragment$Callback;

public final class CreatePasswordAndPINClickListener implements View.OnClickListener {
    // 0 pops back to login, 1 submits the entered credentials.
    public final int mode;
    public final Object owner;

    public CreatePasswordAndPINClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Other modes raise a NullPointerException through throw null.
                throw null;
            }
            ((CreatePasswordAndPINFragment$Callback) owner).this$0.getViewModel()
                    .submit(((CreatePasswordAndPINFragment$Callback) owner).this$0.getCredentials());
            return;
        }
        // Inclusive false keeps the login destination on the stack and removes only what lies
        // above it.
        FragmentKt.findNavController(((CreatePasswordAndPINFragment$Callback) owner).this$0)
                .popBackStack(R.id.loginFragment, false);
    }
}
