package app.registration.navigation;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

public final class BaseLookupComparatorFour<T> implements Comparator<T> {
    // Orders lookups by the label built from their descriptions.
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        // These casts throw ClassCastException for elements that are not BaseLookup. A null lookup
        // or null eDesc yields a null label, which is compared as-is.
        BaseLookup baseLookup = (BaseLookup) first;
        String str = null;
        String eDesc;
        String buildLabel = (baseLookup == null || (eDesc = baseLookup.eDesc) == null) ? null : n2.a.a.b.g.i.a(eDesc, baseLookup.aDesc);
        BaseLookup otherLookup = (BaseLookup) second;
        String otherEDesc;
        if (!(otherLookup == null || (otherEDesc = otherLookup.eDesc) == null)) {
            str = n2.a.a.b.g.i.a(otherEDesc, otherLookup.aDesc);
        }
        return e.g.a.d.k.b.a(buildLabel, str);
    }
}
