package app.registration.navigation;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class LookupNameComparatorAlt<T> implements Comparator<T> {
    // Orders lookups by their resolved description text.
    @Override
    public final int compare(T a, T b) {
        // Unchecked cast: elements that are not BaseLookup throw ClassCastException here.
        BaseLookup firstLookup = (BaseLookup)a;
        String first = null;
        // A null lookup or null description leaves the key null, even when alternateDescription is
        // set.
        if (firstLookup != null && firstLookup.description != null) {
            first = app.util.ViewUtils.localized(firstLookup.description, firstLookup.alternateDescription);
        }

        BaseLookup secondLookup = (BaseLookup)b;
        String second = null;
        if (secondLookup != null && secondLookup.description != null) {
            second = app.util.ViewUtils.localized(secondLookup.description, secondLookup.alternateDescription);
        }

        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)first, (Comparable)second);
    }
}
