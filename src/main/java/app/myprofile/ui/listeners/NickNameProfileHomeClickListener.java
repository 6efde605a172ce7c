/*
 * On the nickname profile screen's home tap, returns to the dashboard by popping the host
 * fragment's back stack.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.ui.NickNameProfileHost;

public final class NickNameProfileHomeClickListener implements View.OnClickListener{

    public final NickNameProfileHost host;

    public NickNameProfileHomeClickListener(NickNameProfileHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = FragmentKt.findNavController(host.this$0);
        // false leaves the dashboard itself on the stack. If the dashboard is not on the stack,
        // nothing is popped.
        controller.popBackStack(R.id.dashboardFragment, false);
    }
}
