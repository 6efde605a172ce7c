/*
 * Click handler for the user profile screen, reached through an inner object whose this$0 is the
 * fragment. Variant 0 pops back to login for a suspended customer and to the dashboard otherwise,
 * keeping that screen on the stack. Variant 1 asks the view model to retry.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.UserProfileFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.UserProfileFragment$h;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public UserProfileClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SessionHolder holder = SessionHolder.INSTANCE;
                CustProfile custProfile = SessionHolder.session.custProfile;
                // Only an isSuspend of TRUE counts as suspended; a null profile or flag takes the
                // dashboard path.
                if (Intrinsics.areEqual((Object) custProfile != null ? custProfile.isSuspend() : null, (Object) true)) {
                    FragmentKt.findNavController(((UserProfileFragment$h) this.target).this$0).popBackStack(R.id.loginFragment, false);
                    return;
                } else {
                    FragmentKt.findNavController(((UserProfileFragment$h) this.target).this$0).popBackStack(R.id.dashboardFragment, false);
                    return;
                }
            case 1:
                // The view model is fetched through the fragment class's static accessor.
                UserProfileFragment.getViewModel(((UserProfileFragment$h) this.target).this$0).retry();
                return;
            default:
                throw null;
        }
    }
}
