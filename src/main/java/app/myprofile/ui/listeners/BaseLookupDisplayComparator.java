/*
 * Orders BaseLookup items by the key that ViewUtils.localized builds from eDesc and aDesc, for
 * sorting lookup lists. A null item or a null eDesc gives a null key, and compareValues places a
 * null key before any non-null key.
 */
package app.myprofile.ui.listeners;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class BaseLookupDisplayComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        Comparable key1 = null;
        // The cast means any non-BaseLookup element fails with ClassCastException during sorting.
        BaseLookup lookup0 = (BaseLookup)t;
        Comparable key0 = lookup0 != null && lookup0.eDesc != null ? app.util.ViewUtils.localized(lookup0.eDesc, lookup0.aDesc) : null;
        BaseLookup lookup1 = (BaseLookup)t1;
        if (lookup1 != null && lookup1.eDesc != null) {
            key1 = app.util.ViewUtils.localized(lookup1.eDesc, lookup1.aDesc);
        }
        // Two null keys compare equal, so items without eDesc keep a stable order among themselves
        // under a stable sort.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)key0, key1);
    }
}
