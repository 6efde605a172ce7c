/*
 * Holds the list read from the JSON "Aliases" key. The Kotlin-style default constructor gives a
 * new instance an empty list, and equals and hashCode depend only on that list.
 */
package app.account.dto;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AliasesResult {

    @com.google.gson.annotations.SerializedName("Aliases")
    public List<Object> aliases;

    /**
     * Bit 1 of defaults replaces the argument with an empty list, so (anything, 1) always yields
     * an empty list. A null argument with that bit clear throws.
     */
    public AliasesResult(List aliases, int defaults) {
        if ((defaults & 1) != 0)
            aliases = EmptyList.INSTANCE;
        if (aliases != null) {
            this.aliases = aliases;
        } else {
            Intrinsics.checkNotNullParameter(null, "aliases");
            throw null;
        }
    }

    public AliasesResult() {
        this((List) null, 1);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof AliasesResult)) {
                return false;
            }
            return Intrinsics.areEqual(this.aliases, ((AliasesResult) obj).aliases);
        }
    }

    public int hashCode() {
        List<Object> list = this.aliases;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "AliasesResult(aliases=" + this.aliases + ")";
    }
}
