/*
 * Navigation action to the nickname profile destination that passes one string under the Bundle
 * key "nickName". equals, hashCode and toString all use that string alone.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavToNicknameProfile implements NavDirections {
    public final String nickName;

    public NavToNicknameProfile(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int getActionId() {
        return R.id.nav_to_nickname_profile;
    }

    @Override
    public Bundle getArguments() {
        // Each call returns a fresh Bundle. The key's capital N must match what the destination
        // reads, and a null nickName is stored as a null value under that key rather than left
        // out.
        Bundle result = new Bundle();
        result.putString("nickName", this.nickName);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavToNicknameProfile)) {
            return false;
        }
        NavToNicknameProfile navToNicknameProfile = (NavToNicknameProfile) other;
        return Intrinsics.areEqual(this.nickName, navToNicknameProfile.nickName);
    }

    @Override
    public int hashCode() {
        String nickName = this.nickName;
        if (nickName != null) {
            return nickName.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NavToNicknameProfile(nickName=" + this.nickName + ")";
    }
}
