/*
 * Feeds a ViewPager2 from a list of fragments hosted by a parent fragment. Position i shows the
 * i-th entry, and the page count is the list's size.
 */
package app.dashboard.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * The list passed to the constructor is stored directly, not copied. Page count and pages
     * follow whatever that list holds when the pager asks.
     */
    public final List<Fragment> fragments;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FragmentViewHolder fragmentViewHolder, int i, List<Object> list) {
        // This override adds only null checks. A null holder or payload list fails with a
        // NullPointerException naming the parameter, and all real binding is left to
        // FragmentStateAdapter.
        if (fragmentViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (list != null) {
            super.onBindViewHolder(fragmentViewHolder, i, list);
        } else {
            Intrinsics.checkNotNullParameter(null, "payloads");
            throw null;
        }
    }

    public FragmentListAdapter(Fragment fragment, List<? extends Fragment> list) {
        super(fragment);
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(null, "fragment");
            throw null;
        } else if (list != null) {
            this.fragments = (List<Fragment>) list;
        } else {
            Intrinsics.checkNotNullParameter(null, "fragments");
            throw null;
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        // Returns the existing instance at position i rather than building a new one. A position
        // outside 0 to size minus 1 makes List.get throw IndexOutOfBoundsException.
        return this.fragments.get(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.fragments.size();
    }
}
