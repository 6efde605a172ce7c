/*
 * An immutable selectable option made of a key, a value and an optional enabled flag, with value
 * equality over all three. Its text form is the localized label, which suits adapters that display
 * items through toString.
 */
package app.selfregistration.model;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionOption {
    /**
     * A nullable Boolean, so null, false and true are three distinct states for equals and
     * hashCode.
     */
    public final Boolean enabled;
    public final String key;
    public final String value;

    public SelectionOption(String key, String value, Boolean enabled) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectionOption) {
                SelectionOption selectionOption = (SelectionOption) obj;
                // All three fields must match, and two nulls count as equal, so an option with a
                // null key equals another with a null key and the same value and flag.
                if (Intrinsics.areEqual((Object) this.key, (Object) selectionOption.key) && Intrinsics.areEqual((Object) this.value, (Object) selectionOption.value) && Intrinsics.areEqual(this.enabled, selectionOption.enabled)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String key = this.key;
        // Fields are combined as (key*31 + value)*31 + enabled, with null as 0 and int
        // wrap-around. For key hash 1, value hash 2 and enabled true (Boolean hash 1231):
        // (31+2)*31 + 1231 = 1023 + 1231 = 2254.
        int hashCode = key != null ? key.hashCode() : 0;
        String value = this.value;
        int hashCode2 = value != null ? value.hashCode() : 0;
        Boolean enabled = this.enabled;
        int hashCode3 = 0;
        if (enabled != null) {
            hashCode3 = enabled.hashCode();
        }
        return (((hashCode * 31) + hashCode2) * 31) + hashCode3;
    }

    // Shows the localized text built from the value and the key.
    @Override
    public String toString() {
        // ViewUtils.localized receives the value first and the key second. A null value or a null
        // result gives an empty string, so this method never returns null.
        String value = this.value;
        if (value != null) {
            String label = ViewUtils.localized(value, this.key);
            if (label != null) {
                return label;
            }
        }
        return "";
    }
}
