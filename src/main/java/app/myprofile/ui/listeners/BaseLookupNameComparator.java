/*
 * Orders BaseLookup items by the key ViewUtils.localized builds from eDesc and aDesc, reading them
 * through getEDesc and getADesc instead of the fields. A null item or a null eDesc becomes a null
 * key, which sorts ahead of every non-null key.
 */
package app.myprofile.ui.listeners;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class BaseLookupNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        Comparable key1 = null;
        // Each argument is cast to BaseLookup, so a list of another element type fails here.
        BaseLookup lookup0 = (BaseLookup)t;
        Comparable key0 = lookup0 != null && lookup0.getEDesc() != null ? app.util.ViewUtils.localized(lookup0.getEDesc(), lookup0.getADesc()) : null;
        BaseLookup lookup1 = (BaseLookup)t1;
        if (lookup1 != null && lookup1.getEDesc() != null) {
            key1 = app.util.ViewUtils.localized(lookup1.getEDesc(), lookup1.getADesc());
        }
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)key0, key1);
    }
}
