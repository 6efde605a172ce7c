/*
 * Compares lookup items by the label ViewUtils.localized produces from each item's getEDesc and
 * getADesc values, giving an ordering for sorted lookup lists.
 */
package app.registration.navigation;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

// Orders lookups by their localized description.
public final class LookupTextComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        BaseLookup baseLookup = (BaseLookup) t;
        String otherLabel = null;
        String eDesc;
        // A null item or a missing getEDesc yields a null label and skips localized. A null
        // getADesc is still passed through.
        String label = (baseLookup == null || (eDesc = baseLookup.getEDesc()) == null) ? null : app.util.ViewUtils.localized(eDesc, baseLookup.getADesc());
        BaseLookup baseLookup2 = (BaseLookup) t2;
        String eDesc2;
        if (!(baseLookup2 == null || (eDesc2 = baseLookup2.getEDesc()) == null)) {
            otherLabel = app.util.ViewUtils.localized(eDesc2, baseLookup2.getADesc());
        }
        // compareValues ranks a null label below any non-null label and treats two nulls as equal.
        // Otherwise labels use String order, so "Amman" precedes "Irbid".
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) label, (Comparable) otherLabel);
    }
}
