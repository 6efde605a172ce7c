/*
 * Holds the two required string arguments of the alias profile screen and rebuilds them from the
 * Bundle that the navigation framework passes to that screen. The receiving side enters through
 * fromBundle, which rejects a missing key or a null value for either string. Every instance
 * therefore has both nickName and aliasRecordId set.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class AliasProfileFragmentArgs implements NavArgs {
    public final String nickName;
    public final String aliasRecordId;

    /**
     * Throws through checkNotNullParameter with the parameter name if either string is null, so
     * direct construction keeps the same non-null rule as fromBundle.
     */
    public AliasProfileFragmentArgs(String nickName, String aliasRecordId) {
        if (nickName == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "nickName");
            throw null;
        }
        if (aliasRecordId == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "aliasRecordId");
            throw null;
        }
        this.nickName = nickName;
        this.aliasRecordId = aliasRecordId;
    }

    /**
     * nickName is checked before aliasRecordId, so when both are bad the exception names nickName.
     */
    public static final AliasProfileFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Set before any read so the Bundle unmarshals its contents with this class's loader.
        bundle.setClassLoader(AliasProfileFragmentArgs.class.getClassLoader());
        String nickName;
        // An absent key and a key mapped to null raise IllegalArgumentException with different
        // messages, which keeps the two cases apart in error reports.
        if (bundle.containsKey("nickName")) {
            nickName = bundle.getString("nickName");
            if (nickName == null) {
                throw new IllegalArgumentException("Argument \"nickName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"nickName\" is missing and does not have an android:defaultValue");
        }
        String aliasRecordId;
        if (bundle.containsKey("aliasRecordId")) {
            aliasRecordId = bundle.getString("aliasRecordId");
            if (aliasRecordId == null) {
                throw new IllegalArgumentException("Argument \"aliasRecordId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"aliasRecordId\" is missing and does not have an android:defaultValue");
        }
        return new AliasProfileFragmentArgs(nickName, aliasRecordId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AliasProfileFragmentArgs) {
                AliasProfileFragmentArgs aliasProfileFragmentArgs = (AliasProfileFragmentArgs) other;
                // Both strings must match, compared null-safely. Identity and type checks come
                // first.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.nickName, (Object) aliasProfileFragmentArgs.nickName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.aliasRecordId, (Object) aliasProfileFragmentArgs.aliasRecordId)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the nickName hash plus the aliasRecordId hash, with null counted
        // as 0. For nickName "a" (97) and aliasRecordId "b" (98) it gives 31*97+98 = 3105.
        int hashCode = 0;
        String str = this.nickName;
        int result = 31 * (str != null ? str.hashCode() : 0);
        String str2 = this.aliasRecordId;
        if (str2 != null) {
            hashCode = str2.hashCode();
        }
        return result + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AliasProfileFragmentArgs(nickName=");
        sb.append(this.nickName);
        sb.append(", aliasRecordId=");
        sb.append(this.aliasRecordId);
        sb.append(")");
        return sb.toString();
    }
}
