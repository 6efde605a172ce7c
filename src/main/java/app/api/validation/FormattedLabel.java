/*
 * Holds three nullable strings (key, template, fallback) and renders itself by passing template
 * and key to app.util.ViewUtils.localized. equals and hashCode compare all three fields, fallback
 * included, while toString never reads fallback. Two instances that print the same text can
 * therefore still be unequal and hash differently.
 */
package app.api.validation;

import kotlin.jvm.internal.Intrinsics;

public final class FormattedLabel {
    public final String key;
    public final String template;
    public final String fallback;

    public FormattedLabel(String str, String str2, String str3) {
        this.key = str;
        this.template = str2;
        this.fallback = str3;
    }

    @Override
    public String toString() {
        // Starts as the empty string so toString never returns null: a null template and a null
        // result from the helper both end here.
        String str = "";
        String str2 = this.template;
        if (str2 != null) {
            String text = app.util.ViewUtils.localized(str2, this.key);
            return text != null ? text : str;
        } else {
            return str;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormattedLabel) {
                FormattedLabel formattedLabel = (FormattedLabel) obj;
                if (Intrinsics.areEqual((Object) this.key, (Object) formattedLabel.key) && Intrinsics.areEqual((Object) this.template, (Object) formattedLabel.template)
                        && Intrinsics.areEqual((Object) this.fallback, (Object) formattedLabel.fallback)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String str = this.key;
        int i = 0;
        // A null field adds 0, and each partial sum is multiplied by 31 before the next field is
        // added, so all three null gives (0*31+0)*31+0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.template;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.fallback;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }
}
