/*
 * Orders BaseLookup items by the string that app.util.ViewUtils.localized builds from getEDesc and
 * getADesc. An item that is null, or whose getEDesc is null, maps to null. Kotlin's compareValues
 * sorts null before any non-null string, so such items come first.
 */
package app.registration.ui;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class LookupComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        BaseLookup lookup = (BaseLookup) t;
        String str = null;
        String handleArabic = ((lookup == null || lookup.getEDesc() == null) ? null : app.util.ViewUtils.localized(lookup.getEDesc(), lookup.getADesc()));
        BaseLookup lookup2 = (BaseLookup) t2;
        if (!(lookup2 == null || lookup2.getEDesc() == null)) {
            str = app.util.ViewUtils.localized(lookup2.getEDesc(), lookup2.getADesc());
        }
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) handleArabic, (Comparable) str);
    }
}
