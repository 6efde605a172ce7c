/*
 * Switches the my-profile screen between its personal information and account management sections
 * as the user picks a tab. It is registered on a TabLayout and keeps the fragment and the root
 * view. On each selection it looks up the two section layouts, the add-account button and its
 * label in that root view, and sets their visibility. The button's visibility also depends on how
 * many accounts the fragment's account view model holds at that moment. Reselect and unselect only
 * validate the tab.
 */
package app.myprofile.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel;
import app.util.ViewUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The type Profile tab selected listener used on the tab layout
 * in my profile screen to switch between the personal information
 * and the account management sections.
 */
public final class ProfileTabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * The MyProfileFragment class that has the view model.
     */
    public final MyProfileFragment fragment;

    /**
     * This views contains clPersonalInfo, clAccountManagement and fabAddAccount.
     */
    public final View view;

    /**
     * Instantiates a new Profile tab selected listener with fragment and view.
     *
     * @param fragment the MyProfileFragment class to be set.
     * @param view     the root view to be set.
     */
    public ProfileTabSelectedListener(MyProfileFragment fragment, View view) {
        // The fragment is the source of the account view model read on the account tab.
        this.fragment = fragment;
        // The root view is searched on every selection, so it must be the layout holding
        // clPersonalInfo, clAccountManagement, fabAddAccount and fabLabel.
        this.view = view;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting changes nothing; only the null check runs.
        if (tab == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tab");
            throw null;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tab");
            throw null;
        }
        // Positions are matched against the Tabs tags, and a position equal to neither leaves
        // every view as it was.
        int pos = tab.getPosition();
        if (pos == MyProfileViewModel.Tabs.PersonalInformation.getTag()) {
            ConstraintLayout personalInfConstLay = this.view.findViewById(ResourceIds.clPersonalInfo);
            // checkExpressionValueIsNotNull fails with the Kotlin runtime's error if the root view
            // has no child with this id.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(personalInfConstLay, "view.clPersonalInfo");
            ViewUtils.setVisible(personalInfConstLay, true);
            ConstraintLayout accountManagementConstLay = this.view.findViewById(ResourceIds.clAccountManagement);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(accountManagementConstLay, "view.clAccountManagement");
            ViewUtils.setVisible(accountManagementConstLay, false);
            // On the personal tab the add-account button and its label are hidden together,
            // whatever the account count.
            FloatingActionButton addAccountBtnFab = view.findViewById(ResourceIds.fabAddAccount);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(addAccountBtnFab, "view.fabAddAccount");
            ViewUtils.setVisible(addAccountBtnFab, false);
            TextView labelFab = view.findViewById(ResourceIds.fabLabel);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(labelFab, "view.fabLabel");
            ViewUtils.setVisible(labelFab, false);
        } else if (pos == MyProfileViewModel.Tabs.AccountManagement.getTag()) {
            ConstraintLayout personalInfConstLay = this.view.findViewById(ResourceIds.clPersonalInfo);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(personalInfConstLay, "view.clPersonalInfo");
            ViewUtils.setVisible(personalInfConstLay, false);
            ConstraintLayout accountManagementConstLay = this.view.findViewById(ResourceIds.clAccountManagement);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(accountManagementConstLay, "view.clAccountManagement");
            // The account section is shown before the button is decided, so it is visible even if
            // the count lookup below throws.
            ViewUtils.setVisible(accountManagementConstLay, true);

            // The add account button is hidden once two accounts exist.
            if (MyProfileFragment.getAccountViewModel(this.fragment).accounts.size() == 2) {
                FloatingActionButton addAccountBtnFab = view.findViewById(ResourceIds.fabAddAccount);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(addAccountBtnFab, "view.fabAddAccount");
                ViewUtils.setVisible(addAccountBtnFab, false);
                TextView labelFab = view.findViewById(ResourceIds.fabLabel);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(labelFab, "view.fabLabel");
                ViewUtils.setVisible(labelFab, false);
            } else {
                // Any count other than exactly two, such as zero, one or three, shows the button
                // and its label.
                FloatingActionButton addAccountBtnFab = view.findViewById(ResourceIds.fabAddAccount);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(addAccountBtnFab, "view.fabAddAccount");
                ViewUtils.setVisible(addAccountBtnFab, true);
                TextView labelFab = view.findViewById(ResourceIds.fabLabel);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(labelFab, "view.fabLabel");
                ViewUtils.setVisible(labelFab, true);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Unselecting needs no change; only the tab is checked for null.
        if (tab == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tab");
            throw null;
        }
    }
}
