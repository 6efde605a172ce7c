/*
 * Click handler for the alias profile screen, reached through an inner object whose this$0 is the
 * fragment. Variant 0 pops back to the profile screen and keeps it on the stack. Variant 1 either
 * saves or deletes the alias, depending on the fragment's deleting flag.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.ui.AliasProfileFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.AliasProfileFragment$f;
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AliasProfileClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public AliasProfileClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // popBackStack with false stops at myProfileFragment and leaves it showing; if
                // that screen is not on the back stack, nothing is popped.
                FragmentKt.findNavController(((AliasProfileFragment$f) this.target).this$0).popBackStack(R.id.myProfileFragment, false);
                return;
            case 1:
                AliasProfileFragment fragment = ((AliasProfileFragment$f) this.target).this$0;
                boolean isDeleting = fragment.isDeleting;
                MyProfileViewModel viewModel = fragment.getViewModel();
                if (!isDeleting) {
                    AliasProfileFragment aliasFragment = ((AliasProfileFragment$f) this.target).this$0;
                    String alias = aliasFragment.mAlias;
                    if (alias != null) {
                        // Saving passes the typed alias, the record id from the navigation
                        // arguments and the edit-mode flag.
                        viewModel.saveAlias(alias, aliasFragment.getNavArgs().aliasRecordId, ((AliasProfileFragment$f) this.target).this$0.editMode);
                        return;
                    } else {
                        // An unset alias raises Kotlin's uninitialized property error naming
                        // mAlias, and nothing is saved.
                        Intrinsics.throwUninitializedPropertyAccessException("mAlias");
                        throw null;
                    }
                } else {
                    viewModel.deleteAlias(((AliasProfileFragment$f) this.target).this$0.getNavArgs().aliasRecordId);
                    return;
                }
            default:
                throw null;
        }
    }
}
