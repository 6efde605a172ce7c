/*
 * Comparator that sorts lookup entries by display text, choosing each side's text with
 * ViewUtils.localized from its eDesc and aDesc and handing both texts to
 * ButtonBinder.compareValues.
 */
package app.myprofile.ui.listeners;

import app.util.ButtonBinder;

import com.a2a.madfooatcom.application.data.model.BaseLookup;

import java.util.Comparator;

import app.util.ViewUtils;

/** Orders lookups by their localized description; lookups without one compare as null. */
public final class LookupComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // The null checks look only at eDesc, so an entry that has aDesc but no eDesc still
        // compares as null; a non-null element that is not a BaseLookup throws ClassCastException.
        return ButtonBinder.compareValues(a != null && ((BaseLookup) a).eDesc != null ? ViewUtils.localized(((BaseLookup) a).eDesc, ((BaseLookup) a).aDesc) : null,
                b != null && ((BaseLookup) b).eDesc != null ? ViewUtils.localized(((BaseLookup) b).eDesc, ((BaseLookup) b).aDesc) : null);
    }
}
