package app.myprofile.ui.listeners;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import app.util.ButtonBinder;
import app.util.ViewUtils;

import java.util.Comparator;

/**
 * The type Lookup sort comparator used to compare between
 * two lookup objects.
 *
 * @param <T> the type parameter.
 */
public final class LookupSortComparator<T> implements Comparator<T> {

    /**
     * Instantiates a new Lookup sort comparator.
     */
    public LookupSortComparator() {
    }

    @Override
    public final int compare(T t, T t1) {
        // Both elements must be BaseLookup or null; any other type fails this cast with a
        // ClassCastException.
        BaseLookup lookup = (BaseLookup) t;
        String otherText = null;
        String eDesc;
        String text;
        // A null element, or one whose eDesc is null, is compared as null text; aDesc is passed as
        // it stands, even when null.
        if (lookup != null && (eDesc = lookup.getEDesc()) != null) {
            text = ViewUtils.localizedDescription(eDesc, lookup.getADesc());
        } else {
            text = null;
        }
        BaseLookup otherLookup = (BaseLookup) t1;
        if (otherLookup != null) {
            String otherEDesc = otherLookup.getEDesc();
            if (otherEDesc != null) {
                otherText = ViewUtils.localizedDescription(otherEDesc, otherLookup.getADesc());
            }
        }
        return ButtonBinder.compareValues((Comparable) text, (Comparable) otherText);
    }
}
