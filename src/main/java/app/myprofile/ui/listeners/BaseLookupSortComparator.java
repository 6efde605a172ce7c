/*
 * Orders elements by the description that ViewUtils.localized picks from eDesc and aDesc. Both
 * arguments are cast to BaseLookup, so a list of another type fails at the cast.
 */
package app.myprofile.ui.listeners;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class BaseLookupSortComparator<T> implements Comparator<T> {
    // Orders lookups by their localized description
    @Override
    public final int compare(T t, T t2) {
        String secondDesc = null;
        BaseLookup firstLookup = (BaseLookup) t;
        // The key is null when the lookup or its eDesc is null, whatever aDesc holds. Such items
        // sort first, because compareValues ranks null below any string.
        String firstDesc = (firstLookup == null || firstLookup.eDesc == null) ? null : app.util.ViewUtils.localized(firstLookup.eDesc, firstLookup.aDesc);
        BaseLookup baseLookup = (BaseLookup) t2;
        if (baseLookup != null) {
            String str2 = baseLookup.eDesc;
            if (str2 != null) {
                secondDesc = app.util.ViewUtils.localized(str2, baseLookup.aDesc);
            }
        }
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) firstDesc, (Comparable) secondDesc);
    }
}
