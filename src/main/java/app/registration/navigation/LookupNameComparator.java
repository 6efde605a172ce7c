/*
 * Comparator for lookup items that orders them by the text ViewUtils.localized produces from
 * getEDesc and getADesc. Any argument that is not a BaseLookup makes the cast throw
 * ClassCastException.
 */
package app.registration.navigation;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class LookupNameComparator<T> implements Comparator<T> {
    // Orders lookups by their resolved description text.
    @Override
    public final int compare(T a, T b) {
        BaseLookup firstLookup = (BaseLookup)a;
        String first = null;
        // A null lookup, or one whose getEDesc is null, gets a null key, and getADesc is not
        // consulted.
        if (firstLookup != null && firstLookup.getEDesc() != null) {
            first = app.util.ViewUtils.localized(firstLookup.getEDesc(), firstLookup.getADesc());
        }

        BaseLookup secondLookup = (BaseLookup)b;
        String second = null;
        if (secondLookup != null && secondLookup.getEDesc() != null) {
            second = app.util.ViewUtils.localized(secondLookup.getEDesc(), secondLookup.getADesc());
        }

        // compareValues places null before any non-null string, so those items sort first.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)first, (Comparable)second);
    }
}
