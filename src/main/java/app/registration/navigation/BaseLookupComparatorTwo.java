/*
 * Sorts BaseLookup items by the text ViewUtils.localized returns for each item's eDesc and aDesc;
 * a non-BaseLookup element fails the cast with ClassCastException.
 */
package app.registration.navigation;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class BaseLookupComparatorTwo<T> implements Comparator<T> {
    // Orders lookups by the label built from their descriptions.
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        BaseLookup baseLookup = (BaseLookup) first;
        String str = null;
        String eDesc;
        // A null lookup or null eDesc yields a null label, even when aDesc is set.
        String buildLabel = (baseLookup == null || (eDesc = baseLookup.getEDesc()) == null) ? null : app.util.ViewUtils.localized(eDesc, baseLookup.getADesc());
        BaseLookup otherLookup = (BaseLookup) second;
        String otherEDesc;
        if (!(otherLookup == null || (otherEDesc = otherLookup.getEDesc()) == null)) {
            str = app.util.ViewUtils.localized(otherEDesc, otherLookup.getADesc());
        }
        // Nulls compare below any string in compareValues, so unlabeled items come first and
        // compare equal to each other.
        return kotlin.comparisons.ComparisonsKt.compareValues(buildLabel, str);
    }
}
