/*
 * Navigation action to the nickname profile screen that carries a nickname and an alias record id.
 * Both values must be non-null and are sent under the keys "nickName" and "aliasRecordId". Two
 * actions are equal when both strings match.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

/**
 * The type Nav to nickname profile used to navigate to
 * nickname profile screen.
 */
public final class NavToNicknameProfile implements NavDirections {

    /**
     * The nickname to show, sent under "nickName"; never null after construction.
     */
    public final String nickName;

    /**
     * The Alias record id.
     */
    public final String aliasRecordId;

    /**
     * Instantiates a new Nav to nickname profile.
     *
     * @param nickName      the customer/beneficiary nick name.
     * @param aliasRecordId the alias record id.
     */
    public NavToNicknameProfile(String nickName, String aliasRecordId) {
        // nickName is checked before aliasRecordId, so when both are null the error names
        // nickName; the throw only ends the path.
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

    @Override
    public int getActionId() {
        // The NavController looks this id up from the current destination to find the nickname
        // screen.
        return R.id.nav_to_nickname_profile;
    }

    @Override
    public Bundle getArguments() {
        // Each call builds a new Bundle with the two strings, and the receiving screen must read
        // them under these same keys.
        Bundle result = new Bundle();
        result.putString("nickName", this.nickName);
        result.putString("aliasRecordId", this.aliasRecordId);
        return result;
    }

    @Override
    public int hashCode() {
        String nickName = this.nickName;
        // Computes the nickName hash times 31 plus the aliasRecordId hash; for example "a" and "b"
        // give 97*31+98 = 3105.
        int result = (nickName != null ? nickName.hashCode() : 0) * 31;
        String aliasRecordId = this.aliasRecordId;
        return result + (aliasRecordId != null ? aliasRecordId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output looks like NavToNicknameProfile(nickName=Sam, aliasRecordId=42).
        StringBuilder builder = new StringBuilder("NavToNicknameProfile(nickName=");
        builder.append(this.nickName);
        builder.append(", aliasRecordId=");
        builder.append(this.aliasRecordId);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true; otherwise the other object must be this class with both
        // strings equal.
        if (this != other) {
            if (other instanceof NavToNicknameProfile) {
                NavToNicknameProfile that = (NavToNicknameProfile) other;
                // Both comparisons are null-safe equals, and the second runs only if the nicknames
                // match.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.nickName, (Object) that.nickName) &&
                        kotlin.jvm.internal.Intrinsics.areEqual((Object) this.aliasRecordId, (Object) that.aliasRecordId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
