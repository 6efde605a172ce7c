/*
 * Same shape as a label holder: a key, a template and a fallback string, shown through
 * app.util.ViewUtils.localized and compared field by field in equals and hashCode. The fallback
 * field takes part in equality and hashing but not in toString.
 */
package app.api.validation;

import kotlin.jvm.internal.Intrinsics;

public final class FormattedText {
    public final String key;
    public final String template;
    public final String fallback;

    public FormattedText(String str, String str2, String str3) {
        this.key = str;
        this.template = str2;
        this.fallback = str3;
    }

    @Override
    public String toString() {
        // The helper is called only when template is non-null, with template first and key second.
        String str = this.template;
        if (str != null) {
            String text = app.util.ViewUtils.localized(str, this.key);
            if (text != null) {
                return text;
            }
        }
        // Reached both for a null template and for a null result from the helper, so callers
        // always get a non-null string.
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormattedText) {
                FormattedText formattedText = (FormattedText) obj;
                if (Intrinsics.areEqual((Object) this.key, (Object) formattedText.key) && Intrinsics.areEqual((Object) this.template, (Object) formattedText.template)
                        && Intrinsics.areEqual((Object) this.fallback, (Object) formattedText.fallback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.key;
        int i = 0;
        // Null fields count as 0: ((keyHash*31)+templateHash)*31+fallbackHash, so key "a" alone
        // gives 97*31*31 = 93217.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.template;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fallback;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode + i;
    }
}
