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
            first = n2.a.a.b.g.i.a(firstLookup.description, firstLookup.alternateDescription);
        }

        BaseLookup secondLookup = (BaseLookup)b;
        String second = null;
        if (secondLookup != null && secondLookup.description != null) {
            second = n2.a.a.b.g.i.a(secondLookup.description, secondLookup.alternateDescription);
        }

        return e.g.a.d.k.b.a((Comparable)first, (Comparable)second);
    }
}
